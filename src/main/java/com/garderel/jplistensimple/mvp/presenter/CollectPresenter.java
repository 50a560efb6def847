/*
 * Fetches and updates the user's collection through CollectModel and passes the outcomes to
 * CollectContract.CollectView. Each request goes to the model with an anonymous callback, and the
 * returned subscription is registered through addSubscribe. The callbacks use the view and model
 * fields that BasePresenter provides. Only result "200" is passed on to the view as data.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.CollectModel;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.view.CollectContract;

import java.net.UnknownHostException;

public class CollectPresenter extends BasePresenter<CollectContract.CollectView, CollectContract.CollectModel> implements CollectContract.CollectPresenter {

    @Override
    protected CollectContract.CollectModel initModel() {
        return new CollectModel();
    }

    @Override
    public void getCollect_wx(String appId, String sign, String userId, int page, int pageSize, int type) {
        addSubscribe(model.getCollect_wx(appId, sign, userId, page, pageSize, type, new CollectContract.CollectCallback() {
            @Override
            public void success(NewCollectBean newCollectBean) {
                // The result is compared as the string "200". Any other value only hides the
                // loading indicator, so the view gets no getCollectComplete call in that case.
                if (newCollectBean.getResult().equals("200")) {
                    view.getCollectComplete(newCollectBean);
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void error(Exception e) {
                // Loading is hidden for every failure, but the timeout toast appears only for
                // UnknownHostException.
                view.hideLoading();
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }

    @Override
    public void updateCollect_wx(String userId, String voaId, int appId, String sign, int voaType, final String type, String token) {
        addSubscribe(model.updateCollect_wx(userId, voaId, appId, sign, voaType, type, token, new CollectContract.UpdateCallback() {
            @Override
            public void success(UCollectBean bean) {
                // type and voaId are handed back with the bean so the view can tell which item
                // changed and how. A result other than "200" produces no view call at all.
                if (bean.getResult().equals("200")) {
                    view.updateCollectComplete(bean, type, voaId);
                }
            }

            @Override
            public void error(Exception e) {
                // Unlike getCollect_wx, every error shows the timeout toast, whatever the
                // exception type.
                view.toast("请求超时");
            }
        }));
    }
}
