/*
 * Contract for the lesson home screen: fetching collected lessons page by page and submitting a
 * lesson score. Model calls return a Disposable and report through CollectCallback or
 * ScoreCallback. Besides the request fields, the presenter's updateScore takes the LessonBean and
 * a list position. The view's updateScore receives the score entity together with that bean and
 * the submitted score.
 */
package com.garderel.jplistensimple.mvp.view;

import com.example.oralshow.entity.UpdateScoreEntity;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.CollectBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface HomeLessonContract {
    interface HomeLessonModel extends BaseModel {
        /**
         * The page and pagesize values select which slice of collected lessons is requested.
         */
        Disposable getCollect(int uid, String version, String channel, int page, int pagesize, CollectCallback callback);

        Disposable updateScore(int score, int lesson, String token, String sign, String version, String channel, ScoreCallback callback);

    }

    interface CollectCallback {
        void success(CollectBean collectBean);

        void error(Exception e);
    }

    interface ScoreCallback {
        void success(UpdateScoreEntity updateScoreEntity);

        void error(Exception e);
    }

    interface HomeLessonView extends LoadingView {
        void getCollectComplete(CollectBean collectBean);

        void updateScore(UpdateScoreEntity updateScoreEntity, LessonBean lessonBean, int score);
    }

    interface HomeLessonPresenter extends IBasePresenter<HomeLessonView> {
        void getCollect(int uid, String version, String channel, int page, int pagesize);

        void updateScore(LessonBean lessonBean, int position, int score, int lesson, String token, String sign, String version, String channel);

    }
}
