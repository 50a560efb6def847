/*
 * Wraps both OralCollectApi calls. Each method builds the full address from CommonConstant at call
 * time, so a changed host applies to the next request. The network work runs on the io scheduler
 * and results arrive on the Android main thread. Nothing is sent until the returned Observable is
 * subscribed. NetWorkManager.init must have run before, because getApi uses the Retrofit it
 * stores.
 */
package com.example.oralshow.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.mvp.model.bean.OralShowCollectBean;
import com.example.oralshow.mvp.model.bean.OralUpdateCollectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The collect requests, answered on the main thread. The hosts come from CommonConstant so that
 * they follow the server address setting.
 */
public class OralCollectModel {

    public Observable<OralShowCollectBean> getCollect(String sign, String topic, String appid, String sentenceFlg,
                                                      String userId, String format) {
        // getApi creates a new service proxy on every call.
        return NetWorkManager.getInstance().getApi()
                .getCollect(CommonConstant.CMS_URL + "/dataapi/jsp/getCollect.jsp", sign, topic, appid, sentenceFlg, userId, format)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OralUpdateCollectBean> updateCollect(String uid, String voaId, String groupName, String sentenceId,
                                                           int sentenceFlg, String appid, String type, String topic, String format) {
        // The update goes to APPS_URL, while the list comes from CMS_URL.
        return NetWorkManager.getInstance().getApi()
                .updateCollect(CommonConstant.APPS_URL + "/oralapi/updateCollect.jsp", uid, voaId, groupName, sentenceId,
                        sentenceFlg, appid, type, topic, format)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
