/*
 * Gson-mapped reading-ranking entry: fields fill from the JSON keys named in their annotations,
 * and getDescriptionInfo turns them into display text paired with the avatar URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class ReadRankInfo implements IRankInfo {

    @SerializedName("ranking")
    public int ranking;
    @SerializedName("uid")
    public int userId;
    @SerializedName("words")
    public int words;
    @SerializedName("name")
    public String name = "";
    @SerializedName("imgSrc")
    public String imgUrl;
    @SerializedName("cnt")
    public int count;
    @SerializedName("wpm")
    public int wpm;
    @SerializedName("sort")
    public int sort;

    @Override
    public Pair<String, String> getDescriptionInfo() {
        // Lists words, article count, WPM and rank in that order; imgUrl has no default, so the
        // pair's second value can be null.
        String show = "用户" + name + "阅读情况：\n单词数：" + words
                + " 文章数：" + count + " WPM:" + wpm
                + " 排名：" + ranking;
        return new Pair<>(show, imgUrl);
    }
}
