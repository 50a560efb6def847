/*
 * Declares the MVP contract for WeChat-based login in three requests: fetching a mini-program
 * token, resolving a user id, and loading the user's profile. Each model method takes a callback
 * and returns an RxJava Disposable, while the presenter methods take the same arguments minus the
 * callback. The first two requests share Callback and its WxLoginBean result, and the last one
 * reports through UserCallback.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.WxLoginBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface WxLoginContract {

    // Model 层 实现类 申明
    interface WxLoginModel extends BaseModel {
        Disposable getWxAppletToken(String url, String appId, String appSecret, String js_code, String grantType, Callback callback);
        Disposable getUidByToken(String server, String openId, String main_api, String openId1, String username, String mobile, Callback callback);
        Disposable getUserInfo(String appId, String userId, String from ,String id, String platform, String token,
                               String sign, UserCallback callback);
    }

    // Presenter 层 实现类 申明
    interface WxLoginPresenter extends IBasePresenter<WxLoginView> {
        void getWxAppletToken(String url, String appId, String appSecret, String js_code, String grantType);
        void getUidByToken(String server, String openId, String main_api, String openId1, String username, String mobile);
        void getUserInfo(String appId, String userId, String from ,String id, String platform, String token,
                         String sign);
    }


    interface Callback {
        void success(WxLoginBean wxLoginBean);

        void error(Exception e);
    }

    interface UserCallback {
        void success(UserInfoResponse userInfoResponse);

        void error(Exception e);
    }

    // View 层 实现类 申明
    interface WxLoginView extends LoadingView {

        void getWxAppletToken(WxLoginBean wxLoginBean);
        void getUidByToken(WxLoginBean wxLoginBean);
        /**
         * Takes the token as a separate argument, because UserCallback.success carries only the
         * UserInfoResponse; the token therefore has to come from somewhere other than that
         * callback.
         */
        void getUserInfo(UserInfoResponse userInfoResponse, String token);

    }
}
