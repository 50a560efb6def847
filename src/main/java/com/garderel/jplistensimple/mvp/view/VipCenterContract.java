/*
 * Contract for the VIP center screen, which VipCenterPresenter implements. The model's getUserInfo
 * takes LoginNumberEquipmentContract.UserCallback rather than the UserCallback declared here, so
 * that is the type the presenter implements. The view's getUserInfo receives the response plus a
 * flag, which the presenter fills with myid.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface VipCenterContract {
    interface VipCenterModel extends BaseModel {

        Disposable getUserInfo(String version, String channel, String sign, String token, String myid, String result, String apptype, LoginNumberEquipmentContract.UserCallback callback);


    }

    interface UserCallback {
        void success(UserInfoResponse userInfoResponse);

        void error(Exception e);
    }


    interface VipCenterView extends LoadingView {
        void getUserInfo(UserInfoResponse userInfoResponse,String flag);


    }

    interface VipCenterPresenter extends IBasePresenter<VipCenterView> {
        void getUserInfo(String version, String channel, String sign, String token, String myid, String result, String apptype);

    }
}
