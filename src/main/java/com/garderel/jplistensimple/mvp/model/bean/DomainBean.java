package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of getDomain.jsp: result 201 with updateflg 1 means the app should switch to the hosts
 * short1 (short domain) and short2 (long domain).
 */
public class DomainBean {
    private int result;
    private int updateflg;
    private String short1;
    private String short2;

    public int getResult() {
        return result;
    }

    public int getUpdateflg() {
        return updateflg;
    }

    public String getShort1() {
        return short1;
    }

    public String getShort2() {
        return short2;
    }
}
