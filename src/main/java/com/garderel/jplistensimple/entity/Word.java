/*
 * Serializable word entry with three kinds of data. First, the word itself: its pronunciation,
 * meaning, example sentences, sound, part of speech and detail. Second, per-user state: collect
 * and record flags, score, recording paths, answer, answer status and level. Third, Gson
 * SerializedName annotations that map the JSON keys pron1, sentence_cn, word_cn, classes and
 * detail1 onto differently named Java fields. The constructor sets every String field to empty
 * text, so getters on a fresh object return "" rather than null. When Gson builds the object
 * through this no-argument constructor, keys absent from the JSON keep that empty text.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Word implements Serializable {

    private String word;
    /**
     * The JSON key pron1 fills pron; renaming the Java field leaves the key unchanged, while
     * editing this value changes which key is read.
     */
    @SerializedName("pron1")
    private String pron;
    private String sentence;
    /**
     * JSON sentence_cn feeds the field named sentence_ch.
     */
    @SerializedName("sentence_cn")
    private String sentence_ch;
    private String sentence2;
    private String source;
    /**
     * JSON word_cn feeds word_ch.
     */
    @SerializedName("word_cn")
    private String word_ch;

    private String sound;
    /**
     * JSON classes feeds speech, so the part-of-speech value arrives under a different name than
     * the field.
     */
    @SerializedName("classes")
    private String speech;
    /**
     * Despite the blank line after it, this annotation applies to speech_detail, which is read
     * from JSON detail1.
     */
    @SerializedName("detail1")

    private String speech_detail;
    private int sourceid;
    private int idindex;
    private int id;
    /**
     * The accessors are isCollect and setCollect, so bean-style tools see a property named collect
     * rather than isCollect; the same holds for isRecord.
     */
    private boolean isCollect;
    private boolean isRecord;
    /**
     * Kept as a double, unlike the String scores in the report-detail entry, so it can be compared
     * or averaged directly.
     */
    private double score;
    private String syleSentence;
    private int wordNum;
    private String recordPathRemote;
    private String recordPathLocal;
    private int userAnswer;
    private int level;

    /**
     * Plain int with no SerializedName, so JSON uses answer_status as the key; it starts at 0.
     */
    private int answer_status;

    public int getAnswer_status() {
        return answer_status;
    }

    public void setAnswer_status(int answer_status) {
        this.answer_status = answer_status;
    }

    /**
     * Only String fields are reset here; ints such as id, sourceid, wordNum and level stay 0,
     * score stays 0.0 and both flags stay false.
     */
    public Word() {
        word = "";
        pron = "";
        sentence = "";
        sentence_ch = "";
        sentence2 = "";
        source = "";
        word_ch = "";
        sound = "";
        speech = "";
        speech_detail = "";
        syleSentence = "";
        recordPathRemote = "";
        recordPathLocal = "";
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPron() {
        return pron;
    }

    public void setPron(String pron) {
        this.pron = pron;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_ch() {
        return sentence_ch;
    }

    public void setSentence_ch(String sentence_ch) {
        this.sentence_ch = sentence_ch;
    }

    public String getWord_ch() {
        return word_ch;
    }

    public void setWord_ch(String word_ch) {
        this.word_ch = word_ch;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getIdindex() {
        return idindex;
    }

    public void setIdindex(int idindex) {
        this.idindex = idindex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSyleSentence() {
        return syleSentence;
    }

    public void setSyleSentence(String syleSentence) {
        this.syleSentence = syleSentence;
    }

    public String getRecordPathRemote() {
        return recordPathRemote;
    }

    public void setRecordPathRemote(String recordPathRemote) {
        this.recordPathRemote = recordPathRemote;
    }

    public String getRecordPathLocal() {
        return recordPathLocal;
    }

    public void setRecordPathLocal(String recordPathLocal) {
        this.recordPathLocal = recordPathLocal;
    }

    public String getSpeech() {
        return speech;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getSpeech_detail() {
        return speech_detail;
    }

    public void setSpeech_detail(String speech_detail) {
        this.speech_detail = speech_detail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSentence2() {
        return sentence2;
    }

    public void setSentence2(String sentence2) {
        this.sentence2 = sentence2;
    }
}
