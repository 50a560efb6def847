/*
 * Mutable holder for one word-test report entry: a test id, a score, the user's answer, an update
 * time and a lesson. All five are Strings that start null, and setters overwrite them without
 * checks. toString prints every field in quotes, in a fixed order.
 */
package com.garderel.jplistensimple.entity;

public class TongjiReportDetailWord {

    private String TestId;
    /**
     * Score is text, not a number, so comparing or summing scores needs parsing first.
     */
    private String Score;
    private String UserAnswer;
    private String UpdateTime;
    private String Lesson;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String TestId) {
        this.TestId = TestId;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getLesson() {
        return Lesson;
    }

    public void setLesson(String Lesson) {
        this.Lesson = Lesson;
    }

    @Override
    public String toString () {
        // A null field prints as the word null inside the quotes, for example Score='null',
        // because string concatenation turns null into that text.
        return "TongjiReportDetailWord{" +
                "TestId='" + TestId + '\'' +
                ", Score='" + Score + '\'' +
                ", UserAnswer='" + UserAnswer + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", Lesson='" + Lesson + '\'' +
                '}';
    }
}
