package com.example.oralshow.entity;

import java.io.Serializable;

/** One published dubbing in the ranking of a lesson (passed on to WatchDubbingActivity). */
public class Ranking implements Serializable {
    /** The dubbing's id, the id of the thumbs request. */
    public int id;
    public int userId;
    public String userName;
    public String imgSrc;
    /** Full URL of the dubbed video. */
    public String videoUrl;
    public int agreeCount;
    public int readCount;
    public String createDate;
}
