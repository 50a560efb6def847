package com.garderel.jplistensimple.entity;

/**
 * Reply of updateScore.jsp for a shared check-in: result "200" (or "203"), the money won and the
 * running total, both in hundredths of a yuan.
 */
public class SignBean {
    private String result;
    private String money;
    private String totalcredit;

    public String getResult() {
        return result;
    }

    public String getMoney() {
        return money;
    }

    public String getTotalcredit() {
        return totalcredit;
    }
}
