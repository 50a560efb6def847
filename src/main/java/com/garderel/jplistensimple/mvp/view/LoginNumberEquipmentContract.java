/*
 * Contract for the login screen, which checks a phone number's registration and loads user info.
 * Each model call takes the request parameters plus a callback and returns a Disposable. The
 * presenter's checkRegister signature differs from the model's: a flag and a single string stand
 * where the model takes phone, type and extra.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface LoginNumberEquipmentContract {

    interface LoginNumberEquipmentModel extends BaseModel {

        Disposable getUserInfo(String version, String channel, String sign, String token, String myid, String result, String apptype, UserCallback callback);


        Disposable checkRegister(String phone, int type, String version, String channel, String sign, String extra, Callback callback);

    }


    /**
     * VipCenterPresenter also implements this interface, because VipCenterModel's getUserInfo
     * requires this exact type.
     */
    interface UserCallback {
        void success(UserInfoResponse userInfoResponse);

        void error(Exception e);
    }

    interface Callback {
        void success(UserBean10009 userBean);

        void error(Exception e);
    }

    interface LoginNumberEquipmentView extends LoadingView {
        void getUserInfo(UserInfoResponse userInfoResponse, String flag);

        void checkRegister(UserBean10009 userBean);
    }

    interface LoginNumberEquipmentPresenter extends IBasePresenter<LoginNumberEquipmentView> {
        void getUserInfo(String version, String channel, String sign, String token, String myid, String result, String apptype);

        void checkRegister(int flag, String str, String version, String channel, String sign);
    }
}
