/*
 * Models a paged news list response: a total and a list of NewsRequestData entries, each a flat
 * record of one article's text, media and metadata. Every value, including total and ReadCount, is
 * kept as a String, so callers parse numbers and dates themselves. Accessors read and write fields
 * with no checks, so an unset list stays null and callers must guard before iterating.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class NewsDataBean {
    /**
     * total : 4
     * data : [{"CreatTime":"2018-07-13","Category":"60 Minute News 60分钟新闻","Keyword":"Youtube","Title":"Rapper Calls for Youtube Crackdown on Drill Videos","Texts":"","Sound":"","Pic":"","VoaId":"","Pagetitle":"","Url":"","DescCn":"","Title_cn":"","PublishTime":"","HotFlg":"","ReadCount":""}]
     */

    private String total;
    /**
     * getData returns this same list reference and setData stores the caller's list, so changes
     * made through either are visible in the bean.
     */
    private List<NewsRequestData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<NewsRequestData> getData() {
        return data;
    }

    public void setData(List<NewsRequestData> data) {
        this.data = data;
    }

    /**
     * One article entry. Field names match the sample keys exactly, including case and spellings
     * such as CreatTime and Title_cn, and the getters and setters follow those names.
     */
    public static class NewsRequestData {
        /**
         * CreatTime : 2018-07-13
         * Category : 60 Minute News 60分钟新闻
         * Keyword : Youtube
         * Title : Rapper Calls for Youtube Crackdown on Drill Videos
         * Texts :
         * Sound :
         * Pic :
         * VoaId :
         * Pagetitle :
         * Url :
         * DescCn :
         * Title_cn :
         * PublishTime :
         * HotFlg :
         * ReadCount :
         */

        private String CreatTime;
        private String Category;
        private String Keyword;
        private String Title;
        /**
         * Texts, Sound, Pic and Url are empty in the sample above, so code reading them should
         * expect empty strings as well as null.
         */
        private String Texts;
        private String Sound;
        private String Pic;
        private String VoaId;
        private String Pagetitle;
        private String Url;
        private String DescCn;
        private String Title_cn;
        private String PublishTime;
        /**
         * HotFlg and ReadCount are Strings too, so a numeric check or sort needs parsing first,
         * and neither "" nor null can be parsed.
         */
        private String HotFlg;
        private String ReadCount;

        /**
         * Each accessor below returns or assigns its field unchanged. Each setter's parameter has
         * the field's exact name, so this. is needed to reach the field.
         */
        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTexts() {
            return Texts;
        }

        public void setTexts(String Texts) {
            this.Texts = Texts;
        }

        public String getSound() {
            return Sound;
        }

        public void setSound(String Sound) {
            this.Sound = Sound;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getVoaId() {
            return VoaId;
        }

        public void setVoaId(String VoaId) {
            this.VoaId = VoaId;
        }

        public String getPagetitle() {
            return Pagetitle;
        }

        public void setPagetitle(String Pagetitle) {
            this.Pagetitle = Pagetitle;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getDescCn() {
            return DescCn;
        }

        public void setDescCn(String DescCn) {
            this.DescCn = DescCn;
        }

        public String getTitle_cn() {
            return Title_cn;
        }

        public void setTitle_cn(String Title_cn) {
            this.Title_cn = Title_cn;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getHotFlg() {
            return HotFlg;
        }

        public void setHotFlg(String HotFlg) {
            this.HotFlg = HotFlg;
        }

        public String getReadCount() {
            return ReadCount;
        }

        public void setReadCount(String ReadCount) {
            this.ReadCount = ReadCount;
        }
    }
}
