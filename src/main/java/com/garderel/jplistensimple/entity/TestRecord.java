/*
 * Holds one answered test question: user, lesson and question ids, times, the user's and the right
 * answers, mode, app name, an upload flag and the result.
 */
package com.garderel.jplistensimple.entity;

public class TestRecord {
    public String uid;
    public int TestId;
    public String TestTime;
    public int TitleNum;
    public String UserAnswer;
    public String TestMode;
    public String AppName;
    public int IsUpload;
    public int LessonId;
    public String BeginTime;
    public int AnswerResut;
    public String RightAnswer;
    public String Category;
}
