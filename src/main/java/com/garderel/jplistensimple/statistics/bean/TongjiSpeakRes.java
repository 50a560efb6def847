package com.garderel.jplistensimple.statistics.bean;

/**
 * Reply of getHomePage.jsp: sentences scored, the user's rank and average score for the period.
 */
public class TongjiSpeakRes {
    private String total;
    private String rankNum;
    private String avg;

    public String getTotal() {
        return total;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getAvg() {
        return avg;
    }
}
