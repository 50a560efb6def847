/*
 * Drives one splash-ad load at a time by racing several sources and delivering exactly one
 * listener callback. loadAd starts a V2 brand request with its own timeout when the network is up,
 * plus a cached-ad task in every case. The cached result can deliver an ad directly, or it can
 * start a real-ad request (with a timeout) or a base-ad task. Whichever result arrives while
 * another source is still outstanding is parked in pendingAd. adLoading gates the callback:
 * notifySuccess and notifyFailure clear it, so later results are dropped. loadPath accumulates the
 * recorded steps; its value is stamped on the delivered ad or used as the failure code.
 */
package com.youdao.sdk.other;

import android.os.Handler;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.SplashErrorCode;
import com.youdao.sdk.nativeads.YouDaoNative;
import com.youdao.sdk.nativeads.YoudaoSplashAdParameters;
import com.youdao.sdk.splash.YoudaoSplashAdLoadListenerV2;
import com.youdao.sdk.splash.YoudaoSplashAdV2;

public final class SplashAdController implements SplashAdLoader {
    /**
     * True from loadAd until the single listener callback. While it is false, loadBaseAd does
     * nothing and late results only report events.
     */
    public boolean adLoading;
    /**
     * baseAdPending, cachedAdPending and realAdPending are what onV2AdFail checks to decide
     * whether a final failure can be reported yet.
     */
    public boolean baseAdPending;
    public boolean cachedAdPending;
    public boolean destroyed;
    public YouDaoNative realAdLoader;
    public YouDaoNative brandAdLoader;
    public boolean realAdPending;
    /**
     * Once set, later responses from the real-ad request are discarded, because the base ad has
     * already taken over.
     */
    public boolean realAdTimedOut;
    public boolean v2AdLoading;
    public boolean v2AdTimedOut;
    /** Counts V2 requests so a timer from an earlier request is ignored. */
    private int v2RequestCount;
    /** Counts real-ad requests so a timer from an earlier request is ignored. */
    private int realRequestCount;
    /** Ad held back while another source is still loading. */
    public YoudaoSplashAdV2 pendingAd;
    public YoudaoSplashAdParameters splashParams;
    /**
     * Each source records its outcome here. For example, a real-ad failure records 1 before the
     * base ad is tried.
     */
    public final LoadPath loadPath = new LoadPath();
    public final String placementId;
    public YoudaoSplashAdLoadListenerV2 listener;

    public SplashAdController(YoudaoSplashAdParameters params, YoudaoSplashAdLoadListenerV2 listener) {
        this.splashParams = params;
        this.placementId = params.getPlacementId();
        this.listener = listener;
    }

    /**
     * Case order matters. A first-shot cached ad wins at once, even while V2 is loading. Next, a
     * V2 ad already held (with V2 finished) wins over the cache result. A null result starts the
     * base ad, and realAdFlag starts a real request, both even while V2 is loading. Otherwise the
     * cached ad is held if V2 is loading, or delivered if V2 has finished.
     */
    public final void handleCachedAdResult(CachedAdLoadTask.Result result) {
        YouDaoLog.d("splashAd handleCachedAdLoadResult");
        this.cachedAdPending = false;
        if (result == null) {
            this.loadPath.record(4);
        } else if (result.realAdFlag) {
            this.loadPath.record(8);
        } else {
            this.loadPath.record(12);
        }
        if (result != null && result.ad != null && result.ad.isFirstShot()) {
            YouDaoLog.d("splashAd handleCachedAdLoadResult callback firstShotAd");
            notifySuccess(result.ad);
            return;
        }
        boolean v2Loading = this.v2AdLoading;
        if (!v2Loading && this.pendingAd != null) {
            YouDaoLog.d("splashAd handleCachedAdLoadResult v2Loaded callback V2Ad");
            notifySuccess(this.pendingAd);
        } else if (result == null) {
            YouDaoLog.d("splashAd handleCachedAdLoadResult v2LoadingOrFail , cache return null, loadBaseAd");
            loadBaseAd();
        } else if (result.realAdFlag) {
            YouDaoLog.d("splashAd handleCachedAdLoadResult v2LoadingOrFail , cache return RealAdFlag, loadRealAd");
            loadRealAd();
        } else if (v2Loading) {
            YouDaoLog.d("splashAd handleCachedAdLoadResult v2LoadingOrFail , V2AdLoading , cache cacheAd");
            this.pendingAd = result.ad;
        } else {
            YouDaoLog.d("splashAd handleCachedAdLoadResult v2LoadingOrFail , V2LoadFail , callback cacheAd");
            notifySuccess(result.ad);
        }
    }

    private void loadBaseAd() {
        YouDaoLog.d("splashAd loadBaseAd");
        // Once the load has completed or the controller is destroyed, no base request starts.
        if (!this.adLoading || this.destroyed) {
            return;
        }
        this.baseAdPending = true;
        AsyncTasks.execute(new BaseAdLoadTask(result -> {
            // The flag is cleared before dispatching, so onV2AdFail sees no outstanding base
            // request.
            this.baseAdPending = false;
            if (result != null) {
                YouDaoLog.d("splashAd loadBaseAd onLoadResult success callback baseAd");
                onAdLoaded(result);
                return;
            }
            YouDaoLog.d("splashAd loadBaseAd onLoadResult fail callback fail");
            // If V2 is still loading, the failure is deferred to V2's own outcome.
            notifyFallbackFailure();
        }), new String[]{this.splashParams.getPlacementId()});
    }

    private void loadCachedAd() {
        YouDaoLog.d("splashAd loadCachedAd");
        if (this.destroyed) {
            return;
        }
        // This is set before the task starts, so a V2 ad that arrives first is held rather than
        // delivered ahead of a possible first-shot cached ad.
        this.cachedAdPending = true;
        AsyncTasks.execute(new CachedAdLoadTask(this::handleCachedAdResult),
                new YoudaoSplashAdParameters[]{this.splashParams});
    }

    private void loadRealAd() {
        YouDaoLog.d("splashAd loadRealAd");
        if (this.destroyed) {
            return;
        }
        // When offline, event 2 is reported and the controller goes straight to the base ad, with
        // no request and no timer.
        if (!NetworkUtils.isNetworkAvailable(YoudaoSDK.getApplicationContext())) {
            reportEvent(2, "request");
            loadBaseAd();
            return;
        }
        this.realAdTimedOut = false;
        this.realAdPending = true;
        // The timer is never cancelled. After a result, realAdPending is false and the late timer
        // only sets realAdTimedOut. A timer from an earlier request does nothing. Handler() binds
        // to the calling thread's Looper, so this thread must have one.
        final int requestId = ++this.realRequestCount;
        new Handler().postDelayed(() -> {
            if (requestId == this.realRequestCount) {
                onRealAdTimeout();
            }
        }, SplashAdConfig.getRealAdTimeout());
        this.realAdLoader = new YouDaoNative(YoudaoSDK.getApplicationContext(), this.splashParams.getPlacementId(), new YouDaoNative.YouDaoNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                YouDaoLog.d("splashAd loadRealAd onNativeFail");
                // After a timeout, onRealAdTimeout has already started the base ad.
                if (SplashAdController.this.realAdTimedOut) {
                    return;
                }
                SplashAdController.this.realAdPending = false;
                SplashAdController.this.loadPath.record(1);
                SplashAdController.this.loadBaseAd();
                // Event 3 is reported only for these two error codes. Every failure that is not
                // after a timeout falls back to the base ad.
                if (errorCode == NativeErrorCode.SERVER_ERROR_RESPONSE_CODE || errorCode == NativeErrorCode.UNEXPECTED_RESPONSE_CODE) {
                    SplashAdController.this.reportEvent(3, "request");
                }
            }

            @Override
            public void onNativeLoad(NativeResponse nativeResponse) {
                YouDaoLog.d("splashAd loadRealAd onNativeLoad");
                // A response after the timeout or after destroy is destroyed and reported as event
                // 8 instead of being shown.
                if (SplashAdController.this.realAdTimedOut || SplashAdController.this.destroyed) {
                    nativeResponse.destroy();
                    SplashAdController.this.reportEvent(8, "request");
                    return;
                }
                SplashAdController.this.realAdPending = false;
                SplashAdController.this.loadPath.record(3);
                SplashAdController.this.onAdLoaded(new YoudaoSplashAdV2(nativeResponse));
            }
        });
        YouDaoLog.d("splashAd loadRealAd makeRequest");
        this.realAdLoader.makeRequest(this.splashParams.getRealAdRequestParameters());
    }

    /**
     * Called from loadAd only when the network is available. When offline, the V2 path is skipped
     * entirely.
     */
    public final void loadV2Ad() {
        YouDaoLog.d("splashAd loadV2Ad");
        if (this.destroyed) {
            return;
        }
        // The timer is never cancelled. After a result, v2AdLoading is false and the late timer
        // only sets v2AdTimedOut. A timer from an earlier request does nothing.
        this.v2AdLoading = true;
        this.v2AdTimedOut = false;
        final int requestId = ++this.v2RequestCount;
        new Handler().postDelayed(() -> {
            if (requestId == this.v2RequestCount) {
                onV2AdTimeout();
            }
        }, PreferenceStore.getV2AdTimeout());
        this.brandAdLoader = new YouDaoNative(YoudaoSDK.getApplicationContext(), this.splashParams.getPlacementId(), new YouDaoNative.YouDaoNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                YouDaoLog.d("splashAd loadV2Ad onNativeFail");
                if (SplashAdController.this.v2AdTimedOut) {
                    return;
                }
                SplashAdController.this.loadPath.record(16);
                SplashAdController.this.onV2AdFail();
                if (errorCode == NativeErrorCode.SERVER_ERROR_RESPONSE_CODE || errorCode == NativeErrorCode.UNEXPECTED_RESPONSE_CODE) {
                    SplashAdController.this.reportEvent(3, "v2/request");
                }
            }

            @Override
            public void onNativeLoad(NativeResponse nativeResponse) {
                YouDaoLog.d("splashAd loadV2Ad onNativeLoad ");
                if (SplashAdController.this.v2AdTimedOut || SplashAdController.this.destroyed) {
                    nativeResponse.destroy();
                    SplashAdController.this.reportEvent(8, "v2/request");
                    return;
                }
                // A brand ad whose media is not cached yet is treated as a V2 failure and caching
                // of that media starts. An ad that fails any of the three checks is accepted with
                // source 2.
                if (SplashMediaHelper.hasMedia(nativeResponse) && nativeResponse.isBrand() && !SplashMediaHelper.isMediaCached(nativeResponse)) {
                    YouDaoLog.d("splashAd loadV2Ad onNativeLoad media not satisfied");
                    SplashAdController.this.loadPath.record(48);
                    SplashAdController.this.onV2AdFail();
                    SplashMediaHelper.cacheMedia(nativeResponse);
                    SplashAdController.this.reportEvent(7, "v2/request");
                } else {
                    YouDaoLog.d("splashAd loadV2Ad onNativeLoad , media ok , callback");
                    SplashAdController.this.loadPath.record(64);
                    SplashAdController.this.onV2AdLoaded(new YoudaoSplashAdV2(nativeResponse, 2));
                }
            }
        });
        YouDaoLog.d("splashAd loadV2Ad makeRequest");
        this.brandAdLoader.makeRequest(this.splashParams.getRealBrandAdRequestParameters());
    }

    /**
     * Does nothing after destroy, because listener is null then, and does nothing after the
     * callback has already fired, because adLoading is false.
     */
    private void notifyFailure(int error) {
        YouDaoLog.d("splashAd failCallback");
        if (this.listener == null) {
            YouDaoLog.d("splashAd failCallback listener is null");
        } else if (!this.adLoading) {
            YouDaoLog.d("splashAd failCallback loading complete");
        } else {
            YouDaoLog.d("splashAd failCallback real callback");
            this.adLoading = false;
            this.listener.onAdLoadFailed(error, SplashErrorCode.getErrorMessage(error));
        }
    }

    private void notifySuccess(YoudaoSplashAdV2 ad) {
        YouDaoLog.d("splashAd successCallback");
        if (this.listener == null) {
            YouDaoLog.d("splashAd successCallback listener is null");
        } else if (!this.adLoading) {
            YouDaoLog.d("splashAd successCallback loading complete");
        } else {
            YouDaoLog.d("splashAd successCallback real callback");
            this.adLoading = false;
            // The load path is stamped at delivery time, so it includes every step recorded up to
            // this callback.
            ad.setLoadPath(this.loadPath.value());
            handleFullChannel(ad.getAd());
            this.listener.onAdLoaded(ad);
        }
    }

    private void onRealAdTimeout() {
        // Set even when the result already arrived. The base ad starts only if the request was
        // still pending.
        this.realAdTimedOut = true;
        if (this.realAdPending) {
            this.realAdPending = false;
            this.loadPath.record(2);
            YouDaoLog.d("splashAd loadRealAd realAdLoadTimeout realTimeout start loadBaseAd");
            reportEvent(1, "request");
            loadBaseAd();
        }
    }

    /**
     * V2 counts as failed only if it was still loading. The flag then makes any late response be
     * discarded.
     */
    public final void onV2AdTimeout() {
        YouDaoLog.d("splashAd loadV2Ad timeout point");
        this.v2AdTimedOut = true;
        if (this.v2AdLoading) {
            this.v2AdLoading = false;
            this.loadPath.record(32);
            reportEvent(1, "v2/request");
            onV2AdFail();
        }
    }

    /**
     * A held ad is delivered first. Otherwise failure is reported only when no cache, real or base
     * request is outstanding, and any outstanding source reports the outcome itself later.
     */
    public final void onV2AdFail() {
        YouDaoLog.d("splashAd loadV2Ad realV2AdFailCallback");
        this.v2AdLoading = false;
        YoudaoSplashAdV2 ad = this.pendingAd;
        if (ad != null) {
            notifySuccess(ad);
        } else if (!this.cachedAdPending && !this.realAdPending && !this.baseAdPending) {
            notifyFailure(this.loadPath.value());
        }
    }

    public final void onV2AdLoaded(YoudaoSplashAdV2 ad) {
        YouDaoLog.d("splashAd loadV2Ad realBrandAdSucCallback");
        this.v2AdLoading = false;
        // While the cache result is pending, the V2 ad waits, because a first-shot cached ad would
        // still take precedence.
        if (this.cachedAdPending) {
            this.pendingAd = ad;
        } else {
            notifySuccess(ad);
            YoudaoSplashAdV2 heldAd = this.pendingAd;
            // A held ad whose getFrom is 1 loses to the V2 ad, and that is reported as event 6.
            if (heldAd != null && heldAd.getFrom() == 1) {
                reportEvent(6, "request");
            }
        }
    }

    @Override
    public void loadAd() {
        YouDaoLog.d("splashAd loadAd");
        // Calls made while a load is running are ignored. A new load can start only after the
        // callback has fired.
        if (this.adLoading) {
            return;
        }
        this.adLoading = true;
        this.pendingAd = null;
        if (YoudaoSDK.getApplicationContext() == null) {
            // adLoading is already true here, so this failure reaches the listener if one is set
            // and ends the load.
            notifyFailure(1002);
        } else if (this.destroyed) {
            notifyFailure(1008);
        } else {
            // Flags left over from the previous load are cleared before new requests start.
            this.v2AdLoading = false;
            this.baseAdPending = false;
            this.realAdPending = false;
            this.cachedAdPending = false;
            if (NetworkUtils.isNetworkAvailable(YoudaoSDK.getApplicationContext())) {
                loadV2Ad();
            } else {
                // When offline, only the cache path runs, and event 2 is logged for the skipped V2
                // request.
                reportEvent(2, "v2/request");
            }
            loadCachedAd();
        }
    }

    /**
     * Used for real and base results. Such an ad is held while V2 loads. After the load has
     * finished, the ad is dropped and event 6 is reported.
     */
    public final void onAdLoaded(YoudaoSplashAdV2 ad) {
        if (this.v2AdLoading) {
            YouDaoLog.d("splashAd adLoadedCallback, V2AdLoading , wait ");
            this.pendingAd = ad;
        } else if (this.adLoading) {
            notifySuccess(ad);
        } else {
            YouDaoLog.d("splashAd adLoadedCallback loading complete");
            reportEvent(6, "request");
        }
    }

    /**
     * Called only when the base ad fails. If V2 is still loading, its later outcome decides, and
     * onV2AdFail will find the held ad or report failure.
     */
    public final void notifyFallbackFailure() {
        YouDaoLog.d("splashAd cachedAd or V1Ad or baseAd fail callback");
        if (!this.v2AdLoading) {
            YouDaoLog.d("splashAd cachedAd or V1Ad or baseAd fail callback, v2 is not loading , callback now");
            YoudaoSplashAdV2 ad = this.pendingAd;
            if (ad != null) {
                notifySuccess(ad);
            } else {
                notifyFailure(this.loadPath.value());
            }
        } else {
            YouDaoLog.d("splashAd cachedAd or V1Ad or baseAd fail callback, v2 is loading, wait");
        }
    }

    private void reportEvent(int event, String subEvent) {
        SplashAdReporter.report(this.placementId, event, subEvent);
    }

    @Override
    public void destroy() {
        YouDaoLog.d("splashAd destroy");
        // Requests in flight are not cancelled. Their handlers check destroyed, and with listener
        // null no callback can reach the caller.
        this.destroyed = true;
        YoudaoSplashAdParameters youdaoSplashAdParameters = this.splashParams;
        if (youdaoSplashAdParameters != null) {
            youdaoSplashAdParameters.destroy();
            this.splashParams = null;
        }
        this.listener = null;
        YouDaoNative youDaoNative = this.realAdLoader;
        if (youDaoNative != null) {
            youDaoNative.destroy();
            this.realAdLoader = null;
        }
        YouDaoNative brandLoader = this.brandAdLoader;
        if (brandLoader != null) {
            brandLoader.destroy();
            this.brandAdLoader = null;
        }
    }

    private void handleFullChannel(NativeResponse ad) {
        if (ad == null) {
            return;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing extra
        // never saves a group id.
        if (Boolean.parseBoolean(ad.getStringExtra("fullChannel", ""))) {
            PreferenceStore.setFullChannelGroupId(ad.getStringExtra("groupId", ""));
        }
    }
}
