/*
 * Requests a domain update check through MeModel and reports the outcome to MeContract.MeView,
 * registering the subscription through addSubscribe.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.MeModel;
import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.view.MeContract;

import java.net.UnknownHostException;

public class MePresenter extends BasePresenter<MeContract.MeView, MeContract.MeModel> implements MeContract.MePresenter {
    @Override
    protected MeContract.MeModel initModel() {
        return new MeModel();
    }


    @Override
    public void getDomain(int appId, String appName, final String sign) {
        addSubscribe(model.getDomain(appId, appName, sign, new MeContract.Callback() {
            @Override
            public void success(DomainBean domainBean) {
                // Both conditions must hold: result 201 with updateflg 1 sends the bean to the
                // view. Any other combination, such as result 201 with updateflg 0, only shows the
                // completion toast.
                if (domainBean.getResult() == 201 && domainBean.getUpdateflg() == 1) {
                    view.domainComplete(domainBean);
                } else {
                    view.toast("更新完成");
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }
}
