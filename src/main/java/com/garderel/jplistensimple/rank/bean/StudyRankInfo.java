/*
 * Gson-mapped listening-study ranking entry that maps the totalWord, totalTime and totalEssay keys
 * onto shorter fields and renders part of them, with the avatar URL, as display text.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class StudyRankInfo implements IRankInfo {

    @SerializedName("ranking")
    public int ranking;
    @SerializedName("uid")
    public int uid;
    @SerializedName("totalWord")
    public int words;
    @SerializedName("totalTime")
    public int time;
    @SerializedName("totalEssay")
    public int essay;
    @SerializedName("sort")
    public int sort;
    @SerializedName("name")
    public String name = "";
    @SerializedName("imgSrc")
    public String imgUrl = "";

    @Override
    public Pair<String, String> getDescriptionInfo() {
        // Only words, essays and rank appear in the text; imgUrl defaults to empty, so when the
        // key is missing the URL is empty rather than null.
        String show = "用户" + name + "听力情况：\n单词数：" + words
                + " 文章数：" + essay + " 排名：" + ranking;
        return new Pair<>(show, imgUrl);
    }
}
