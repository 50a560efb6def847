package com.garderel.jplistensimple.mvp.model.bean;

import com.garderel.jplistensimple.db.Exam;

import java.util.List;

/**
 * Reply of getJpExam.jsp: result 200 and the past papers in data.
 */
public class ExamBean {
    private int result;
    public List<Exam> data;

    public int getResult() {
        return result;
    }
}
