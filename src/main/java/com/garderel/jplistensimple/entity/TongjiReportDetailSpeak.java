/*
 * One read-only row that Gson fills: it has getters only, so its values come from deserialization
 * alone. The score and the creation time are kept as text, exactly as sent, and the int id serves
 * as the paging cursor.
 */
package com.garderel.jplistensimple.entity;

/**
 * One scored sentence of the speaking report (getDetailInfo.jsp); id pages the list (lastId).
 */
public class TongjiReportDetailSpeak {
    private int id;
    private String newstype;
    private String sentence;
    private String idindex;
    private String score;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getNewstype() {
        return newstype;
    }

    public String getSentence() {
        return sentence;
    }

    public String getIdindex() {
        return idindex;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }
}
