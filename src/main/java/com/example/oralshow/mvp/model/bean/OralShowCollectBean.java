/*
 * Holds the collect list reply, filled from JSON by field name with no setters. data is null when
 * the reply has no data field, and OralCollectionPresenter checks for that before passing the bean
 * on. Every DataDTO field is kept as a String, voaid included, and is null when the reply leaves
 * it out.
 */
package com.example.oralshow.mvp.model.bean;

import java.util.List;

/** Reply of getCollect.jsp (topic jptalkshow): the user's collected lessons. */
public class OralShowCollectBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() { return data; }

    /**
     * One collected lesson. Its fields are read only through the getters below.
     */
    public static class DataDTO {
        private String voaid;
        private String collectDate;
        private String category;
        private String title;
        private String sound;
        private String pic;
        private String series;
        private String descCn;
        private String titlecn;
        private String hotflg;
        private String video;

        public String getVoaid() { return voaid; }
        public String getCollectDate() { return collectDate; }
        public String getCategory() { return category; }
        public String getTitle() { return title; }
        public String getSound() { return sound; }
        public String getPic() { return pic; }
        public String getSeries() { return series; }
        public String getDescCn() { return descCn; }
        public String getTitlecn() { return titlecn; }
        public String getHotflg() { return hotflg; }
        public String getVideo() { return video; }
    }
}
