/*
 * Fetches the splash-screen ad through SplashModel and passes the first entry to
 * SplashContract.SplashView when its result is "1".
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.SplashModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.view.SplashContract;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView, SplashContract.SplashModel> implements SplashContract.SplashPresenter {
    @Override
    protected SplashContract.SplashModel initModel() {
        return new SplashModel();
    }

    @Override
    public void getAdEntryAll(String appId, int versionId, String timestr) {
        addSubscribe(model.getAdEntryAll(appId, versionId, timestr, new SplashContract.Callback() {
            @Override
            public void success(List<AdEntryBean> list) {
                // An empty list does nothing. Only list.get(0) is examined, so later entries never
                // reach the view.
                if (list.size() == 0) {
                } else {
                    AdEntryBean bean = list.get(0);
                    if (bean.getResult().equals("1")) {
                        view.getAdEntryAllComplete(bean);
                    }
                }
            }

            @Override
            public void error(Exception e) {
            }
        }));
    }
}
