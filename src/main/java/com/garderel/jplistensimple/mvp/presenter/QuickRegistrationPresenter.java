/*
 * Submits a quick registration through QuickRegistrationModel and turns the server's result code
 * into either a completed registration or a toast on QuickRegistrationView. The request is
 * registered with addSubscribe.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.QuickRegistrationModel;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.view.QuickRegistrationContract;

import java.net.UnknownHostException;

public class QuickRegistrationPresenter extends BasePresenter<QuickRegistrationContract.QuickRegistrationView, QuickRegistrationContract.QuickRegistrationModel>
        implements QuickRegistrationContract.QuickRegistrationPresenter {

    @Override
    protected QuickRegistrationContract.QuickRegistrationModel initModel() {
        return new QuickRegistrationModel();
    }

    @Override
    public void register(int template, String randcode, String mobile1, String sign, String email, int user_type, String org, String org_id, String oldUserId) {
        addSubscribe(model.register(template, randcode, mobile1, sign, email, user_type, org, org_id, oldUserId, new QuickRegistrationContract.UserCallback() {
            @Override
            public void success(UserBean10009 userBean10009) {
                // Result "111" completes the registration and "115" shows the already-registered
                // toast. Any other code shows the server's own text from getMessage().
                if (userBean10009.getResult().equals("111")){
                    view.registerComplete(userBean10009);
                }else if (userBean10009.getResult().equals("115")) {
                    view.toast("此号码已注册");
                }else {
                    view.toast(userBean10009.getMessage());
                }
            }

            @Override
            public void error(Exception e) {
                // Only UnknownHostException is reported. Other errors are ignored.
                if (e instanceof UnknownHostException){
                    view.toast("请求超时");
                }
            }
        }));
    }
}
