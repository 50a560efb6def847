/*
 * Plain mutable holder for one listening report-detail entry. It has eight String properties: a
 * lesson id and lesson, a title, begin and end times, a test number, an end flag and test words.
 * Each getter returns the stored field unchanged. Each setter overwrites it with no checks or
 * conversion, so every field is null until it is set.
 */
package com.garderel.jplistensimple.entity;

public class TongjiReportDetailListen {

    /**
     * Times, the test number and the flag are all kept as text, so any date or numeric use needs
     * parsing by the caller.
     */
    private String EndTime;
    private String LessonId;
    private String BeginTime;
    private String Title;
    private String TestNumber;
    private String Lesson;
    private String EndFlg;
    private String TestWords;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String LessonId) {
        this.LessonId = LessonId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTestNumber() {
        return TestNumber;
    }

    public void setTestNumber(String TestNumber) {
        this.TestNumber = TestNumber;
    }

    public String getLesson() {
        return Lesson;
    }

    public void setLesson(String Lesson) {
        this.Lesson = Lesson;
    }

    public String getEndFlg() {
        return EndFlg;
    }

    public void setEndFlg(String EndFlg) {
        this.EndFlg = EndFlg;
    }

    public String getTestWords() {
        return TestWords;
    }

    public void setTestWords(String TestWords) {
        this.TestWords = TestWords;
    }
}
