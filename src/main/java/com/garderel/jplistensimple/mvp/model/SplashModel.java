/*
 * Loads the ad-entry list from Constant.GET_AD_ENTRY_ALL and passes the list, or the error, to the
 * callback on the Android main thread.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.view.SplashContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashModel implements SplashContract.SplashModel{
    @Override
    public Disposable getAdEntryAll(String device, int appId, String platform, SplashContract.Callback callback) {
       // Arguments keep the caller's order, device, appId, platform. The request runs on a new
       // thread, and disposing the returned Disposable stops the callback from firing.
       return  NetWorkManager.getRequest().getAdEntryAll(Constant.GET_AD_ENTRY_ALL,device,appId,platform).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AdEntryBean>>() {
           @Override
           public void accept(List<AdEntryBean> adEntryBeans) throws Exception {
               callback.success(adEntryBeans);
           }
       }, new Consumer<Throwable>() {
           @Override
           public void accept(Throwable throwable) throws Exception {
               callback.error((Exception) throwable);
           }
       });
    }
}
