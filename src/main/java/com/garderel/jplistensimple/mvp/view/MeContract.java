/*
 * Contract for the profile screen's single request. It fetches a DomainBean through the model's
 * callback and delivers it to the view through domainComplete. The presenter call matches the
 * model call without the callback, and the model returns a Disposable.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface MeContract {
    interface MeModel extends BaseModel {
        Disposable getDomain(int ts, String version, String channel, Callback callback);
       }

    interface Callback {
        void success(DomainBean domainBean);

        void error(Exception e);
    }

    interface MeView extends LoadingView {
        void domainComplete(DomainBean domainBean);
      }

    interface MePresenter extends IBasePresenter<MeView> {
        void getDomain(int ts, String version, String channel);
    }
}
