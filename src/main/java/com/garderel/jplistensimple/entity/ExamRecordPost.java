/*
 * Collects the fields of a word-test upload through setters: app and user ids, lesson, signature,
 * format, device id, mode, the per-question records and the scores. Nothing here reads the fields
 * back; they leave the object only by serialization.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * JSON body of updateExamRecord.jsp: the signed upload of word-test answers and scores.
 */
public class ExamRecordPost {
    private String appId;
    private String uid;
    private String lesson;
    private String sign;
    private String format;
    /**
     * Capitalised unlike the other fields, so a serializer that names keys after fields sends it
     * as DeviceId.
     */
    private String DeviceId;
    private int mode;
    private List<TestRecord> testList;
    private List<Score> scoreList;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTestList(List<TestRecord> testList) {
        this.testList = testList;
    }

    public void setScoreList(List<Score> scoreList) {
        this.scoreList = scoreList;
    }
}
