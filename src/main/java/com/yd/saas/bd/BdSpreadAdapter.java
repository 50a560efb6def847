/*
 * Requests and shows a splash ad through the Baidu SDK's SplashAd, in one of two modes chosen in
 * handle(). In SDK-bid mode it attaches a proxy listener to a BaiduSplashAdListener already on
 * adSource and loads the SplashAd stored there with adSource.token. Otherwise it builds a new
 * SplashAd wired to bdSplashListener and calls load(). Both paths behave the same on success: they
 * record the response time, report it and pass the ad's show method to setAdView. On present they
 * optionally hide the skip text, notify and report the display, and failures go through
 * disposeError into onFailed. The shared splashNewBDAd field is later used by biddingResult and
 * destroy.
 */
package com.yd.saas.bd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.yd.saas.base.adapter.AdViewAdRegistry;
import com.yd.saas.base.adapter.AdViewSpreadAdapter;
import com.yd.saas.base.bidding.BaiduSplashAdListener;
import com.yd.saas.base.rest.ReportHelper;
import com.yd.saas.base.widget.ErrorInfo;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class BdSpreadAdapter extends AdViewSpreadAdapter {
    /**
     * Null until handle() assigns it on either path, and null again after destroy(). biddingResult
     * and onADLoaded check it before use.
     */
    private SplashAd splashNewBDAd;
    /**
     * Boot time taken just before loading; onADLoaded subtracts it, so a request at 10000 ms
     * loaded at 10450 ms gives a responseTime of 450.
     */
    private long reqTime;

    /**
     * Sent as the string "3000" in the "timeout" extra, and only on the non-bid path; the bid path
     * schedules adSource.timeout instead.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Callbacks for the non-bid path only; the bid path installs an equivalent proxy listener in
     * handle().
     */
    private SplashInteractionListener bdSplashListener = new SplashInteractionListener() {
        @Override
        public void onAdPresent() {
            Timber.d("onADPresent");

            // Hiding only runs when skip is "A". Throwable is caught so that a failure while
            // walking the views cannot stop the display notification and report below.
            if (adSource.skip.equals("A")) {
                try {
                    //隐藏百度的跳过按钮
                    hideBDJumpView(viewGroup);
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }
            if (listener != null) {
                listener.onAdDisplay(adSource);
            }
            // The display is reported whether or not a listener is attached.
            ReportHelper.getInstance().reportDisplay(key, uuid, adSource);

        }

        //广告即将消失时的回调
        @Override
        public void onAdDismissed() {
            Timber.d("onADDismissed");
            if (listener != null) {
                listener.onAdClose();
            }
        }

        //加载广告失败的回调
        @Override
        public void onAdFailed(String arg0) {
            Timber.d("onNoAD");
            disposeError(new YdError(arg0));
        }

        //广告请求成功回调
        @Override
        public void onADLoaded() {
            adSource.responseTime = DeviceUtil.getBootTime() - reqTime;
            ReportHelper.getInstance().reportResponse(key, uuid, adSource);

            // Only C2S ads take the price from the SDK's eCPM level, e.g. "350" becomes 350; if
            // the text is not an integer, the previous price is kept.
            if (adSource.isC2SBidAd && splashNewBDAd != null) {
                //c2s更新价格
                try {
                    adSource.price = Integer.parseInt(splashNewBDAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
            }
            // Does not show at once: setAdView receives no view and the ad's show method to call.
            setAdView(null, splashNewBDAd::show);
        }

        //广告点击回调
        @Override
        public void onAdClick() {
            Timber.d("onADClicked");
            ReportHelper.getInstance().reportClick(key, uuid, adSource);
            onYdAdClick("");
        }

        @Override
        public void onAdExposed() {
            Timber.d("onAdExposed");
        }

        @Override
        public void onAdSkip() {
            Timber.d("onAdSkp");
        }

        @Override
        public void onAdCacheSuccess() {
            Timber.d("onAdCacheSuccess");
        }

        @Override
        public void onAdCacheFailed() {
            Timber.d("onAdCacheFailed");
        }

        @Override
        public void onLpClosed() {

        }


    };

    /**
     * Registers under this key only when the SplashAd class can be loaded; without the SDK the
     * exception is logged and the adapter stays unregistered.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            Class.forName("com.baidu.mobads.sdk.api.SplashAd");
            registry.registerClass("百度_7", BdSpreadAdapter.class);
        } catch (ClassNotFoundException e) {
            Timber.e(e);
        }
    }

    @Override
    public void biddingResult(boolean isWinner, int price, int secondPrice, int advId) {
        Timber.d("biddingResult, isWinner: %s, price: %s, secondPrice: %s, advId: %s",
                isWinner, price, secondPrice, advId);
        // Bidding feedback is only sent for C2S ads whose SplashAd exists, which includes not
        // after destroy().
        if (adSource == null || !adSource.isC2SBidAd || splashNewBDAd == null) {
            return;
        }
        if (isWinner) {
            // On a win the SDK is told the second price as a string "ecpm", e.g. price 500 and
            // secondPrice 420 sends "420".
            LinkedHashMap<String, Object> extra = new LinkedHashMap<>();
            extra.put("ecpm", String.valueOf(secondPrice));
            splashNewBDAd.biddingSuccess(extra, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean success, String msg, HashMap<String, Object> map) {
                    Timber.d("onBiddingResult-win: " + success + " msg: " + msg);
                }
            });
        } else {
            LinkedHashMap<String, Object> extra = new LinkedHashMap<>();
            // A loss always sends the same fixed reason code, whatever the prices were.
            extra.put("reason", 203); // 竞价失败的原因
            splashNewBDAd.biddingFail(extra, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean success, String msg, HashMap<String, Object> map) {
                    Timber.d("onBiddingResult-loss: " + success + " msg: " + msg);
                }
            });
        }
    }

    /**
     * Copies ad id, tag id, error code and message into an ErrorInfo for onFailed. adSource is
     * dereferenced, so it must be set before any error is reported.
     */
    @Override
    protected void disposeError(YdError error) {
        Timber.d("disposeError: %s", error.toString());
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.adv_id = String.valueOf(adSource.adv_id);
        errorInfo.tagid = adSource.tagid;
        errorInfo.code = String.valueOf(error.getCode());
        errorInfo.msg = error.getMsg();
        onFailed(errorInfo);
    }

    @Override
    public void handle() {
        Timber.d("handle");


        // Nothing loads unless the config is ready. The request is reported before the context and
        // listener check, so a missing context still leaves a reported request with no load.
        if (isConfigDataReady()) {
            ReportHelper.getInstance().reportRequest(key, uuid, adSource, 1);
            Context activity = getContext();
            if (activity != null && this.listener != null) {
                reqTime = DeviceUtil.getBootTime();
                // Runs before either path creates or loads a SplashAd.
                BdAdManagerHolder.init(activity, adSource.app_id);


                //竞价广告
                if (adSource.isSDKBidAd) {
                    //竞价广告超时
                    isSdkBidAd = true;
                    // The bid timeout uses adSource.timeout and is only scheduled when the handler
                    // exists.
                    if (sdkBidTimeHandler != null) {
                        sdkBidTimeHandler.sendEmptyMessageDelayed(0, adSource.timeout);
                    }

                    // The proxy is only installed on a BaiduSplashAdListener; instanceof already
                    // rules out null.
                    if (adSource.baiduAdListener != null && adSource.baiduAdListener instanceof BaiduSplashAdListener) {
                        ((BaiduSplashAdListener) adSource.baiduAdListener).setProxyListener(new BaiduSplashAdListener.ProxyBaiduSplashListener() {
                            @Override
                            public void onAdPresent() {
                                if (adSource.skip.equals("A")) {
                                    try {
                                        //隐藏百度的跳过按钮
                                        hideBDJumpView(viewGroup);
                                    } catch (Throwable e) {
                                        Timber.e(e);
                                    }
                                }
                                Timber.d("onADPresent");
                                if (listener != null) {
                                    listener.onAdDisplay(adSource);
                                }
                                ReportHelper.getInstance().reportDisplay(key, uuid, adSource);
                            }

                            @Override
                            public void onAdExposed() {
                                Timber.d("onAdExposed");
                            }

                            @Override
                            public void onAdDismissed() {
                                Timber.d("onADDismissed");
                                if (listener != null) {
                                    listener.onAdClose();
                                }
                            }

                            @Override
                            public void onAdSkip() {
                                Timber.d("onAdSkip");
                            }

                            @Override
                            public void onAdClick() {
                                Timber.d("onADClicked");
                                ReportHelper.getInstance().reportClick(key, uuid, adSource);
                                onYdAdClick("");
                            }

                            @Override
                            public void onAdCacheSuccess() {
                                Timber.d("onADCacheSuccess");
                            }

                            @Override
                            public void onAdCacheFailed() {
                                Timber.d("onADCacheFailed");
                            }

                            @Override
                            public void onADLoaded() {
                                Timber.d("onADLoaded");
                                //广告加载成功的回调
                                adSource.responseTime = DeviceUtil.getBootTime() - reqTime;
                                ReportHelper.getInstance().reportResponse(key, uuid, adSource);

                                setAdView(null, splashNewBDAd::show);
                            }

                            @Override
                            public void onAdFailed(String arg0) {
                                //加载广告失败的回调
                                Timber.d("onNoAD");
                                disposeError(new YdError(arg0));
                            }

                            @Override
                            public void onLpClosed() {

                            }
                        });
                    }
                    // splashNewBDAd is only assigned when the manager is a SplashAd; otherwise no
                    // bidding load is started here.
                    if (adSource.baiduAdManager != null && adSource.baiduAdManager instanceof SplashAd) {

                        splashNewBDAd = (SplashAd) adSource.baiduAdManager;
                        splashNewBDAd.loadBiddingAd(adSource.token);
                    }
                } else {

                    // Extras are passed as strings, including the boolean flags.
                    RequestParameters requestParameters = new RequestParameters.Builder()
                            .addExtra("timeout", String.valueOf(AD_TIME_OUT))
                            .addExtra("fetchAd", "false")
                            .addExtra("displayDownloadInfo", "true")
                            .build();

                    splashNewBDAd = new SplashAd(getActivity(), adSource.tagid, requestParameters, bdSplashListener);
                    splashNewBDAd.load();
                }
            }

        }
    }

    /**
     * Nothing to resume for a splash ad.
     */
    @Override
    public void resume() {
    }

    /**
     * Runs base cleanup first, then releases the SDK ad and clears the field so later bidding or
     * load callbacks skip it.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashNewBDAd != null) {
            splashNewBDAd.destroy();
            splashNewBDAd = null;
        }
    }

    /**
     * After the base timeout handling, reports a timeout error with code 7423 through the same
     * disposeError path as SDK failures.
     */
    @Override
    public void requestTimeout() {
        super.requestTimeout();

        disposeError(new YdError(7423, "bdspread" + "超时"));
    }

    /**
     * Returns for any view that is not a ViewGroup. Otherwise it scans every descendant from
     * DeviceUtil.getAllChildren and sets GONE on each TextView whose text contains "跳过", so it
     * takes up no layout space.
     */
    private void hideBDJumpView(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ArrayList<View> allChildren = DeviceUtil.getAllChildren(view);
        for (int i = 0; i < allChildren.size(); i++) {
            final View child = allChildren.get(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (tv.getText().toString().contains("跳过")) {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }
}
