package com.example.oralshow.entity;

import java.io.Serializable;

/** One published dubbing in the ranking of a lesson (passed on to WatchDubbingActivity). */
public class Ranking implements Serializable {
    public int userId;
}
