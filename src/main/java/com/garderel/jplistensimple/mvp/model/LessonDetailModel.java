/*
 * Sends two network requests and relays each outcome to a contract callback. Both methods
 * subscribe on a new thread and observe on the Android main thread, so success and error callbacks
 * run on the UI thread. The returned Disposable lets the caller stop delivery, for example when
 * the screen closes.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.view.LessonDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LessonDetailModel implements LessonDetailContract.LessonDetailModel {

    @Override
    public Disposable updateCollect_wx(String uid, String topic, int appId, String lessonId, int device, String deviceMsg, String format, LessonDetailContract.CollectCallback callback) {
        // The address is a fixed path appended to CommonConstant.APPS_URL; the remaining arguments
        // pass through unchanged.
        return NetWorkManager.getRequest().updateCollect_wx(CommonConstant.APPS_URL + "/voa/updateCollect_wx.jsp", uid, topic, appId, lessonId, device, deviceMsg, format).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UCollectBean>() {
            @Override
            public void accept(UCollectBean uCollectBean) throws Exception {
                callback.success(uCollectBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

    @Override
    public Disposable getAdEntryAll( String platform, String device,int appId, LessonDetailContract.AdCallback adCallback) {
        // Arguments arrive as platform, device, appId but go to the request as device, appId,
        // platform, the same order SplashModel uses. The address is a fixed literal rather than a
        // shared constant.
        return NetWorkManager.getRequest().getAdEntryAll("http://dev.lesson.example/getAdEntryAll.jsp", device,appId,platform).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AdEntryBean>>() {
            @Override
            public void accept(List<AdEntryBean> adEntryBeans) throws Exception {
                adCallback.success(adEntryBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                adCallback.error((Exception) throwable);
            }
        });
    }
}
