/*
 * Represents a lesson that Gson reads from JSON and that ORMLite stores in the table jps_lesson.
 * Only the six @DatabaseField fields are persisted, each under a column named after the field; the
 * others live only in memory. Lessons sort by the numeric value of lessonid through compareTo.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "jps_lesson")
public class LessonBean implements Serializable, Comparable {
    /**
     * These three fields and the unannotated ones below are not stored, so a lesson read from the
     * table has them null, zero or at their initial values.
     */
    private String lessonImage;
    private String sound;
    private int collect = 0;
    @DatabaseField
    private String lesson;
    /**
     * Gson reads the JSON key lessonCH into this field, but ORMLite names the column after the
     * field, lessonch; lessonID and lessonid below split the same way.
     */
    @DatabaseField
    @SerializedName("lessonCH")
    private String lessonch;
    @DatabaseField
    @SerializedName("lessonID")
    private String lessonid;
    @DatabaseField
    private String source;
    @DatabaseField
    private int progressListen;
    /**
     * Values missing from JSON or from the table stay "0/0", because Gson and ORMLite both build
     * the object through its implicit no-argument constructor, which runs these initializers.
     */
    private String progressEvalute = "0/0";
    private String progressWord = "0/0";
    @DatabaseField
    private int version;
    private int isDownload;//是否下载
    private int downloadProgress;//文件下载进度
    private int sentenceNum;      //句子数量
    private int wordNum;          //单词数量

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getLessonch() {
        return lessonch;
    }

    public void setLessonch(String lessonch) {
        this.lessonch = lessonch;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getProgressListen() {
        return progressListen;
    }

    public void setProgressListen(int progressListen) {
        this.progressListen = progressListen;
    }

    public String getProgressEvalute() {
        return progressEvalute;
    }

    public void setProgressEvalute(String progressEvalute) {
        this.progressEvalute = progressEvalute;
    }

    public String getProgressWord() {
        return progressWord;
    }

    public void setProgressWord(String progressWord) {
        this.progressWord = progressWord;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    @Override
    public int compareTo(Object o) {
        // Both lessonid strings are parsed as ints, so "3" sorts before "12" (3 > 12 is false,
        // which gives -1), even though "12" comes first as text. A null or non-numeric id throws
        // NumberFormatException, and a non-LessonBean argument throws ClassCastException.
        return Integer.parseInt(getLessonid()) > Integer.parseInt(((LessonBean) o).getLessonid()) ? 1 : -1;
    }
}
