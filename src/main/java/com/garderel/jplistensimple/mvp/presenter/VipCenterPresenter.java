/*
 * Requests user info through the model and relays it to the VIP center view, handing the request's
 * Disposable to addSubscribe. On success the view gets the response together with the caller's
 * myid, and then loading is hidden. On error loading is hidden, and a timeout toast appears only
 * for an UnknownHostException.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.VipCenterModel;
import com.garderel.jplistensimple.mvp.view.LoginNumberEquipmentContract;
import com.garderel.jplistensimple.mvp.view.VipCenterContract;

import java.net.UnknownHostException;

public class VipCenterPresenter extends BasePresenter<VipCenterContract.VipCenterView,VipCenterContract.VipCenterModel> implements VipCenterContract.VipCenterPresenter {
    @Override
    protected VipCenterContract.VipCenterModel initModel() {
        return new VipCenterModel();
    }

    @Override
    public void getUserInfo(String version, String channel, String sign, String token, String myid, String result, String apptype) {
        // VipCenterModel's getUserInfo expects the login contract's UserCallback type, so that
        // interface is implemented here.
        addSubscribe(model.getUserInfo(version, channel, sign, token, myid, result, apptype, new LoginNumberEquipmentContract.UserCallback() {
            @Override
            public void success(UserInfoResponse userInfoResponse) {
                view.getUserInfo(userInfoResponse,myid);
                view.hideLoading();
            }

            @Override
            public void error(Exception e) {
                view.hideLoading();
                // Any other exception type ends silently once the loading indicator is hidden.
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }
}
