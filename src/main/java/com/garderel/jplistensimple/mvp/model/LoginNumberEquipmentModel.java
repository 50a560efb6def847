/*
 * Issues a registration-check request and a user-info request, and forwards each single result or
 * error to the matching contract callback on the Android main thread. Each method returns the
 * Disposable of its subscription, so the caller owns cancelling it.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.view.LoginNumberEquipmentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginNumberEquipmentModel implements LoginNumberEquipmentContract.LoginNumberEquipmentModel {
    @Override
    public Disposable checkRegister(String phoneNumber, int appId, String registerIpAddress, String registeredDeviceNumber, String registrationSource, String gpsLocation, LoginNumberEquipmentContract.Callback callback) {

        // Unlike the other request here, this one subscribes on Schedulers.io(), which reuses
        // pooled threads instead of starting a new thread per call. No address argument is passed.
        return NetWorkManager.getRequest().checkRegister(phoneNumber, appId, registerIpAddress, registeredDeviceNumber, registrationSource, gpsLocation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserBean10009>() {
            @Override
            public void accept(UserBean10009 userListInfo) throws Exception {
                callback.success(userListInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.error((Exception) throwable);
            }
        });
    }

    @Override
    public Disposable getUserInfo( String uid,String appId, String platform, String format,String id ,String key1,String key2,  LoginNumberEquipmentContract.UserCallback userCallback) {
        // The address is CommonConstant.API_COM_CN_URL plus a fixed path, and the seven string
        // arguments go to the request in the order received. VipCenterModel issues the same
        // request.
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
