package com.garderel.jplistensimple.mvp.model.bean;

/**
 * The XML reply of a collect update as XmlUtil reads it.
 */
public class UpdateCollectBean {
    private String msg;
    private int result;
    private String type;
    private String topic;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
