package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of getCollect.jsp; result 1 means the query worked.
 */
public class CollectBean {
    private int result;

    public int getResult() {
        return result;
    }
}
