/*
 * Requests domain data for an app and platform on a new thread. It hands the DomainBean, or the
 * failure, to the callback on the Android main thread, and the returned Disposable is the caller's
 * to dispose.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.view.MeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MeModel implements MeContract.MeModel {
    @Override
    public Disposable getDomain(int appId, String platform, String format, MeContract.Callback callback) {
        // No address argument is passed here, unlike most requests in this package.
        return NetWorkManager.getRequest().getDomain(appId, platform, format).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DomainBean>() {
            @Override
            public void accept(DomainBean domainBean) throws Exception {
                callback.success(domainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

}
