/*
 * Contract for the lesson detail screen, covering a collect toggle and an ad fetch. Unlike
 * HomeContract and SplashContract, getAdEntryAll here takes channel before ver, and the view
 * receives the whole ad list rather than a single entry. The collect update reports a
 * UCollectBean, and the view's completion method also receives a status string.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface LessonDetailContract {
    interface LessonDetailModel extends BaseModel {
        Disposable updateCollect_wx(String userId, String lesson, int type, String aptype, int ts, String channel, String version, CollectCallback callback);

        /**
         * The argument order is plist, channel, ver. Passing them in the home contract's order
         * would not compile, because ver is an int and channel is a String.
         */
        Disposable getAdEntryAll(String plist, String channel, int ver, AdCallback callback);
    }
    interface AdCallback{
        void success(List<AdEntryBean> dataBeanList);
        void error(Exception e);
    }
    interface CollectCallback {
        void success(UCollectBean uCollectBean);

        void error(Exception e);
    }

    interface LessonDetailView extends LoadingView {
        void updateCollectComplete(UCollectBean uCollectBean, String status);

        void getAdEntryAllComplete(List<AdEntryBean> data);
    }

    interface LessonDetailPresenter extends IBasePresenter<LessonDetailContract.LessonDetailView> {
        void updateCollect_wx(String userId, String lesson, int type, String aptype, int ts, String channel, String version);

        void getAdEntryAll(String plist, String channel, int ver);
    }
}
