/*
 * Represents one example sentence with its Chinese translation and grammar label, plus per-item
 * state for playing the original audio, recording, replaying the recording and the latest
 * evaluation result. Serializing the bean writes every field, including the evaluation list.
 * Setters only store values, and nothing keeps the playing, recording and paused flags consistent
 * with each other, so callers must update them together.
 */
package com.garderel.jplistensimple.entity;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShiyiBean implements Serializable{

    /**
     * grammar_cn : 时态
     * sentence : I have none of his books.
     * sentence_cn : 我没有他的书。
     */

    private String grammar_cn;
    private String sentence;
    private String sentence_cn;
    //在集合中的位置
    private int idindex;
    //原句音频是否正在播放
    private boolean isSentenceAudioPlaying = false;
    //是否正在录音中
    private boolean isRecordding = false;
    /**
     * Starts at 0. No bounds are enforced, so the range is whatever setRecordProgress is given.
     */
    private int recordProgress = 0;
    /**
     * recordFilePath and beRecordingFilePath are separate fields with separate accessors, and
     * setting one never changes the other.
     */
    private String recordFilePath;
    //是否正在播放录音音频
    private boolean isRecordPlaying = false;
    //原句的播放时间位置
    private int sentenceAudioPlayPosition;
    //录音音频的播放位置
    private int RecordPlayPosition;
    //录音回放的长度
    private int RecordDruation;
    private String beRecordingFilePath;
    //暂停录音回放的flag
    private boolean isRecordPause = false;
    /**
     * A CopyOnWriteArrayList lets one thread iterate over a snapshot while another replaces the
     * entry, with no ConcurrentModificationException. Its elements must be Serializable for the
     * bean itself to serialize.
     */
    private List<EvaluteRecordResponse.EvaluteDetail> evaluteData = new CopyOnWriteArrayList<>();
    /**
     * sourceid and grammarid default to 0 until set.
     */
    private int sourceid;
    private int grammarid;
    /**
     * Returns the live list, not a copy, so a caller's add or clear changes this bean's data.
     */
    public List<EvaluteRecordResponse.EvaluteDetail> getEvaluteData() {
        return evaluteData;
    }

    /**
     * Clears and then adds, so after the call the list holds just this one detail and any earlier
     * detail is dropped. A reader between the two steps may see an empty list.
     */
    public void setEvaluteData(EvaluteRecordResponse.EvaluteDetail data) {
        evaluteData.clear();
        evaluteData.add(data);
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getGrammarid() {
        return grammarid;
    }

    public void setGrammarid(int grammarid) {
        this.grammarid = grammarid;
    }

    /**
     * false by default, and it changes only through setRecordPause.
     */
    public boolean isRecordPause() {
        return isRecordPause;
    }

    public void setRecordPause(boolean recordPause) {
        isRecordPause = recordPause;
    }

    public int getRecordDruation() {
        return RecordDruation;
    }

    public void setRecordDruation(int recordDruation) {
        RecordDruation = recordDruation;
    }

    public String getBeRecordingFilePath() {
        return beRecordingFilePath;
    }

    public void setBeRecordingFilePath(String beRecordingFilePath) {
        this.beRecordingFilePath = beRecordingFilePath;
    }

    public int getRecordProgress() {
        return recordProgress;
    }

    public void setRecordProgress(int recordProgress) {
        this.recordProgress = recordProgress;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public boolean isRecordding() {
        return isRecordding;
    }

    public void setRecordding(boolean recordding) {
        isRecordding = recordding;
    }

    public boolean isRecordPlaying() {
        return isRecordPlaying;
    }

    public void setRecordPlaying(boolean recordPlaying) {
        isRecordPlaying = recordPlaying;
    }

    public int getRecordPlayPosition() {
        return RecordPlayPosition;
    }

    public void setRecordPlayPosition(int recordPlayPosition) {
        RecordPlayPosition = recordPlayPosition;
    }

    public boolean isSentenceAudioPlaying() {
        return isSentenceAudioPlaying;
    }

    public void setSentenceAudioPlaying(boolean sentenceAudioPlaying) {
        isSentenceAudioPlaying = sentenceAudioPlaying;
    }

    public int getSentenceAudioPlayPosition() {
        return sentenceAudioPlayPosition;
    }

    public void setSentenceAudioPlayPosition(int sentenceAudioPlayPosition) {
        this.sentenceAudioPlayPosition = sentenceAudioPlayPosition;
    }

    public int getIdindex() {
        return idindex;
    }

    public void setIdindex(int idindex) {
        this.idindex = idindex;
    }

    public String getGrammar_cn() {
        return grammar_cn;
    }

    public void setGrammar_cn(String grammar_cn) {
        this.grammar_cn = grammar_cn;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_cn() {
        return sentence_cn;
    }

    public void setSentence_cn(String sentence_cn) {
        this.sentence_cn = sentence_cn;
    }
}
