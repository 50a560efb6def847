/*
 * Submits a registration request and forwards the returned UserBean10009, or the failure, to the
 * contract callback on the Android main thread.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.view.QuickRegistrationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QuickRegistrationModel implements QuickRegistrationContract.QuickRegistrationModel {

    @Override
    public Disposable register(int appId, String userName, String password, String email, String account, int platform, String format, String sign, String md5Pw, QuickRegistrationContract.UserCallback userCallback) {
        // All ten inputs go to Constant.REGIST_URL in the order received, password, md5Pw and the
        // caller-supplied sign included. Nothing is hashed or signed here, so the caller must
        // prepare those values. Work runs on a new thread, and the returned Disposable lets the
        // caller cancel it.
        return NetWorkManager.getRequest().register(Constant.REGIST_URL,appId, userName, password, email, account, platform, format,sign,md5Pw).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<UserBean10009>() {
                    @Override
                    public void accept(UserBean10009 userBean10009) throws Exception {
                        userCallback.success(userBean10009);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        userCallback.error((Exception) throwable);
                    }
                });
    }

}
