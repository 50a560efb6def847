package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of updateCollect_wx.jsp; result "200" means the lesson was (un)collected.
 */
public class UCollectBean {
    private String result;

    public String getResult() {
        return result;
    }
}
