package com.example.oralshow.entity;

/** One row of the Evaluate table: the stored result of one dubbed sentence. */
public class EvaluateScore {
    /** 1-based sentence position, as stored. */
    public String paraId;
    public String score;
    public int progress;
    public int progress2;
    public int fluent;
    public String url;
    public float beginTime;
    public float endTime;
    public float duration;

    public int getParaId() { return Integer.parseInt(paraId); }
    public int getScore() { return Integer.parseInt(score); }
}
