package com.garderel.jplistensimple.entity;

/**
 * Reply of getMyTime.jsp: result "1" with today's study time in seconds (as text) and the id the
 * check-in share uses.
 */
public class StudyTimeBeanNew {
    private String result;
    private String totalTime;
    private String shareId;

    public String getResult() {
        return result;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getShareId() {
        return shareId;
    }
}
