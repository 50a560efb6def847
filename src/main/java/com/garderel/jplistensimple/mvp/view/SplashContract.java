/*
 * Contract for the splash screen's ad fetch. The model passes the full AdEntryBean list to its
 * callback and returns a Disposable to the caller. The view receives a single AdEntryBean, so the
 * presenter has to pick one entry from the list. Arguments follow the plist, ver, channel order.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SplashContract {
    interface SplashModel extends BaseModel {
        Disposable getAdEntryAll(String plist, int ver, String channel, Callback callback);
    }

    interface Callback {
        void success(List<AdEntryBean> dataBeanList);

        void error(Exception e);
    }

    interface SplashView extends LoadingView {
        void getAdEntryAllComplete(AdEntryBean adEntryBean);


    }

    interface SplashPresenter extends IBasePresenter<SplashView> {
        void getAdEntryAll(String plist, int ver, String channel);
    }
}
