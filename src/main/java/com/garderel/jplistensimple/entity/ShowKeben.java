/*
 * Gson fills data from the reply, and each DataBean field takes the JSON key of the same name. The
 * setters let a DataBean also be built by hand, field by field. The int fields (id, source, level,
 * version) read 0 when the key is missing, and the text fields read null.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of getJpBook.jsp: the textbooks (also kept in table bookone); show "1" marks a book
 * offered to the user.
 */
public class ShowKeben {
    /**
     * This is null when the reply has no data key, so callers must check it before looping over
     * it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One textbook: where it sits (section, source, level, version), its names, its evaluation
     * text, its cover image and its show flag.
     */
    public static class DataBean {
        private int id;
        private String section;
        private int source;
        private String book;
        private String name;
        private int level;
        private String eva;
        private String image;
        private int version;
        /**
         * The flag is text, so it is compared as the string "1" and not as a number.
         */
        private String show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getEva() {
            return eva;
        }

        public void setEva(String eva) {
            this.eva = eva;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }
}
