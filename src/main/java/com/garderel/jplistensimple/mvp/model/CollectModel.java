/*
 * Runs the two collection requests on a new thread and delivers results on the Android main thread
 * through CollectContract callbacks. Each method builds its address from CommonConstant.APPS_URL,
 * passes its arguments through unchanged and returns the Disposable so the caller can cancel;
 * after disposal neither callback fires.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.view.CollectContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CollectModel  implements CollectContract.CollectModel {

    /**
     * A reply goes to collectCallback.success and a failure from the request or parsing goes to
     * collectCallback.error, never both for one request.
     */
    @Override
    public Disposable getCollect_wx(String userId, String groupName, String type, int sentenceFlg, int pageNumber, int pageCounts, CollectContract.CollectCallback collectCallback) {
        return NetWorkManager.getRequest().getCollect_wx(CommonConstant.APPS_URL +"/iyuba/getCollect_wx.jsp",userId, groupName, type, sentenceFlg, pageNumber,pageCounts)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewCollectBean>() {
            @Override
            public void accept(NewCollectBean bean) throws Exception {
                collectCallback.success(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                collectCallback.error((Exception) throwable);
            }
        });
    }

    /**
     * Same flow as getCollect_wx, written with lambdas, against the update path.
     */
    @Override
    public Disposable updateCollect_wx(String userId, String voaId, int sentenceId, String groupName, int sentenceFlg, String type, String topic, CollectContract.UpdateCallback callback) {
        return NetWorkManager.getRequest().updateCollect_wx(CommonConstant.APPS_URL +"/voa/updateCollect_wx.jsp",userId, voaId, sentenceId, groupName, sentenceFlg, type, topic)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UCollectBean bean)->callback.success(bean),(Throwable throwable)-> callback.error((Exception) throwable));
    }
}
