/*
 * Fetches a single lesson, test details and the app's version check for the main screen through
 * MainModel and passes them to MainContract.MainView. Each request's subscription is registered
 * with addSubscribe, and the lesson and detail callbacks filter the response before calling the
 * view. All three show a toast only for UnknownHostException.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.mvp.model.MainModel;
import com.garderel.jplistensimple.mvp.view.MainContract;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainContract.MainView, MainContract.MainModel> implements MainContract.MainPresenter {
    @Override
    protected MainContract.MainModel initModel() {
        return new MainModel();
    }

    @Override
    public void getOneJpLesson(String appName, String timestr) {
        addSubscribe(model.getOneJpLesson(appName, timestr, new MainContract.Callback() {
            @Override
            public void success(LessonBean lessonBean) {
                // A lesson whose getLessonch() is null is not shown.
                if (lessonBean.getLessonch() != null) {
                    view.getOneJpLesson(lessonBean);
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("获取文章信息超时");
                }
            }
        }));
    }

    @Override
    public void getNTestDetail(String appid, final String testMode, String timesTr) {
        // testMode is not sent to the model. The callback keeps it and converts it for the view.
        addSubscribe(model.getNTestDetail(appid, timesTr, new MainContract.NCallback() {
            @Override
            public void success(DetailInfoBean detailInfoBeans) {
                // Details with zero items are dropped. testMode must hold a decimal integer: "2"
                // becomes 2, and any non-numeric text makes Integer.parseInt throw
                // NumberFormatException inside the callback.
                if (detailInfoBeans.getItemNum()!=0){
                    view.getNTestDetail(detailInfoBeans, Integer.parseInt(testMode));
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }

    @Override
    public void islatest(String appid, int appName) {
        addSubscribe(model.islatest(appid, appName, new MainContract.LatestCallback() {
            @Override
            public void success(ResponseBody responseBody) {
                // The raw ResponseBody goes to the view unparsed, so reading it is left to the
                // view.
                view.updateApp(responseBody);
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }
}
