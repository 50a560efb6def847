package com.garderel.jplistensimple.entity;

/**
 * One entry of getAdEntryAll.jsp (a top-level JSON array): result "1" when an ad is set, data
 * says its type ("web", "youdao", ...) and the start picture with its link.
 */
public class IyubaADBean {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String startuppic;
        private String startuppic_Url;

        public String getType() {
            return type;
        }

        public String getStartuppic() {
            return startuppic;
        }

        public String getStartuppic_Url() {
            return startuppic_Url;
        }
    }
}
