/*
 * Loads ranking pages through DataManager.getSpeakRankForN1N2N3 with the fixed type "D" and pushes
 * the results to RankMvpView. refresh and loadMore share one Disposable: each disposes the
 * previous request before starting, so only the latest request can deliver, and detachView
 * disposes it as well. Requests run through RxUtil's IO scheduler transformer, and every callback
 * checks isViewAttached before touching the view.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import android.util.Pair;

import com.iyuba.module.mvp.BasePresenter;
import com.iyuba.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class RankPresenter extends BasePresenter<RankMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * Holds the one current request; each refresh or loadMore call replaces it.
     */
    private Disposable mDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    /**
     * Always starts at offset 0; oldEndlessState is the list's endless flag before the call,
     * restored if the request fails.
     */
    public void refresh(int userId, int topicId, int limit,String topic, final boolean
            oldEndlessState) {
        RxUtil.dispose(mDisposable);
        int offset = 0;
        mDisposable = mDataManager.getSpeakRankForN1N2N3(userId, "D", topicId,offset, limit,topic)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRecyclerEndless(false);
                            getMvpView().setSwipeRefreshing(true);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>,SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>,SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            // pair.first is the page and pair.second the user's own entry; a
                            // non-empty page replaces the list and re-enables endless, while an
                            // empty one hides the list and shows the no-data view.
                            if (pair.first.size() > 0) {
                                getMvpView().onLatestLoaded(pair.first,pair.second);
                                getMvpView().setNoDataVisible(false);
                                getMvpView().setRecyclerVisible(true);
                                getMvpView().setRecyclerEndless(true);
                            } else {
                                getMvpView().setRecyclerVisible(false);
                                getMvpView().setNoDataVisible(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Timber.e(e);
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            // On failure the endless flag returns to its value from before the
                            // refresh, so a list that could page before still can.
                            getMvpView().setRecyclerEndless(oldEndlessState);
                            getMvpView().showMessage("获取数据时出错，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * The offset comes from the caller; any running request, including an unfinished refresh, is
     * disposed first.
     */
    public void loadMore(int userId, int topicId,  int offset, int limit,String topic) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getSpeakRankForN1N2N3(userId, "D", topicId,offset, limit,topic)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // No spinner here; only endless is turned off so the same end of list
                            // cannot trigger loadMore again while this page loads.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>,SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>,SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            // An empty page marks the end: endless stays off, so no further
                            // loadMore fires, and a completion message is shown.
                            if (pair.first.size() > 0) {
                                getMvpView().onMoreLoaded(pair.first);
                                getMvpView().setRecyclerEndless(true);
                            } else {
                                getMvpView().showMessage("数据获取完毕!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Timber.e(e);
                        if (isViewAttached()) {
                            // Endless is switched back on after an error, so reaching the end of
                            // the list again retries the same page.
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage("获取数据时出错，请稍后再试!");
                        }
                    }
                });
    }
}
