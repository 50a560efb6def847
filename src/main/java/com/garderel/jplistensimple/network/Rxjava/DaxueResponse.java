/*
 * Holds the Gson-decoded bodies of the DaxueService rank requests and turns them into results
 * through SingleParser.parse(). StudyRI, TestRI and GetSpeakRank each return a pair of the ranking
 * list and a rank entry built for the requesting user from the my-prefixed fields. They return an
 * error when the server message is not Success. UploadRecord instead always succeeds, with a flag
 * and a credit count.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.iyuba.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface DaxueResponse {

    /**
     * 学习、测试、阅读排行榜
     */
    class StudyRI implements SingleParser<Pair<List<StudyRankInfo>, StudyRankInfo>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("myname")
        public String userName = "";
        @SerializedName("myid")
        public int userId;
        @SerializedName("totalTime")
        public int userTime;
        @SerializedName("totalWord")
        public int userWord;
        @SerializedName("totalEssay")
        public int essay;
        @SerializedName("myimgSrc")
        public String imgUrl;
        @SerializedName("myranking")
        public int ranking;
        /**
         * Package-private, unlike the other fields, and handed to the result pair as decoded.
         */
        @SerializedName("data")
        List<StudyRankInfo> data;

        @Override
        public Single<Pair<List<StudyRankInfo>, StudyRankInfo>> parse() {
            // Success is decided by message alone; result is decoded but not checked here.
            if ("Success".equals(message)){
                StudyRankInfo studyRankInfo = new StudyRankInfo();
                studyRankInfo.time = userTime;
                studyRankInfo.words = userWord;
                studyRankInfo.uid = userId;
                // An empty or missing name falls back to the id, so myid 42 with no myname gives
                // the name 42.
                if (TextUtils.isEmpty(userName)) studyRankInfo.name = String.valueOf(userId);
                else studyRankInfo.name = userName;
                studyRankInfo.essay = essay;
                studyRankInfo.imgUrl = imgUrl;
                studyRankInfo.ranking = ranking;
                // The first element is the ranking page and the second is the caller's own row,
                // which DataManager passes on unchanged.
                return Single.just(new Pair<List<StudyRankInfo>, StudyRankInfo>(data,studyRankInfo));
            }else {
                return Single.error(new Throwable("request failed"));
            }
        }
    }
    class TestRI implements SingleParser<Pair<List<TestRankInfo>, TestRankInfo>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("myid")
        public int userId;
        @SerializedName("myname")
        public String userName = "";
        @SerializedName("totalTest")
        public int testCount;
        @SerializedName("totalRight")
        public int rightCount;
        @SerializedName("myimgSrc")
        public String imgUrl;
        @SerializedName("myranking")
        public int ranking;
        @SerializedName("data")
        public List<TestRankInfo> data;

        @Override
        public Single<Pair<List<TestRankInfo>, TestRankInfo>> parse() {
            // 请求成功
            if ("Success".equals(message)){
                TestRankInfo testRankInfo = new TestRankInfo();
                // Fields map one to one: totalTest to testCount and totalRight to rightCount. As
                // in StudyRI, result is decoded but not checked.
                testRankInfo.testCount = testCount;
                testRankInfo.rightCount =rightCount;
                testRankInfo.uid = userId;
                testRankInfo.imgUrl = imgUrl;
                if (TextUtils.isEmpty(userName)) testRankInfo.name=String.valueOf(userId);
                else testRankInfo.name = userName;
                testRankInfo.ranking = ranking;
                return Single.just(new Pair<List<TestRankInfo>, TestRankInfo>(data,testRankInfo));
            }else {// 请求失败
                return Single.error(new Throwable("request failed"));
            }
        }
    }
    class UploadRecord implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("message")
        public String message = "";
        @SerializedName("jiFen")
        public int credit;
        @SerializedName("result")
        public int result;

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            // Never errors: result 1 gives true and any other value gives false, alongside the
            // jiFen credit, so result 0 with jiFen 5 becomes (false, 5).
            return Single.just(new Pair<>(result == 1, credit));
        }
    }

    class GetSpeakRank implements SingleParser<Pair<List<SpeakRank>, SpeakRank>> {

        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("data")
        public List<SpeakRank> data;

        @SerializedName("myid")
        public int myId;
        @SerializedName("myscores")
        public int myScore;
        @SerializedName("myranking")
        public int myRanking;
        @SerializedName("myimgSrc")
        public String myImgSrc;
        @SerializedName("myname")
        public String myName;
        @SerializedName("mycount")
        public int myCount;
        /**
         * Kept as a string and copied as-is into the caller's rank entry.
         */
        @SerializedName("vip")
        public String vip;

        @Override
        public Single<Pair<List<SpeakRank>, SpeakRank>> parse() {
            // Unlike StudyRI and TestRI, this also requires result to be zero or above, so a
            // message of Success with result -1 still fails.
            if (message.equals("Success") && result >= 0) {
                SpeakRank myRank = new SpeakRank();
                myRank.uid = myId;
                myRank.vip = vip;
                myRank.count = myCount;
                myRank.score = myScore;
                myRank.ranking = myRanking;
                myRank.imgSrc = myImgSrc;
                if (TextUtils.isEmpty(myName)) myRank.name = String.valueOf(myId);
                else myRank.name = myName;

                // A missing data list becomes empty, so callers receive a non-null list.
                if (data == null) data = new ArrayList<>();
                return Single.just(new Pair<>(data, myRank));
            } else {
                return Single.error(new Throwable("request fail."));
            }
        }
    }
}
