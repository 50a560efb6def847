/*
 * Joins the background player's study-time upload together. A MediaPresenter takes the record
 * fields, a MediaModel sends them and returns a Disposable, and an UpdateStudyCallback gets the
 * raw ResponseBody or the error.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Contract for the background lesson player: study-time upload.
 */
public interface MediaContact {
    /** MediaService is the view; it needs no callbacks. */
    interface MediaView extends BaseView {
    }

    interface MediaModel extends BaseModel {
        /** Arguments go to ApiServer.updateStudyRecordNew by position. */
        Disposable updateStudyRecordNew(String format, String uid, String beginTime, String endTime, String lesson, String testMode,
                                        String testWords, String platform, String appId, String deviceId, String lessonId, String sign,
                                        int endFlg, int testNumber, int rewardVersion, UpdateStudyCallback callback);
    }

    /**
     * Takes the same fields as the model call minus the callback, which the presenter supplies
     * itself.
     */
    interface MediaPresenter extends IBasePresenter<MediaView> {
        void updateStudyRecordNew(String format, String uid, String beginTime, String endTime, String lesson, String testMode,
                                  String testWords, String platform, String appId, String deviceId, String lessonId, String sign,
                                  int endFlg, int testNumber, int rewardVersion);
    }

    interface UpdateStudyCallback {
        /**
         * The reply comes as an unparsed body rather than a bean, so the receiver decides how to
         * read it.
         */
        void success(ResponseBody responseBody);

        /**
         * Failures arrive as Exception, not Throwable.
         */
        void error(Exception e);
    }
}
