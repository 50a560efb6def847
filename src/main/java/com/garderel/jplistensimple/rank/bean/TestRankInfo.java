/*
 * Gson-mapped test ranking entry holding total and correct answer counts, rendered with the rank
 * into display text paired with the avatar URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class TestRankInfo implements IRankInfo {
    @SerializedName("ranking")
    public int ranking;

    @SerializedName("uid")
    public int uid;

    @SerializedName("totalTest")
    public int testCount;

    @SerializedName("totalRight")
    public int rightCount;

    @SerializedName("sort")
    public int sort;

    @SerializedName("name")
    public String name = "";
    @SerializedName("imgSrc")
    public String imgUrl = "";

    @Override
    public Pair<String, String> getDescriptionInfo() {
        // Missing counts stay at 0, so the text then shows zeros; no ratio is computed from the
        // two counts.
        String show = "用户" + name + "测试情况：\n总题数：" + testCount
                + " 正确数：" + rightCount + " 排名：" + ranking;
        return new Pair<>(show, imgUrl);
    }
}
