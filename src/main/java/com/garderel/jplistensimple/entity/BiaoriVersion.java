package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of jpsGetVersion: the text version of each lesson of a book.
 */
public class BiaoriVersion {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lessonid;
        private int version;
        private String source;

        public String getLessonid() {
            return lessonid;
        }

        public int getVersion() {
            return version;
        }

        public String getSource() {
            return source;
        }
    }
}
