package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getExamDetail.jsp (TestMode W): the user's word-test answers on the server, right
 * ones in dataRight and wrong ones in dataWrong.
 */
public class WordRecordResponse {
    private List<WordRecoredServer> dataRight;
    private List<WordRecoredServer> dataWrong;

    public List<WordRecoredServer> getDataRight() {
        return dataRight;
    }

    public List<WordRecoredServer> getDataWrong() {
        return dataWrong;
    }

    /**
     * One answered word: its id (TestId), score (0 = wrong) and when it was answered
     * ("yyyy-MM-dd HH:mm:ss.S").
     */
    public static class WordRecoredServer {
        @SerializedName("TestId")
        private int id;
        @SerializedName("Score")
        private int score;
        @SerializedName("TestTime")
        private String testTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getScore() {
            return score;
        }

        public String getTestTime() {
            return testTime;
        }
    }
}
