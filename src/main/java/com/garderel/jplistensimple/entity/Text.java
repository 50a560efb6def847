/*
 * Holds one test sentence: text, audio and styled text, local and remote recording paths, a double
 * score, timing values, part and test types, and publish state.
 */
package com.garderel.jplistensimple.entity;

/**
 * 试题实体
 */

public class Text {
    public String Sentence;
    public String Sound;
    public String StyleSentence;
    public String RecordPathRemote;
    public String RecordPathLocal;
    public double Score;
    public int SenIndex;
    public int Timing;
    public int endTiming;
    public int IsRecord;
    public int PartType;
    public int TestType;
    public int TitleNum;
    public String TitleName;
    public String punlishId;
    /**
     * isPunlish starts false, and punlishId has no default, so it stays null until assigned.
     */
    public boolean isPunlish = false;
}
