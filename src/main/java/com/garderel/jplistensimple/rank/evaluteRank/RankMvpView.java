/*
 * Callbacks through which RankPresenter drives the ranking screen: spinner, empty view, list
 * visibility, endless loading, messages, and delivery of pages with the user's own entry.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import com.iyuba.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.SpeakRank;

import java.util.List;

interface RankMvpView extends MvpView {
    void showMessage(String message);

    void setSwipeRefreshing(boolean refreshing);

    void setNoDataVisible(boolean visible);

    void setRecyclerVisible(boolean visible);

    void setRecyclerEndless(boolean endless);

    void onLatestLoaded(List<SpeakRank> list,SpeakRank myRank);

    void onMoreLoaded(List<SpeakRank> list);
}
