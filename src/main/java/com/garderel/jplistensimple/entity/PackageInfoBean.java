package com.garderel.jplistensimple.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Reply of the past-paper package list of a level.
 */
public class PackageInfoBean {
    public List<DataBean> data;

    /**
     * One package (past paper), kept by PackInfoDao in table PackInfo with id as the key. The
     * three progress texts are not stored: PackInfoDao works them out from the answer tables.
     */
    @DatabaseTable(tableName = "PackInfo")
    public static class DataBean {
        @DatabaseField(id = true)
        private String id;
        @DatabaseField
        private int version;
        @DatabaseField
        private String titleSum;
        private String progressEvalute;
        private String progressExcerise;
        private String progressListen;

        public String getId() {
            return id;
        }

        public int getVersion() {
            return version;
        }

        public String getTitleSum() {
            return titleSum;
        }

        public void setProgressEvalute(String progressEvalute) {
            this.progressEvalute = progressEvalute;
        }

        public void setProgressExcerise(String progressExcerise) {
            this.progressExcerise = progressExcerise;
        }

        public void setProgressListen(String progressListen) {
            this.progressListen = progressListen;
        }
    }
}
