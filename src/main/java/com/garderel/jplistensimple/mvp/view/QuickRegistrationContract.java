/*
 * Contract for quick registration. It has one model request that returns a Disposable and delivers
 * a UserBean10009 through UserCallback, and the view receives that bean in registerComplete. The
 * presenter's register calls its fourth and last parameters token and extra, where the model calls
 * them result and result1, and the model takes the callback as its final argument.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface QuickRegistrationContract {

    interface QuickRegistrationModel extends BaseModel {

        Disposable register(int ts, String version, String channel, String result, String myid, int aptype, String clazz, String stype, String result1, UserCallback callback);



    }
    interface UserCallback {
        void success(UserBean10009 userBean);

        void error(Exception e);
    }

    interface QuickRegistrationView extends LoadingView {
        void registerComplete(UserBean10009 userBean);

    }

    interface QuickRegistrationPresenter extends IBasePresenter<QuickRegistrationContract.QuickRegistrationView> {
        void register(int ts, String version, String channel, String token, String myid, int aptype, String clazz, String stype,   String extra);



    }
}
