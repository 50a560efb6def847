/*
 * One answer entry sent in TestRecordRequest.datalist. uid is an int here, while the request's own
 * uid is a String.
 */
package com.garderel.jplistensimple.entity;

public class TestRequest {
    public int TestNumber;
    public String UserAnswer;
    public int uid;
    public int LessonId;
    public String TestTime;
    public String BeginTime;
    public String AppName;
    public int AnswerResut;
    public String RightAnswer;
}
