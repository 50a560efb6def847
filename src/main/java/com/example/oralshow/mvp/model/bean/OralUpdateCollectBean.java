package com.example.oralshow.mvp.model.bean;

/** Reply of updateCollect.jsp; result "1" means the collect was inserted or deleted. */
public class OralUpdateCollectBean {
    private String result;
    private String msg;

    public String getResult() { return result; }
    public String getMsg() { return msg; }
}
