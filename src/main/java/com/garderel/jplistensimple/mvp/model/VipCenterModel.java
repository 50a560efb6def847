/*
 * Requests user info and delivers the UserInfoResponse, or the failure, to the callback on the
 * Android main thread. It reuses the callback type from the login-by-number contract.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.view.LoginNumberEquipmentContract;
import com.garderel.jplistensimple.mvp.view.VipCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VipCenterModel implements VipCenterContract.VipCenterModel {
    @Override
    public Disposable getUserInfo(String uid,String appId, String platform, String format,String id ,String key1,String key2,  LoginNumberEquipmentContract.UserCallback userCallback) {
        // This call uses the same address, CommonConstant.API_COM_CN_URL plus a fixed path, and
        // the same argument order as getUserInfo in LoginNumberEquipmentModel. It runs on a new
        // thread, and the returned Disposable is the caller's to dispose.
        return NetWorkManager.getRequest().getUserInfo(CommonConstant.API_COM_CN_URL + "/v2/api.example", uid, appId, platform,format,id,key1,key2).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfoResponse>() {
            @Override
            public void accept(UserInfoResponse userInfoResponse) throws Exception {
                userCallback.success(userInfoResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                userCallback.error((Exception) throwable);
            }
        });
    }
}
