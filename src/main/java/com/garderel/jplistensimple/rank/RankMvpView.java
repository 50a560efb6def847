/*
 * Callbacks a ranking screen implements: a waiting dialog, a load error, an endless-scroll switch,
 * and one result callback per ranking kind delivering entries plus the current user's entry.
 */
package com.garderel.jplistensimple.rank;

import com.iyuba.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;

import java.util.List;

interface RankMvpView extends MvpView {
    void setWaitingDialog(boolean show);
    void showLoadError();
    void setRecyclerEndless(boolean endless);

    void onSpeakRankLoaded(List<SpeakRank> data, SpeakRank currentData, boolean totalErrorFix);
    void onReadRankLoaded(List<ReadRankInfo> data, ReadRankInfo currentData, boolean totalErrorFix);
    /**
     * Unlike the other callbacks this one also carries a type string, since StudyRankInfo serves
     * two ranking kinds in the adapter.
     */
    void onStudyRankLoaded(List<StudyRankInfo> data, StudyRankInfo currentData, boolean totalErrorFix, String type);
    void onTestRankLoaded(List<TestRankInfo> data, TestRankInfo currentData, boolean totalErrorFix);
}
