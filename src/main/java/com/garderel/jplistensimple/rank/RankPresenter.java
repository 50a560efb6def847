/*
 * Loads three kinds of ranking lists (speaking, study and test) from DataManager for a
 * RankMvpView. Each kind has a first-page call and a load-more call that takes a skip offset and a
 * count. All six calls share one Disposable: each call disposes the previous request before
 * starting, so only the latest request can deliver results, and detachView disposes it as well.
 * Every request follows the same sequence. On subscription the view shows a waiting dialog and
 * endless loading is switched off. On success or error the dialog is hidden and the view is
 * notified, and every view call is skipped when no view is attached.
 */
package com.garderel.jplistensimple.rank;

import android.util.Pair;

import com.iyuba.module.mvp.BasePresenter;
import com.iyuba.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class RankPresenter extends BasePresenter<RankMvpView> {

    /**
     * One DataManager instance is fetched when the presenter is built and serves all six requests.
     */
    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * Handle of the single request in flight. Every load call replaces it and detachView disposes
     * it, so starting any load cancels whichever ranking request was still running.
     */
    private Disposable mDisposable;

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a request that is still running, so its callbacks no longer fire once the view
        // is gone.
        RxUtil.dispose(mDisposable);
    }

    /**
     * Returns "biaori" when the fixed lesson list contains "xbiaori". Otherwise it maps the int
     * saved under key "1" through CommonUtils.getLessonSource. Only the speaking rank requests
     * send this value.
     */
    private String getTopic() {
        String[] mLesson = new String[]{"n1", "n2", "n3"};
        String category;
        boolean isBiaori = false;
        for (String lesson : mLesson) {
            if ("xbiaori".equals(lesson)) {
                isBiaori = true;
                break;
            }
        }
        if (isBiaori) {
            category = "biaori";
        } else {
            // The int is read from SPUtil on every request, so a change to the saved value applies
            // to the next speaking rank load without recreating the presenter.
            int current = SPUtil.Instance().loadInt1("1");
            category = CommonUtils.getLessonSource(current);
        }
        return category;
    }

    //memo : 初始化口语排名
    public void initSpeakRank(final int uid, final String userName, final int pageSize) {
        // Dispose first so a slower earlier request cannot deliver its result after this first
        // page has been shown.
        RxUtil.dispose(mDisposable);
        // Skip is 0 here, in the position where loadMoreSpeakRank passes its skip, and pageSize
        // sits where loadMore passes ranks. The fixed 0 and 4 are the same in both calls.
        mDisposable = mDataManager.getSpeakRank(uid, userName,0 ,0 , pageSize, 4, getTopic())
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Subscription hook: shows the waiting dialog and turns endless loading
                        // off while the page is being fetched.
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // pair.first is the ranking list and pair.second is one extra entry
                            // delivered with it. True here, and false in loadMoreSpeakRank, lets
                            // the view tell a first page from a later one.
                            getMvpView().onSpeakRankLoaded(pair.first, pair.second, true);
                            // Endless loading is turned back on only after the view has received
                            // the new data.
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged and reported to the view. After a failed first load,
                        // endless loading stays off; the load-more methods turn it back on.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    //memo : 加载更多口语排名
    public void loadMoreSpeakRank(final int uid, final String userName, final int skip,final int ranks) {
        RxUtil.dispose(mDisposable);
        // Same request as initSpeakRank, except that skip replaces the fixed 0 and ranks replaces
        // pageSize.
        mDisposable = mDataManager.getSpeakRank(uid, userName, 0, skip, ranks,4 , getTopic())
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // False marks this result as a further page rather than a first page.
                            getMvpView().onSpeakRankLoaded(pair.first, pair.second, false);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            // A failed page load re-enables endless loading, unlike a failed first
                            // load.
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }

    //memo : 初始化学习排名
    public void initStudyRank(final int uid, final String userName, final int pageSize, final String type) {
        RxUtil.dispose(mDisposable);
        // Study ranking sends no topic. Instead, type is sent with the request and handed back
        // unchanged in onStudyRankLoaded.
        mDisposable = mDataManager.getStudyRankInfo(uid, userName,0 , pageSize, type)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<StudyRankInfo>, StudyRankInfo>>() {
                    @Override
                    public void accept(Pair<List<StudyRankInfo>, StudyRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // type is passed through so the view receives the same value it asked
                            // for.
                            getMvpView().onStudyRankLoaded(pair.first, pair.second, true, type);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    //memo : 加载更多学习排名
    public void loadMoreStudyRank(final int uid, final String userName, final int skip, final int ranks, final String string) {
        RxUtil.dispose(mDisposable);
        // string plays the role of type in initStudyRank and is echoed to the view in the same
        // way.
        mDisposable = mDataManager.getStudyRankInfo(uid, userName, skip, ranks, string)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<StudyRankInfo>, StudyRankInfo>>() {
                    @Override
                    public void accept(Pair<List<StudyRankInfo>, StudyRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // False marks an appended page; string is returned to the view as
                            // given.
                            getMvpView().onStudyRankLoaded(pair.first, pair.second, false, string);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            // As with speaking ranks, a failed page load turns endless loading
                            // back on.
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }

    //memo : 初始化测评排名
    public void initTestRank(final int uid, final String userName, final int pageSize) {
        RxUtil.dispose(mDisposable);
        // Test ranking takes neither a topic nor a type. Otherwise it follows the same first-page
        // flow as the speaking ranking.
        mDisposable = mDataManager.getTestRankInfo(uid, userName,0, pageSize)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<TestRankInfo>, TestRankInfo>>() {
                    @Override
                    public void accept(Pair<List<TestRankInfo>, TestRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onTestRankLoaded(pair.first, pair.second, true);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    //memo : 加载更多测评排名
    public void loadMoreTestRank(final int uid, final String userName, final int skip, final int ranks) {
        RxUtil.dispose(mDisposable);
        // skip and ranks go straight to DataManager; the callbacks match loadMoreSpeakRank apart
        // from the view method called.
        mDisposable = mDataManager.getTestRankInfo(uid, userName, skip, ranks)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<TestRankInfo>, TestRankInfo>>() {
                    @Override
                    public void accept(Pair<List<TestRankInfo>, TestRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onTestRankLoaded(pair.first, pair.second, false);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }
}
