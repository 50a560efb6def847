/*
 * Fetches exam data, test details and ad entries. Each call runs on a new thread, is observed on
 * the Android main thread and reports to a HomeContract callback; the Disposable it returns lets
 * the caller stop delivery. Addresses come from the caller for the first two methods and are fixed
 * for the ad request.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.mvp.model.bean.ExamBean;
import com.garderel.jplistensimple.mvp.view.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomeModel implements HomeContract.HomeModel {
    /**
     * The full address comes from the caller; only appid is added as a query value.
     */
    @Override
    public Disposable getJpExam(String url,int appid, HomeContract.Callback callback) {
        return NetWorkManager.getRequest().getJpExam(url,appid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExamBean>() {
            @Override
            public void accept(ExamBean bean) throws Exception {
                callback.success(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

    /**
     * Calls the int-id overload of getNTestDetail; a String id would select the other overload.
     */
    @Override
    public Disposable getNTestDetail(String url,int id, String level, HomeContract.DetailCallback detailCallback) {
        return NetWorkManager.getRequest().getNTestDetail(url,id, level)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DetailInfoBean>() {
                    @Override
                    public void accept(DetailInfoBean bean) throws Exception {
                        detailCallback.success(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        detailCallback.error((Exception) throwable);
                    }
                });
    }

    /**
     * Unlike the other two methods, the address is fixed here rather than passed in or taken from
     * CommonConstant; callback::success receives the whole parsed list in one call.
     */
    @Override
    public Disposable getAdEntryAll(String appId, int flag, String uid, HomeContract.ADCallback callback) {
        return NetWorkManager.getRequest().getAdEntryAll( "http://dev.adserver.example/getAdEntryAll.jsp",appId, flag, uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success,throwable -> callback.error((Exception) throwable));
    }
}
