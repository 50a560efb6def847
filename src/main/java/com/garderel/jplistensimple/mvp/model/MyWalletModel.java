/*
 * Sends page, pageSize, recordType and ops to Constant.GET_USER_ACTION_RECORD on a new thread. The
 * result or error reaches the callback on the Android main thread, and the returned Disposable
 * lets the caller stop delivery.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.mvp.view.MyWalletContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyWalletModel implements MyWalletContract.MyWalletModel {
    @Override
    public Disposable getUserActionRecord(int page, int pageSize, int recordType, String ops, MyWalletContract.WalletCallback callback) {
        return NetWorkManager.getRequest().getUserActionRecord(Constant.GET_USER_ACTION_RECORD, page, pageSize, recordType, ops).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::success, throwable -> callback.error((Exception) throwable));
    }
}
