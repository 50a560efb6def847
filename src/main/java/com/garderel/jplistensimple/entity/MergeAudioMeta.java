/*
 * Holds public fields only, with no logic; isAllDone starts false and the ints start at 0.
 */
package com.garderel.jplistensimple.entity;

public class MergeAudioMeta {
    public int voaId;
    public String title;
    public String titleCn;
    public int score;
    public String imgUrl;
    public String description;

    public boolean isAllDone;
}
