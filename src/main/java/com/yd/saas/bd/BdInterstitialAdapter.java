/*
 * Adapter for Baidu express interstitial ads, registered under "百度_2" when the SDK class is
 * present. handle reports the request and initializes the SDK. It takes iad from
 * adSource.baiduAdManager for SDK-bid sources or creates a new ad on tagid, attaches one listener,
 * then loads either by token or plainly. The listener sets isIntersReady, reports response,
 * display and click, and forwards close and failure. The show methods clear isIntersReady, while
 * biddingResult and destroy act on the same iad.
 */
package com.yd.saas.bd;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.yd.saas.base.adapter.AdViewAdRegistry;
import com.yd.saas.base.adapter.AdViewInterstitialAdapter;
import com.yd.saas.base.rest.ReportHelper;
import com.yd.saas.base.widget.ErrorInfo;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * 百度插屏加载操作封装
 */
public class BdInterstitialAdapter extends AdViewInterstitialAdapter {

    /**
     * Boot time at request, subtracted in onADLoaded to get the response time.
     */
    private long reqTime;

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

    public static void load(AdViewAdRegistry registry) {
        try {
            Class.forName("com.baidu.mobads.sdk.api.ExpressInterstitialAd");
            registry.registerClass("百度_2", BdInterstitialAdapter.class);
        } catch (ClassNotFoundException e) {
            Timber.e(e);
        }
    }

    @Override
    public void handle() {
        Timber.d("handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, adSource, 1);
        reqTime = DeviceUtil.getBootTime();
        BdAdManagerHolder.init(activityRef.get(), adSource.app_id);
        // SDK-bid sources start the sdkBidTimeHandler timeout with adSource.timeout as the delay
        // and use the ad the source already built.
        if (adSource.isSDKBidAd) {
            isSdkBidAd = true;
            if (sdkBidTimeHandler != null) {
                sdkBidTimeHandler.sendEmptyMessageDelayed(0, adSource.timeout);
            }
            if (adSource.baiduAdManager != null && adSource.baiduAdManager instanceof ExpressInterstitialAd) {
                iad = (ExpressInterstitialAd) adSource.baiduAdManager;
            }
        } else {
            iad = new ExpressInterstitialAd(activityRef.get(), adSource.tagid);
        }
        // A stored manager of another type leaves iad unchanged, which is null on a fresh adapter.
        // In that case no listener is set and nothing loads.
        if (iad != null) {
            iad.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onADLoaded() {
                    // For example, reqTime 8000 and a boot time of 8450 at load give a
                    // responseTime of 450.
                    adSource.responseTime = DeviceUtil.getBootTime() - reqTime;
                    ReportHelper.getInstance().reportResponse(key, uuid, adSource);
                    isIntersReady = true;

                    // The C2S price comes from the SDK's eCPM string, so "200" gives 200. A
                    // non-numeric value is logged and the old price is kept.
                    if (adSource.isC2SBidAd && iad != null) {
                        try {
                            adSource.price = Integer.parseInt(iad.getECPMLevel());
                        } catch (NumberFormatException e) {
                            Timber.e(e);
                        }
                    }
                    onYdAdSuccess();
                }

                @Override
                public void onAdCacheSuccess() {

                }

                @Override
                public void onAdCacheFailed() {

                }

                @Override
                public void onAdClick() {
                    ReportHelper.getInstance().reportClick(key, uuid, adSource);
                    onYdAdClick("");
                }

                @Override
                public void onAdClose() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                // A load failure drops the SDK code and reports -1, while onNoAd below passes the
                // SDK's code through.
                @Override
                public void onAdFailed(int i, String s) {
                    disposeError(new YdError(-1, s));
                }

                @Override
                public void onNoAd(int i, String s) {
                    disposeError(new YdError(i, s));
                }

                @Override
                public void onADExposed() {
                    ReportHelper.getInstance().reportDisplay(key, uuid, adSource);
                    if (listener != null) {
                        listener.onAdDisplay();
                    }
                }

                // Exposure failure goes straight to the listener, bypassing disposeError and
                // onFailed.
                @Override
                public void onADExposureFailed() {
                    if (listener != null) {
                        listener.onAdFailed(new YdError(-1, "Baidu AD Exposure Failed"));
                    }
                }

                @Override
                public void onLpClosed() {
                }

            });
            // Picks the load call by the same isSDKBidAd flag that chose iad, so a bid ad is
            // loaded with its token.
            if (adSource.isSDKBidAd) {
                iad.loadBiddingAd(adSource.token);
            } else {
                iad.load();
            }
        }

    }

    /**
     * Only C2S sources with a non-null iad answer the SDK. A win sends secondPrice as the "ecpm"
     * string, so 90 gives "90"; a loss sends reason 203.
     */
    @Override
    public void biddingResult(boolean isWinner, int price, int secondPrice, int advId) {
        Timber.d("biddingResult, isWinner: %s, price: %s, secondPrice: %s, advId: %s", isWinner, price, secondPrice, advId);
        if (adSource != null && adSource.isC2SBidAd) {
            if (iad != null) {
                if (isWinner) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("ecpm", String.valueOf(secondPrice));
                    iad.biddingSuccess(map, new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean isWinning, String description, HashMap<String, Object> extData) {
                            Timber.d("onBiddingResult-win: " + isWinning + " msg: " + description);
                        }
                    });
                } else {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("reason", 203);
                    iad.biddingFail(map, new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean isWinning, String description, HashMap<String, Object> extData) {
                            Timber.d("onBiddingResult-loss: " + isWinning + " msg: " + description);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shared by handle, the listener's price read, bidding, showing and destroy. destroy releases
     * it through the SDK and then nulls it.
     */
    private ExpressInterstitialAd iad;

    @Override
    public void destroy() {
        super.destroy();
        if (iad != null) {
            iad.destroy();
            iad = null;
        }
    }

    @Override
    public void showInterstitialAd() {
        // Runs the base show first. The SDK show only happens when iad exists, and isIntersReady
        // is cleared right after it.
        super.showInterstitialAd();
        if (iad != null) {
            iad.show();
            isIntersReady = false;
        }
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        if (iad != null && activity != null) {
            iad.show(activity);
            isIntersReady = false;
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void resume() {

    }

}
