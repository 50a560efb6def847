/*
 * Wraps a size and a list of WordVersion entries. The nested WordVersion is also an OrmLite table
 * named WordLevelVersion, keyed by id, with level, version and name columns. setData and every
 * WordVersion setter return this, so calls chain; for example, new
 * WordVersion().setId(3).setVersion(2) yields one object with both set.
 */
package com.garderel.jplistensimple.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

public class WordVersionList {
    /**
     * Set on its own and never derived from data, so size and the list length can disagree.
     */
    private int size;
    private List<WordVersion> data;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<WordVersion> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is and returns this for chaining.
     */
    public WordVersionList setData(List<WordVersion> data) {
        this.data = data;
        return this;
    }

    @DatabaseTable(tableName = "WordLevelVersion")
    public static class WordVersion {
        @DatabaseField
        private String level;
        @DatabaseField
        private int version;
        @DatabaseField
        private String name;
        /**
         * The caller supplies this primary key rather than the database generating it, so two
         * versions given the same id refer to one row.
         */
        @DatabaseField(id = true)
        private int id;

        public String getLevel() {
            return level;
        }

        public WordVersion setLevel(String level) {
            this.level = level;
            return this;
        }

        public int getVersion() {
            return version;
        }

        public WordVersion setVersion(int version) {
            this.version = version;
            return this;
        }

        public String getName() {
            return name;
        }

        public WordVersion setName(String name) {
            this.name = name;
            return this;
        }

        public int getId() {
            return id;
        }

        public WordVersion setId(int id) {
            this.id = id;
            return this;
        }
    }
}
