package com.garderel.jplistensimple.mvp.model.bean;

import java.util.List;

/**
 * Reply of the wallet record query: result 200 and one page of money records.
 */
public class RewardBean {
    private int result;
    private List<DataDTO> data;

    public int getResult() {
        return result;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One record: what it was for, the amount in hundredths of a yuan (as text) and when.
     */
    public static class DataDTO {
        private String type;
        private String score;
        private String time;

        public String getType() {
            return type;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
