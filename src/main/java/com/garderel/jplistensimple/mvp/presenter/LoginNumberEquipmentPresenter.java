/*
 * Checks a mobile number's registration and fetches user info for the login screen through
 * LoginNumberEquipmentModel, reporting to its view. Both calls are registered through
 * addSubscribe. The check result goes to the view unfiltered. The user-info callback clears the
 * loading state on both success and failure, which pairs with a loading indicator shown before
 * getUserInfo is called.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.LoginNumberEquipmentModel;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.view.LoginNumberEquipmentContract;

import java.net.UnknownHostException;

public class LoginNumberEquipmentPresenter extends BasePresenter<LoginNumberEquipmentContract.LoginNumberEquipmentView, LoginNumberEquipmentContract.LoginNumberEquipmentModel>
        implements LoginNumberEquipmentContract.LoginNumberEquipmentPresenter {
    @Override
    protected LoginNumberEquipmentContract.LoginNumberEquipmentModel initModel() {
        return new LoginNumberEquipmentModel();
    }

    @Override
    public void checkRegister(int template, String mobile, String randcode, String mobile1, String sign) {
        // 10009 is fixed here rather than taken from the parameters; the host follows the address setting.
        addSubscribe(model.checkRegister(CommonConstant.API_COM_CN_URL + "/v2/api.vendor", 10009, mobile, randcode, mobile1, sign, new LoginNumberEquipmentContract.Callback() {
            @Override
            public void success(UserBean10009 userBean10009) {
                // The response is forwarded without inspecting its result, so the view decides
                // what each code means.
                view.checkRegister(userBean10009);
            }

            @Override
            public void error(Exception e) {
                // Every error shows the timeout toast, and loading is not hidden here.
                view.toast("请求超时");
            }
        }));
    }

    @Override
    public void getUserInfo(String userId, String password, String appName, String iyubi, String appId, final String protocol, String sign) {
        addSubscribe(model.getUserInfo(userId, password, appName, iyubi, appId, protocol, sign, new LoginNumberEquipmentContract.UserCallback() {
            @Override
            public void success(UserInfoResponse userInfo) {
                // The callback keeps protocol and returns it with the user info. hideLoading runs
                // only after the view has handled the data.
                view.getUserInfo(userInfo,protocol);
                view.hideLoading();
            }

            @Override
            public void error(Exception e) {
                view.hideLoading();
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }
}
