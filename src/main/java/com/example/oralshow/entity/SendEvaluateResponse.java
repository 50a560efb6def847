/*
 * Read-only result of one sentence evaluation, with the total score and URL kept as strings and a
 * list of per-word scores.
 */
package com.example.oralshow.entity;

import java.io.Serializable;
import java.util.List;

/** Evaluation of one recorded sentence (jtest): total score 0-5, record URL and word scores. */
public class SendEvaluateResponse {
    private String total_score;
    private String URL;
    private List<WordsBean> words;

    public String getTotal_score() { return total_score; }
    public String getURL() { return URL; }
    public List<WordsBean> getWords() { return words; }

    /**
     * WordsBean is Serializable and has a public no-argument constructor, so word lists can travel
     * inside Serializable holders. The outer class is not Serializable.
     */
    public static class WordsBean implements Serializable {
        public String content;
        public int index;
        public float score;

        public WordsBean() {
        }

        public String getContent() { return content; }
        public int getIndex() { return index; }
        public float getScore() { return score; }
    }
}
