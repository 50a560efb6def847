/*
 * Turns the WeChat applet token, uid-by-token and user-info calls into view updates. Each method
 * hands its arguments to the WxLoginModel from initModel and passes the returned Disposable to
 * addSubscribe, so detachView cancels pending replies. The two token calls send success straight
 * to the view and failures to the shared Callback toast. getUserInfo also shows and hides a
 * loading indicator.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.WxLoginModel;
import com.garderel.jplistensimple.mvp.model.bean.WxLoginBean;
import com.garderel.jplistensimple.mvp.view.WxLoginContract;

/**
 * Presenter for the WeChat applet sign-in calls and the user info read after paying.
 */
public class WxLoginPresenter extends BasePresenter<WxLoginContract.WxLoginView, WxLoginContract.WxLoginModel>
        implements WxLoginContract.WxLoginPresenter {

    @Override
    protected WxLoginContract.WxLoginModel initModel() {
        return new WxLoginModel();
    }

    @Override
    public void getWxAppletToken(String url, String appId, String appSecret, String js_code, String grantType) {
        // Only success is written here; error comes from the inner Callback class.
        addSubscribe(model.getWxAppletToken(url, appId, appSecret, js_code, grantType, new Callback() {
            @Override
            public void success(WxLoginBean wxLoginBean) {
                // view is read when the reply arrives. detachView clears the subscriptions before
                // setting view to null, so a disposed request never gets this far.
                view.getWxAppletToken(wxLoginBean);
            }
        }));
    }

    @Override
    public void getUidByToken(String server, String openId, String main_api, String openId1, String username, String mobile) {
        addSubscribe(model.getUidByToken(server, openId, main_api, openId1, username, mobile, new Callback() {
            @Override
            public void success(WxLoginBean wxLoginBean) {
                view.getUidByToken(wxLoginBean);
            }
        }));
    }

    @Override
    public void getUserInfo(String appId, String userId, String from, String id, String platform, String token, String sign) {
        // showLoading gets null for its text. Both callback paths below call hideLoading, so the
        // indicator never stays up.
        view.showLoading(null);
        addSubscribe(model.getUserInfo(appId, userId, from, id, platform, token, sign, new WxLoginContract.UserCallback() {
            @Override
            public void success(UserInfoResponse userInfoResponse) {
                // Any result other than "201" counts as failure; for example, "200" still shows
                // the toast.
                view.hideLoading();
                // The response does not carry the uid; the caller's token (its uid) goes with it.
                if ("201".equals(userInfoResponse.result)) view.getUserInfo(userInfoResponse, token);
                else view.toast("请求失败");
            }

            @Override
            public void error(Exception e) {
                view.hideLoading();
                view.toast("请求失败");
            }
        }));
    }

    /** Token calls: errors end the attempt with a toast. */
    private abstract class Callback implements WxLoginContract.Callback {
        /**
         * Not static, so it reads the presenter's current view field when the error arrives.
         */
        @Override
        public void error(Exception e) {
            view.toast("请求失败");
        }
    }
}
