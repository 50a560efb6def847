/*
 * Loads a page of the user's action records through MyWalletModel and hands them to
 * MyWalletContract.MyWalletView together with the requested page number.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.MyWalletModel;
import com.garderel.jplistensimple.mvp.model.bean.RewardBean;
import com.garderel.jplistensimple.mvp.view.MyWalletContract;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.MyWalletView, MyWalletContract.MyWalletModel> implements MyWalletContract.MyWalletPresenter {
    @Override
    protected MyWalletContract.MyWalletModel initModel() {
        return new MyWalletModel();
    }

    @Override
    public void getUserActionRecord(final int userId, final int page, int howLong, String sign) {
        addSubscribe(model.getUserActionRecord(userId, page, howLong, sign, new MyWalletContract.WalletCallback() {
            @Override
            public void success(RewardBean rewardBean) {
                // Only result 200 delivers data. Other results make no view call.
                if (rewardBean.getResult()==200)view.wallet(page,rewardBean.getData());
            }

            @Override
            public void error(Exception e) {
                // Failures still call wallet, with null data, so the view must accept null for
                // that page.
                view.wallet(page,null);
            }
        }));
    }
}
