package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply listing the user's scored sentence recordings: per sentence the lesson (newsid), the
 * sentence index, the score (0-5, as text) and the recording's server path.
 */
public class TotalEvaluteDataResponse {
    public List<DataBean> data;

    public static class DataBean {
        private int newsid;
        private int idindex;
        private String score;
        private String url;

        public int getNewsid() {
            return newsid;
        }

        public int getIdindex() {
            return idindex;
        }

        public String getScore() {
            return score;
        }

        public String getUrl() {
            return url;
        }
    }
}
