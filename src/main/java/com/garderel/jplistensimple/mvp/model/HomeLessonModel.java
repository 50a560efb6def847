/*
 * Wraps the score-update and collection requests: each method builds its address from a
 * CommonConstant base, runs the request on a new thread, switches to the main thread and forwards
 * the outcome to a HomeLessonContract callback. The returned Disposable lets the caller stop
 * delivery, so callbacks do not fire after it has been disposed.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.entity.UpdateScoreEntity;
import com.garderel.jplistensimple.mvp.model.bean.CollectBean;
import com.garderel.jplistensimple.mvp.view.HomeLessonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomeLessonModel implements HomeLessonContract.HomeLessonModel{
    /**
     * Sends to the credits path under CommonConstant.API_CN_URL with the arguments unchanged;
     * success receives the parsed UpdateScoreEntity.
     */
    @Override
    public Disposable updateScore(int srid, int mobile, String flag, String uid, String appid, String idindex, HomeLessonContract.ScoreCallback callback) {
        return NetWorkManager.getRequest().updateScore(CommonConstant.API_CN_URL +"/credits/updateScore.jsp",srid, mobile, flag, uid, appid, idindex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateScoreEntity>() {
                    @Override
                    public void accept(UpdateScoreEntity updateScoreEntity) throws Exception {
                        callback.success(updateScoreEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.error((Exception) throwable);
                    }
                });
    }

    /**
     * Uses CommonConstant.CMS_URL rather than the base the other models use; the sign is built by
     * the caller and passed through as is.
     */
    @Override
    public Disposable getCollect(int userId, String sign, String topic, int appid, int sentenceFlg, HomeLessonContract.CollectCallback collectCallback) {
        return NetWorkManager.getRequest().getCollect(CommonConstant.CMS_URL + "/dataapi/jsp/getCollect.jsp",userId, sign, topic, appid, sentenceFlg)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectBean>() {
                    @Override
                    public void accept(CollectBean bean) throws Exception {
                        collectCallback.success(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Failures from the request or from parsing arrive here on the main thread.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        collectCallback.error((Exception) throwable);
                    }
                });
    }
}
