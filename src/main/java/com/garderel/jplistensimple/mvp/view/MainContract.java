/*
 * Contract for the main screen: loading one lesson, loading test detail and checking for an app
 * update. Each model call returns a Disposable and answers through its own callback, and the
 * update check passes its raw ResponseBody through to the view's updateApp. The presenter's
 * getNTestDetail lists version before uid and adds a channel, while the model's version takes uid
 * first and has no channel.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public interface MainContract {
    interface MainModel extends BaseModel {
        Disposable getOneJpLesson(String lesson, String version, Callback callback);
        Disposable getNTestDetail(String uid, String version,  NCallback callback);
        Disposable islatest(String version, int type, LatestCallback callback);
    }

    interface Callback {
        void success(LessonBean lessonBean);

        void error(Exception e);
    }
    interface NCallback {
        void success(DetailInfoBean detailInfoBean);

        void error(Exception e);
    }
    interface LatestCallback {
        void success(ResponseBody data);

        void error(Exception e);
    }


    interface MainView extends LoadingView {
            void getOneJpLesson(LessonBean lessonBean);
            void getNTestDetail(DetailInfoBean detailInfoBean, int aptype);
        void updateApp(ResponseBody data);
    }

    interface MainPresenter extends IBasePresenter<MainView> {
        void getOneJpLesson(String lesson, String version);
        void getNTestDetail(   String version,String uid,String channel);
        void islatest(String version, int type);
    }
}
