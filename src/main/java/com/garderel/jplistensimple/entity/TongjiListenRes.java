package com.garderel.jplistensimple.entity;

/**
 * Reply of getStudyRanking.jsp (mode listening): the user's listening seconds, words heard and
 * ranking for the period.
 */
public class TongjiListenRes {
    private int totalTime;
    private int totalWord;
    private int myranking;

    public int getTotalTime() {
        return totalTime;
    }

    public int getTotalWord() {
        return totalWord;
    }

    public int getMyranking() {
        return myranking;
    }
}
