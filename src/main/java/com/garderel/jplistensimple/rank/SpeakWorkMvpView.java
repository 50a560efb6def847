/*
 * Callbacks through which the speaking-works presenter reports messages, the refresh state, the
 * loaded works and the credit gained from a share.
 */
package com.garderel.jplistensimple.rank;

import com.iyuba.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;

import java.util.List;

/**
 * memo : 口语排名详情
 */

public interface SpeakWorkMvpView extends MvpView {
    void showMessage(String message);

    void setSwipeContainer(boolean isRefresh);

    void onUserWorksLoaded(List<SpeakRankWork> works);

    void onShareCreditAdded(int changeCredit, int totalCredit);
}
