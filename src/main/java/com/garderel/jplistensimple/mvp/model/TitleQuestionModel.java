/*
 * Fetches ad entries and records a study session, each on a new thread, with results delivered to
 * a callback on the Android main thread. The ad request reports through a HomeContract callback
 * even though the class implements the title-question contract.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.mvp.view.HomeContract;
import com.garderel.jplistensimple.mvp.view.TitleQuestionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class TitleQuestionModel implements TitleQuestionContract.TitleQuestionModel{
    @Override
    public Disposable getAdEntryAll(String device, int appId, String platform, HomeContract.ADCallback adCallback) {
        // Ad entries come from a fixed literal address, not from a value in Constant.
        return NetWorkManager.getRequest().getAdEntryAll("http://dev.lesson.example/getAdEntryAll.jsp", device,appId,platform).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(adEntryBeans -> adCallback.success(adEntryBeans), throwable -> adCallback.error((Exception) throwable));
    }

    @Override
    public Disposable updateStudyRecordNew(String uid, String topic,  String appId, String lessonId,String deviceId, String format, String sign, String phoneUrl,String keywords, String ccSubId, String title, String ccId, int readCount, int readCount1, TitleQuestionContract.ListenCallback listenCallback) {
        // The fourteen caller values go to Constant.UPDATE_STUDY_RECORD_NEW in order, followed by
        // a fixed 1. The raw ResponseBody is handed to the callback unparsed, so reading it is
        // left to the callback.
        return NetWorkManager.getRequest().updateStudyRecordNew(Constant.UPDATE_STUDY_RECORD_NEW,uid, topic,  appId, lessonId, deviceId, format, sign, phoneUrl,keywords, ccSubId, title, ccId, readCount,readCount1,1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                listenCallback.success(responseBody);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listenCallback.error((Exception) throwable);
            }
        });
    }
}
