/*
 * Maps the daily-content reply: a result code plus a list of entries. Each entry pairs a word and
 * a sentence with Chinese translations, source notes, an audio name and a date as text. Fields
 * have only getters, so values come from deserialization.
 */
package com.garderel.jplistensimple.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getEverydayJapan.jsp: result "200" and the day's word and sentence.
 */
public class EverydaySentenceDayBean {
    private String result;
    private List<SentenceAndWord> data;

    public String getResult() {
        return result;
    }

    public List<SentenceAndWord> getData() {
        return data;
    }

    /**
     * The day's word and sentence with translations, their sources, the audio name and the date.
     */
    public static class SentenceAndWord implements Serializable {
        /**
         * SentenceAndWord is Serializable, so a whole entry can be written as a Serializable extra
         * or Bundle value; all its fields are Strings, which keeps that possible.
         */
        private String word;
        private String word_cn;
        private String sentence;
        private String sentence_cn;
        private String source;
        private String source_cn;
        private String sound;
        private String time;

        public String getWord() {
            return word;
        }

        public String getWord_cn() {
            return word_cn;
        }

        public String getSentence() {
            return sentence;
        }

        public String getSentence_cn() {
            return sentence_cn;
        }

        public String getSource() {
            return source;
        }

        public String getSource_cn() {
            return source_cn;
        }

        public String getSound() {
            return sound;
        }

        public String getTime() {
            return time;
        }
    }
}
