package com.garderel.jplistensimple.rank.bean;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

/**
 * Speaking ranking row of getTopicRanking.jsp: sentences scored (count), their total (scores),
 * rank and VIP flag ("0" or empty = none).
 */
public class SpeakRank implements IRankInfo {
    @SerializedName("uid")
    public int uid;
    @SerializedName("count")
    public int count;
    @SerializedName("scores")
    public int score;
    @SerializedName("ranking")
    public int ranking;
    @SerializedName("name")
    public String name = "";
    @SerializedName("imgSrc")
    public String imgSrc = "";
    @SerializedName("vip")
    public String vip;

    /**
     * Whole-number mean score per sentence; 0 before any sentence is scored.
     */
    public int getAverageScore() {
        return count == 0 ? 0 : score / count;
    }

    public boolean isVip() {
        return !TextUtils.isEmpty(vip) && !"0".equals(vip);
    }

    @Override
    public Pair<String, String> getDescriptionInfo() {
        String show = "用户" + name + "评测情况：\n句子数：" + count + " 总分：" + score
                + " 平均分：" + getAverageScore() + " 排名：" + ranking;
        return new Pair<>(show, imgSrc);
    }
}
