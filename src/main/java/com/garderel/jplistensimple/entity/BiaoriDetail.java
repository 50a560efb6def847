package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of jpsGetSentence: the sentences of the lessons asked for.
 */
public class BiaoriDetail {
    private List<LessonDetailBean> data;

    public List<LessonDetailBean> getData() {
        return data;
    }
}
