package com.garderel.jplistensimple.mvp.model.bean;

import java.util.List;

/**
 * Reply of getCollect_wx.jsp: result "200" and one page of the user's collected lessons.
 */
public class NewCollectBean {
    private String result;
    private List<DataDTO> data;

    public String getResult() {
        return result;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A collected lesson: its id (voaid), book (source), title, Chinese title and audio name.
     */
    public static class DataDTO {
        private String voaid;
        private String source;
        private String content;
        private String contentcn;
        private String sound;

        public String getVoaid() {
            return voaid;
        }

        public String getSource() {
            return source;
        }

        public String getContent() {
            return content;
        }

        public String getContentcn() {
            return contentcn;
        }

        public String getSound() {
            return sound;
        }
    }
}
