package com.garderel.jplistensimple.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One past paper (exam.json / getJpExam.jsp); ORMLite stores it in table exam, id as the key.
 */
@DatabaseTable(tableName = "exam")
public class Exam {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int examId;
    @DatabaseField
    private String examName;

    public int getId() {
        return id;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }
}
