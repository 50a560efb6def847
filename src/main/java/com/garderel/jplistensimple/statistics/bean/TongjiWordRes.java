package com.garderel.jplistensimple.statistics.bean;

/**
 * Reply of getPassHomePage.jsp: result "200" with words passed, the user's rank and precision.
 */
public class TongjiWordRes {
    private String result;
    private String total;
    private String rankNum;
    private String precision;

    public String getResult() {
        return result;
    }

    public String getTotal() {
        return total;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getPrecision() {
        return precision;
    }
}
