/*
 * Public-field holders: the response carries an int result, a message and one EvaluteDetail, whose
 * words list holds per-word WordResponse entries.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class EvaluteRecordResponse {

    public EvaluteDetail data;
    public String message;
    public int result;

    public static class EvaluteDetail {
        public String URL;
        public String sentence;
        public String total_score;
        public int word_count;
        public List<WordResponse> words;


    }

    public static class WordResponse {
        public String content;
        public int index;
        public String pron;
        public double score;
    }
}
