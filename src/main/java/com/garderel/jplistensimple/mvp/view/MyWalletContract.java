/*
 * Contract for the wallet screen's paged action-record request. The model reports a whole
 * RewardBean to its callback. The view receives only the bean's DataDTO list, together with the
 * int current value that the request also carries.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.RewardBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface MyWalletContract {
    interface MyWalletModel extends BaseModel {
        Disposable getUserActionRecord(int page, int  pageSize,int current,String channel, WalletCallback callback);
       }

    interface WalletCallback {
        void success(RewardBean rewardBean);

        void error(Exception e);
    }
    interface MyWalletView extends LoadingView {
        void wallet(int current,List<RewardBean.DataDTO> data);
      }

    interface MyWalletPresenter extends IBasePresenter<MyWalletContract.MyWalletView> {
        void getUserActionRecord(int page, int  pageSize,int current,String channel);
    }
}
