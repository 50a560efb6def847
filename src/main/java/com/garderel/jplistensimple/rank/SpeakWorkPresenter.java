/*
 * Loads one user's speaking works for a ranking view and reports share credit through a view
 * interface. getUserWorks signs a Retrofit request with a per-day MD5 and enqueues it. Each
 * returned work is filled with the user's details and its sentence text from the local sentence
 * DAO, then sorted and handed to the view. addCredit runs an Rx request and forwards the credit
 * change and total to the view. Every callback checks that the view is still attached before
 * touching it.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.mvp.BasePresenter;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import com.garderel.jplistensimple.rank.bean.UserWorkRespose;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SpeakWorkPresenter extends BasePresenter<SpeakWorkMvpView> {

    /**
     * Shared by all instances; it formats only the day part that goes into the request sign.
     */
    private final static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final DataManager mDataManager = DataManager.getInstance();
    private TextDao tedbHelper;
    private LessonSenDao senDao;
    /**
     * The two DAOs are built once from the given context and reused for every lookup while the
     * works load.
     */
    public SpeakWorkPresenter(Context context) {
        tedbHelper = new TextDao(context);
        senDao = new LessonSenDao(context);
    }

    private Disposable mDisposable, mDisposable1;
    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Turns the refresh indicator on before the call, and both callbacks turn it off again. A null
     * body is reported with the same message as a network failure.
     */
    public void getUserWorks(final int userId, final String username, int pageSize, String appName, final String imgUrl, String appId) {
        getMvpView().setSwipeContainer(true);
        String sign = buildWorkSign(userId);

        Call<UserWorkRespose> call = HttpRetrofitManager.getInstance().getRetrofitService().getUserWorks(CommonConstant.VOA_URL + "/voa/getWorksByUserId.jsp", userId, appId, appName, sign, String.valueOf(pageSize));
        call.enqueue(new Callback<UserWorkRespose>() {
            @Override
            public void onResponse(Call<UserWorkRespose> call, Response<UserWorkRespose> response) {
                // The response can arrive after the view is detached, so the view is checked
                // before the spinner or the data is touched.
                if (isViewAttached()) {
                    getMvpView().setSwipeContainer(false);
                    if (response.body() == null) {
                        getMvpView().showMessage("获取数据失败，请稍后再试!");
                        return;
                    }
                    // The server list is enriched in place: userId, username and imgUrl come from
                    // the caller, and readText is one database lookup per work, keyed by voaId and
                    // idindex, on the callback thread.
                    for (SpeakRankWork speakRankWork : response.body().data) {
                        speakRankWork.userid = userId;
                        speakRankWork.username = username;
                        speakRankWork.imgsrc = imgUrl;
                        speakRankWork.readText = senDao.getSingleSen(speakRankWork.voaId, speakRankWork.idindex);
                    }
                    // Uses SpeakRankWork's own ordering, so the view receives the list already
                    // sorted.
                    Collections.sort(response.body().data);
                    getMvpView().onUserWorksLoaded(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<UserWorkRespose> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().setSwipeContainer(false);
                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                }
            }
        });
    }

    /**
     * Concatenates the user id, the fixed method name and today's date, then hashes the result.
     * For user 123 the hashed text is "123getWorksByUserId" followed by the day as yyyy-MM-dd, so
     * the sign changes when the device clock passes midnight.
     */
    private String buildWorkSign(int userId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userId)
                .append("getWorksByUserId")
                .append(SDF.format(new Date()));
        return MD5.getMD5ofStr(stringBuilder.toString());
    }

    private Disposable mCreditDisposable;

    public void addCredit(int uid, int type, int creditCount) {
        // Drops any earlier credit request first, so only the latest call can reach the view.
        RxUtil.dispose(mCreditDisposable);
        mCreditDisposable = mDataManager.addCredit(uid, type, creditCount)
                .compose(RxUtil.<UpdateScoreInfo>applySingleIoScheduler())
                .subscribe(new Consumer<UpdateScoreInfo>() {
                    @Override
                    public void accept(UpdateScoreInfo updateScoreInfo) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onShareCreditAdded(updateScoreInfo.creditChange, updateScoreInfo.totalCredit);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only logged; the view gets no callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        Timber.e("add credit failed.");
                    }
                });
    }
}
