package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.mvp.view.WxLoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Calls for the WeChat applet sign-in and the user info after paying. Arguments go on in order;
 * the token calls have one query fewer than ApiServer, which stays unset. Results arrive on the main thread.
 */
public class WxLoginModel implements WxLoginContract.WxLoginModel {

    @Override
    public Disposable getWxAppletToken(String url, String appId, String appSecret, String js_code, String grantType, WxLoginContract.Callback callback) {
        return NetWorkManager.getRequest().getWxAppletToken(url, appId, appSecret, js_code, grantType, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, t -> callback.error((Exception) t));
    }

    @Override
    public Disposable getUidByToken(String server, String openId, String main_api, String openId1, String username, String mobile, WxLoginContract.Callback callback) {
        return NetWorkManager.getRequest().getUidByToken(server, openId, main_api, openId1, username, mobile, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, t -> callback.error((Exception) t));
    }

    @Override
    public Disposable getUserInfo(String appId, String userId, String from, String id, String platform, String token, String sign, WxLoginContract.UserCallback callback) {
        // Same endpoint and argument order as VipCenterModel.getUserInfo.
        return NetWorkManager.getRequest().getUserInfo(CommonConstant.API_COM_CN_URL + "/v2/api.example", appId, userId, from, id, platform, token, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, t -> callback.error((Exception) t));
    }
}
