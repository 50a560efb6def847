package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of updateStudyRecordNew.jsp: reward (a number as text, "0" for none) and the points won.
 */
public class TestRecordBean {
    private String reward;
    private String jiFen;

    public String getReward() {
        return reward;
    }

    public String getJiFen() {
        return jiFen;
    }
}
