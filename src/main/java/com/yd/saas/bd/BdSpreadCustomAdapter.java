/*
 * Loads a native feed ad and shows it as a splash through the base custom native-splash adapter.
 * loadCustomNetworkAd must run first: it requests the feed and keeps the returned list. It then
 * hands the first response's image, icon, texts, logo and video flag to loadNativeRenderImg, and
 * reports errors to mLoadListener. show() later binds that same first response to
 * nativeRenderAdView for clicks and exposure, adds a muted video view when the ad is a video, and
 * attaches the view to the container.
 */
package com.yd.saas.bd;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yd.saas.base.custom.spread.CustomNativeSpreadAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BdSpreadCustomAdapter extends CustomNativeSpreadAdapter {
    /**
     * Created on every loadCustomNetworkAd call; only its feed callback uses the result.
     */
    private BaiduNativeManager mAdManager;
    /**
     * Set only by a non-empty load result; show() and the video check read element 0.
     */
    private List<NativeResponse> adDataList;

    @Override
    public void show(ViewGroup container) {
        // Silently does nothing until a load has succeeded and the render view exists.
        if (container == null || adDataList == null || adDataList.isEmpty() || nativeRenderAdView == null) {
            return;
        }
        // Only the whole render view is clickable; the creative view list stays empty.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(nativeRenderAdView);
        this.adDataList.get(0).registerViewForInteraction(nativeRenderAdView,
                clickViews, creativeViews, new NativeResponse.AdInteractionListener() {
                    // Per registration, so the countdown and show event fire once even if exposure
                    // is reported repeatedly.
                    private boolean isReportExposure = false;

                    @Override
                    public void onAdClick() {
                        mImpressionListener.onSplashAdClicked();
                    }

                    @Override
                    public void onADExposed() {
                        if (!isReportExposure) {
                            isReportExposure = true;
                            // The countdown starts at the first exposure, not when the view is
                            // attached.
                            startCountdown();
                            mImpressionListener.onSplashAdShow();
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        // A failed exposure ends the splash as a dismiss rather than as an error.
                        mImpressionListener.onSplashAdDismiss();
                    }

                    @Override
                    public void onADStatusChanged() {
                    }

                    @Override
                    public void onAdUnionClick() {

                    }

                });

        // Same video test as at load: duration 15 with a video URL counts as a video, while
        // duration 0 stays image-only.
        if (this.adDataList.get(0).getDuration() > 0 && !TextUtils.isEmpty(this.adDataList.get(0).getVideoUrl())) { // 当前广告是视频广告
            XNativeView xNativeView = new XNativeView(getActivity());
            xNativeView.setNativeItem(this.adDataList.get(0)); //设置广告数据
            xNativeView.setVideoMute(true); //设置是否静音
            xNativeView.render();  //调用render方法进行渲染
            setVideoView(xNativeView);
        }
        // Fills the container in both directions.
        container.addView(nativeRenderAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        isNativeRender = true;
        BdAdManagerHolder.init(activityRef.get(), adSource.app_id);
        // The download confirmation policy is passed as the SDK's integer option.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1) // 下载确认弹窗策略
                .build();
        mAdManager = new BaiduNativeManager(activityRef.get(), adSource.tagid);
        mAdManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is reported as a load error with an empty code.
                if (list == null || list.isEmpty()) {
                    mLoadListener.onAdLoadError("", "onADLoaded list is null");
                    return;
                }
                adDataList = list;
                NativeResponse nativeResponse = adDataList.get(0);
                // An image URL is required even for video ads; without one the load fails.
                if (nativeResponse.getImageUrl() != null) {
                    boolean isVideo = false;
                    if (nativeResponse.getDuration() > 0 && !TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                        isVideo = true;
                    }
                    // The SDK logo bitmap is decoded from this module's drawable on every
                    // successful load.
                    loadNativeRenderImg(nativeResponse.getImageUrl(), nativeResponse.getIconUrl(), nativeResponse.getTitle(), nativeResponse.getDesc(), nativeResponse.getActButtonString(), BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yd_saas_bd_logo), isVideo);
                } else {
                    mLoadListener.onAdLoadError("", "onADLoaded image is null");
                }
            }

            @Override
            public void onNativeFail(int errCode, String message, NativeResponse nativeResponse) {
                // Both SDK failure callbacks map to the same load error, carrying the SDK code as
                // a string.
                mLoadListener.onAdLoadError(String.valueOf(errCode), message);
            }

            @Override
            public void onNoAd(int errCode, String message, NativeResponse nativeResponse) {
                mLoadListener.onAdLoadError(String.valueOf(errCode), message);
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
