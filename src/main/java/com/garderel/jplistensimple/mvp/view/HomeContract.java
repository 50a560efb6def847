/*
 * Defines the home screen's contract for three requests: exam data, test detail and ad entries.
 * Each model method takes a callback and returns a Disposable. The presenter methods drop the
 * callback, and getNTestDetail also drops token, master and userId, taking aptype and channel
 * instead. The view receives the ad result reduced to a single AdEntryBean.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.ExamBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HomeContract {
    interface HomeModel extends BaseModel {
        Disposable getJpExam(String version, int aptype, Callback dataBeanList);
        Disposable getNTestDetail(String token, int master, String userId, DetailCallback callback);
        Disposable getAdEntryAll(String plist, int ver, String channel, ADCallback callback);
    }

    interface Callback {
        void success(ExamBean dataBeanList);

        void error(Exception e);
    }

    interface DetailCallback {
        void success(DetailInfoBean detailInfoBean);

        void error(Exception e);
    }
    /**
     * TitleQuestionPresenter also implements this callback and forwards only the first entry of
     * the list.
     */
    interface ADCallback{
        void success(List<AdEntryBean> ad);
        void error(Exception e);
    }

    interface HomeView extends LoadingView {
        void getJpExam(ExamBean data );
        void getNTestDetail(DetailInfoBean detailInfoBean, int aptype);
        void getAdEntryAllComplete(AdEntryBean adEntryBean);
    }

    interface HomePresenter extends IBasePresenter<HomeView> {
        void getJpExam(String version, int jlpt);
        void getNTestDetail( int aptype,String channel);
        void getAdEntryAll(String plist, int ver, String channel);
    }
}
