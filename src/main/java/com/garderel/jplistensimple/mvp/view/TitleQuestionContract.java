/*
 * Defines the title question screen's parts. The presenter starts the entry-ad request and the
 * study-record upload, the model sends them and returns Disposables, and the view gets the ad
 * bean, a reward text and the loading states from LoadingView.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Contract for the title question screen: entry ad and study-time upload.
 */
public interface TitleQuestionContract {
    interface TitleQuestionModel extends BaseModel {
        /**
         * The ad reply goes through HomeContract.ADCallback, the callback type of the home
         * screen's contract.
         */
        Disposable getAdEntryAll(String device, int appId, String platform, HomeContract.ADCallback adCallback);

        /** Arguments go to ApiServer.updateStudyRecordNew by position. */
        Disposable updateStudyRecordNew(String format, String uid, String beginTime, String endTime, String lesson, String testMode,
                                        String testWords, String platform, String appId, String deviceId, String lessonId, String sign,
                                        int endFlg, int testNumber, ListenCallback listenCallback);
    }

    /**
     * A raw-body callback for the upload, shaped like MediaContact.UpdateStudyCallback but a
     * separate type.
     */
    interface ListenCallback {
        void success(ResponseBody responseBody);

        void error(Exception e);
    }

    interface TitleQuestionView extends LoadingView {
        void getAdEntryAllComplete(AdEntryBean adEntryBean);

        void showReward(String reward);
    }

    interface TitleQuestionPresenter extends IBasePresenter<TitleQuestionView> {
        void getAdEntryAll(String device, int appId, String platform);

        /**
         * Unlike MediaContact's version, this upload takes no rewardVersion argument.
         */
        void updateStudyRecordNew(String format, String uid, String beginTime, String endTime, String lesson, String testMode,
                                  String testWords, String platform, String appId, String deviceId, String lessonId, String sign,
                                  int endFlg, int testNumber);
    }
}
