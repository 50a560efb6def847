/*
 * Sends the study record to the server through the shared ApiServer. The UPDATE_STUDY_RECORD_NEW
 * address goes ahead of the caller's fields, which keep their order. The request runs on a new
 * thread, and the raw reply or the failure reaches the callback on the main thread.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.mvp.view.MediaContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MediaModel implements MediaContact.MediaModel {
    @Override
    public Disposable updateStudyRecordNew(String format, String uid, String beginTime, String endTime, String lesson, String testMode,
                                           String testWords, String platform, String appId, String deviceId, String lessonId, String sign,
                                           int endFlg, int testNumber, int rewardVersion, MediaContact.UpdateStudyCallback callback) {
        // The caller keeps the returned Disposable. Disposing it before the reply arrives means
        // neither success nor error is called.
        return NetWorkManager.getRequest().updateStudyRecordNew(Constant.UPDATE_STUDY_RECORD_NEW, format, uid, beginTime, endTime, lesson,
                        testMode, testWords, platform, appId, deviceId, lessonId, sign, endFlg, testNumber, rewardVersion)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, throwable -> callback.error((Exception) throwable));
    }
}
