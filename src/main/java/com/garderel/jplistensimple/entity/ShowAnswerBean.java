/*
 * A plain mutable holder that the review fills field by field through its setters. Nothing is
 * checked or compared here, so answer and myAnswer are kept side by side as given, and any field
 * not set stays null.
 */
package com.garderel.jplistensimple.entity;

/**
 * One question as the answer review shows it: title, options, right answer, the user's answer and
 * the explanation.
 */
public class ShowAnswerBean {
    private String title;
    private String answer;
    private String myAnswer;
    private String questionOption;
    private String explain;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getQuestionOption() {
        return questionOption;
    }

    public void setQuestionOption(String questionOption) {
        this.questionOption = questionOption;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
