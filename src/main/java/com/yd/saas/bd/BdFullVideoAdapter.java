/*
 * Adapter for Baidu full-screen video ads, registered under "百度_13" when the SDK class is present.
 * handle reports the request, stamps the boot time and initializes the SDK, then takes one of two
 * paths. For SDK-bid sources it reuses the FullScreenVideoAd and listener already stored on
 * adSource and loads by token. Otherwise it builds its own ad on tagid and calls load. Both paths
 * route show, close, click, failure and load callbacks to the same reporting and listener calls,
 * and mFullScreenVideoAd is the shared handle that showRewardVideo, biddingResult and destroy act
 * on.
 */
package com.yd.saas.bd;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.yd.saas.base.adapter.AdViewAdRegistry;
import com.yd.saas.base.adapter.AdViewFullVideoAdapter;
import com.yd.saas.base.bidding.BaiduFullScreenAdListener;
import com.yd.saas.base.rest.ReportHelper;
import com.yd.saas.base.widget.ErrorInfo;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * 百度全屏视频封装
 */
public class BdFullVideoAdapter extends AdViewFullVideoAdapter {
    /**
     * Boot time at request. onAdLoaded subtracts it to get adSource.responseTime.
     */
    private long reqTime;

    /**
     * Set by handle, either from adSource.baiduAdManager or as a new instance, and cleared by
     * destroy. Load callbacks report success only while it is non-null.
     */
    public FullScreenVideoAd mFullScreenVideoAd;

    /**
     * Maps a YdError onto the source's adv_id and tagid and hands it to onFailed. Every SDK
     * failure callback in this adapter funnels through here.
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

    public static void load(AdViewAdRegistry registry) {
        try {
            Class.forName("com.baidu.mobads.sdk.api.FullScreenVideoAd");
            registry.registerClass("百度_13", BdFullVideoAdapter.class);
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
        // The application context is only checked for availability. A missing activity ends handle
        // with error -1 before any request is reported.
        Activity activity = getActivity();
        Context context = (activity != null) ? activity.getApplicationContext() : null;
        if (context == null) {
            disposeError(new YdError(-1, "KsRewardVideoAd context is null"));
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, adSource, 1);
        reqTime = DeviceUtil.getBootTime();
        BdAdManagerHolder.init(activityRef.get(), adSource.app_id);
        // SDK-bid path: starts the timeout message on sdkBidTimeHandler with adSource.timeout as
        // the delay, then works on objects the source already holds.
        if (adSource.isSDKBidAd) {
            isSdkBidAd = true;
            if (sdkBidTimeHandler != null) {
                sdkBidTimeHandler.sendEmptyMessageDelayed(0, adSource.timeout);
            }
            // The proxy is attached before loadBiddingAd, so callbacks from the stored Baidu
            // listener reach this adapter. If the stored listener is not a
            // BaiduFullScreenAdListener, nothing is attached and no load is started.
            if (adSource.baiduAdListener != null && adSource.baiduAdListener instanceof BaiduFullScreenAdListener) {
                ((BaiduFullScreenAdListener) adSource.baiduAdListener).setProxyListener(new BaiduFullScreenAdListener.ProxyBaiduFullScreenListener() {
                    @Override
                    public void playCompletion() {

                    }

                    @Override
                    public void onVideoDownloadFailed() {

                    }

                    @Override
                    public void onVideoDownloadSuccess() {

                    }

                    @Override
                    public void onAdShow() {
                        Timber.d("onVideoPlayStart");
                        ReportHelper.getInstance().reportDisplay(key, uuid, adSource);
                        if (listener != null) {
                            listener.onVideoPlayStart();
                        }
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        Timber.d("onPageDismiss");
                        if (listener != null) {
                            listener.onPageDismiss();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        Timber.d("onAdClicked");
                        ReportHelper.getInstance().reportClick(key, uuid, adSource);
                        onYdAdClick("");
                    }

                    @Override
                    public void onAdFailed(String arg0) {
                        disposeError(new YdError(-1, arg0));
                    }

                    // This path reports success without reading an eCPM into adSource.price.
                    @Override
                    public void onAdLoaded() {
                        if (adSource != null && mFullScreenVideoAd != null) {
                            // For example, reqTime 5000 and a boot time of 5320 at load give a
                            // responseTime of 320, in getBootTime's units.
                            adSource.responseTime = DeviceUtil.getBootTime() - reqTime;
                            ReportHelper.getInstance().reportResponse(key, uuid, adSource);

                            onYdAdSuccess();
                        }
                    }

                    @Override
                    public void onAdSkip(float wn) {

                    }
                });
                // mFullScreenVideoAd is assigned only after the proxy exists, and onAdLoaded
                // requires it to be non-null, so the load callback can report success once it is
                // set. A stored manager of another type leaves the field as it was and skips
                // loading.
                if (adSource.baiduAdManager != null && adSource.baiduAdManager instanceof FullScreenVideoAd) {
                    mFullScreenVideoAd = (FullScreenVideoAd) adSource.baiduAdManager;
                    mFullScreenVideoAd.loadBiddingAd(adSource.token);
                }
            }
        } else {
            // Direct path: a fresh ad bound to adSource.tagid, whose listener mirrors the proxy
            // above but also reads a C2S price.
            mFullScreenVideoAd = new FullScreenVideoAd(activityRef.get(), adSource.tagid, new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void playCompletion() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onAdShow() {
                    Timber.d("onVideoPlayStart");
                    ReportHelper.getInstance().reportDisplay(key, uuid, adSource);
                    if (listener != null) {
                        listener.onVideoPlayStart();
                    }
                }

                @Override
                public void onAdClose(float playScale) {
                    Timber.d("onPageDismiss");
                    if (listener != null) {
                        listener.onPageDismiss();
                    }
                }

                @Override
                public void onAdClick() {
                    Timber.d("onAdClicked");
                    ReportHelper.getInstance().reportClick(key, uuid, adSource);
                    onYdAdClick("");
                }

                @Override
                public void onAdFailed(String arg0) {
                    disposeError(new YdError(-1, arg0));
                }

                @Override
                public void onAdLoaded() {
                    if (adSource != null && mFullScreenVideoAd != null) {
                        adSource.responseTime = DeviceUtil.getBootTime() - reqTime;
                        ReportHelper.getInstance().reportResponse(key, uuid, adSource);
                        // For client-side bids the SDK's eCPM string becomes the price, so "350"
                        // gives 350. A non-numeric value is logged and the old price is kept.
                        if (adSource.isC2SBidAd) {
                            try {
                                adSource.price = Integer.parseInt(mFullScreenVideoAd.getECPMLevel());
                            } catch (NumberFormatException e) {
                                Timber.e(e);
                            }
                        }
                        onYdAdSuccess();
                    }
                }

                @Override
                public void onAdSkip(float wn) {
                }

            }, false);
            mFullScreenVideoAd.load();
        }
    }

    /**
     * Only C2S sources with a non-null ad report back to the SDK. Everything else is only logged.
     */
    @Override
    public void biddingResult(boolean isWinner, int price, int secondPrice, int advId) {
        Timber.d("biddingResult, isWinner: %s, price: %s, secondPrice: %s, advId: %s", isWinner, price, secondPrice, advId);
        if (adSource != null && adSource.isC2SBidAd) {
            if (mFullScreenVideoAd != null) {
                if (isWinner) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    // A win sends the second price as a string under "ecpm", so a secondPrice of
                    // 120 gives {ecpm="120"}. The price argument is not sent.
                    map.put("ecpm", String.valueOf(secondPrice));
                    mFullScreenVideoAd.biddingSuccess(map, new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean isWinning, String description, HashMap<String, Object> extData) {
                            Timber.d("onBiddingResult-win: " + isWinning + " msg: " + description);
                        }
                    });
                } else {
                    // A loss sends a fixed reason code of 203 and no price.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("reason", 203);
                    mFullScreenVideoAd.biddingFail(map, new BiddingListener() {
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
     * Shows whatever instance handle set, whether or not it has loaded, and clears isVideoReady.
     * With no instance it fails through disposeError with code 400.
     */
    @Override
    public void showRewardVideo() {
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd.show();
            isVideoReady = false;
        } else {
            disposeError(new YdError(400, "暂无可用激励视频广告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void destroy() {
        // Only drops the reference; no SDK destroy call is made on the ad.
        super.destroy();
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd = null;
        }
    }

    @Override
    public void resume() {
    }

}
