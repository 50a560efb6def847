/*
 * Fetches one lesson, a level detail and a version check. Each is an RxJava subscription that runs
 * on a new thread and reports back on the Android main thread. Results and errors go straight to
 * the callback given with each call, and nothing is cached or stored in the model.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.mvp.view.MainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainModel implements MainContract.MainModel {
    @Override
    public Disposable getOneJpLesson(String appId, String lessonId, MainContract.Callback callback) {
        // Both this call and getNTestDetail build their address from CommonConstant.AI_URL and
        // differ only in the appended path.
        return NetWorkManager.getRequest().getOneJpLesson(CommonConstant.AI_URL + "/japanapi/getOneJpLesson.jsp", appId, lessonId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LessonBean>() {
            @Override
            public void accept(LessonBean lessonBean) throws Exception {
                callback.success(lessonBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

    @Override
    public Disposable getNTestDetail(String appId, String level, MainContract.NCallback callback) {
        // The level is passed through as a string without checks, and the DetailInfoBean reaches
        // the callback unexamined.
        return NetWorkManager.getRequest().getNTestDetail(CommonConstant.AI_URL + "/japanese/japanese/getNTestDetail", appId, level).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DetailInfoBean>() {
            @Override
            public void accept(DetailInfoBean detailInfoBean) throws Exception {
                callback.success(detailInfoBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

    @Override
    public Disposable islatest(String appId, int version,MainContract.LatestCallback latestCallback) {
        // Unlike the other two calls, no address is passed and success is wired by method
        // reference. The version is sent as the int it arrives as, and a failure still reaches
        // latestCallback.error.
        return NetWorkManager.getRequest().islatest(appId,version).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(latestCallback::success,  new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                latestCallback.error((Exception) throwable);
            }
        });
    }


}
