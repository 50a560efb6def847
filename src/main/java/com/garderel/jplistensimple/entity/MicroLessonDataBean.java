package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of getClass.iyuba (protocol 10102): result "1" and the micro-course packs.
 */
public class MicroLessonDataBean {
    private String result;
    private List<LessonDetail> data;

    public String getResult() {
        return result;
    }

    public List<LessonDetail> getData() {
        return data;
    }

    /**
     * One course pack: id, icon name, title and price in coins.
     */
    public static class LessonDetail {
        private String id;
        private String pic;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
