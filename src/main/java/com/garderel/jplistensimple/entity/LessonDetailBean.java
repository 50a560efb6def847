/*
 * Mutable holder for one lesson sentence that mixes fields from the server reply with the
 * learner's own recording state. Every field has a plain getter and setter with no checks, so any
 * consistency between fields is up to callers.
 */
package com.garderel.jplistensimple.entity;

/**
 * One sentence of a lesson (table jps_sentence, jpsGetSentence replies): text, translation,
 * speaker, audio and timing in seconds, plus the user's recording, its score (0-5) and whether it
 * was published to the ranking (punlish, with its id).
 */
public class LessonDetailBean {
    private String announcer;
    private String sentence;
    private String sentencech;
    private String sound;
    private String sourceid;
    /**
     * sourceid and idindex are strings, so comparing or sorting them as they are is textual: "10"
     * sorts before "9".
     */
    private String idindex;
    private String source;
    /**
     * Start and end seconds are strings, so seeking or range checks must parse them first, e.g.
     * "12.5" to 12.5.
     */
    private String startTime;
    private String endTime;
    /**
     * An int rather than a boolean; nothing here ties it to the record paths.
     */
    private int isRecord;
    private String styleSentence;
    /**
     * The setter does not clamp, so the 0-5 range holds only if callers keep it.
     */
    private double score;
    /**
     * The local and remote record paths are separate fields, and either can stay null.
     */
    private String recordPathLocal;
    private String recordPathRemote;
    /**
     * punlish and punlishId are set separately, and nothing here keeps them in step.
     */
    private boolean punlish;
    private String punlishId;

    public String getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(String announcer) {
        this.announcer = announcer;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentencech() {
        return sentencech;
    }

    public void setSentencech(String sentencech) {
        this.sentencech = sentencech;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getIdindex() {
        return idindex;
    }

    public void setIdindex(String idindex) {
        this.idindex = idindex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public String getStyleSentence() {
        return styleSentence;
    }

    public void setStyleSentence(String styleSentence) {
        this.styleSentence = styleSentence;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getRecordPathLocal() {
        return recordPathLocal;
    }

    public void setRecordPathLocal(String recordPathLocal) {
        this.recordPathLocal = recordPathLocal;
    }

    public String getRecordPathRemote() {
        return recordPathRemote;
    }

    public void setRecordPathRemote(String recordPathRemote) {
        this.recordPathRemote = recordPathRemote;
    }

    public boolean isPunlish() {
        return punlish;
    }

    public void setPunlish(boolean punlish) {
        this.punlish = punlish;
    }

    public String getPunlishId() {
        return punlishId;
    }

    public void setPunlishId(String punlishId) {
        this.punlishId = punlishId;
    }
}
