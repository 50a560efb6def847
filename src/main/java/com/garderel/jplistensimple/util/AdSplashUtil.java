/*
 * Drives the startup splash ad. requestAd asks the ad server for the app's splash entry on a
 * background call, then either hands a web image to the caller or falls back to a Youdao native
 * ad. youDaoAdListener then shows that ad in adView, or ends the splash if loading fails. Results
 * reach the screen through the SCallback set by setCallback, and callers can poll isRequestEnd and
 * isClick to decide when to move on. Call setCallback before any result can arrive, because the
 * Youdao failure and click paths call the callback without a null check.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.IyubaADBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.nativeads.YouDaoNative;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSplashUtil {

    /**
     * Held from the constructor but not read by any method here.
     */
    private Context mContext;
    //广告图片
    private ImageView adView;
    /**
     * The skip label; it stays null when the two-argument constructor is used, so every use checks
     * for null first.
     */
    private TextView init_tv_ad;
    /**
     * Built in both constructors and bound to youDaoAdListener, so every request made through
     * showYDSplash reports back to that listener; destroy releases it.
     */
    private YouDaoNative youdaoNative;
    private IyubaADBean adBean;
    /**
     * Set only by the Youdao click listener and read through isClick; a web image ad never changes
     * it.
     */
    private boolean isAdClick = false;
    //判断是否已经请求了启动页广告地址
    private boolean isRequestAdEnd = false;

    //有道广告结果处理
    private YouDaoNative.YouDaoNativeNetworkListener youDaoAdListener = new YouDaoNative.YouDaoNativeNetworkListener() {

        //请求到广告的展示
        @Override
        public void onNativeLoad(NativeResponse nativeResponse) {
            // The skip label becomes visible only once an ad has actually loaded, not when the
            // request starts.
            if (init_tv_ad != null) {
                init_tv_ad.setVisibility(View.VISIBLE);
            }
            // The event listener is attached before handleClick binds adView, so a tap on the
            // image sets isAdClick and reaches onAdClick.
            nativeResponse.setNativeEventListener(new YouDaoNative.YouDaoNativeEventListener() {
                @Override
                public void onNativeImpression(View view, NativeResponse nativeResponse) {

                }

                @Override
                public void onNativeClick(View view, NativeResponse nativeResponse) {
                    isAdClick = true;
                    myCallback.onAdClick();
                }
            });
            // Glide uses the image view's own context, so the load follows that view's lifecycle
            // rather than mContext.
            Glide.with(adView.getContext()).load(nativeResponse.getMainImageUrl()).into(adView);
            // Records the impression against adView and then makes adView itself the clickable ad
            // area.
            nativeResponse.recordImpression(adView);
            nativeResponse.handleClick(adView);
            Log.d("有道广告加载", "有道开屏加载成功");

        }

        @Override
        public void onNativeFail(NativeErrorCode nativeErrorCode) {
            // A failed Youdao load ends the splash at once through finishGo.
            myCallback.finishGo();
            Log.d("有道广告加载", nativeErrorCode.name());
        }
    };


    //有道主动请求广告的时候
    public AdSplashUtil(Context context, ImageView adView) {
        mContext = context;
        youdaoNative = new YouDaoNative(context, "YOUR_YOUDAO_SPLASH_AD_ID", youDaoAdListener);
        this.adView = adView;
    }

    /**
     * tv_ad是一个TextView.用以呈现 跳过 的字样
     *
     * @param context
     * @param adView
     * @param tv_ad
     */
    public AdSplashUtil(Context context, ImageView adView, TextView tv_ad) {
        mContext = context;
        youdaoNative = new YouDaoNative(context, "YOUR_YOUDAO_SPLASH_AD_ID", youDaoAdListener);
        this.adView = adView;
        this.init_tv_ad = tv_ad;
    }

    /**
     * 请求广告
     */
    public void requestAd() {
        // The user id is turned into text by concatenation, and "0" is used whenever that text
        // comes out empty.
        String uid = "" + AccountManager.newInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        String segFlag = "1";
        String url = CommonConstant.AD_SPLASH_URL + "/getAdEntryAll.jsp?uid=" + uid + "&appId=274&flag=" + segFlag;
        // The request runs asynchronously, and exactly one of onResponse or onFailure runs
        // afterwards.
        HttpRetrofitManager.getInstance().getRetrofitService().loadSplashAd(url).enqueue(new Callback<List<IyubaADBean>>() {
            @Override
            public void onResponse(Call<List<IyubaADBean>> call, Response<List<IyubaADBean>> response) {
                // Set on both the response and the failure path, so isRequestEnd turns true
                // whatever the outcome.
                isRequestAdEnd = true;
                try {
                    // Only the first entry is used; a null body or an empty list throws here and
                    // falls through to the Youdao ad in the catch block.
                    adBean = response.body().get(0);
                    // Only result "1" counts as a usable entry; any other result, and any type
                    // other than "youdao" or "web", also ends up in showYDSplash.
                    if ("1".equals(adBean.getResult())) {
                        if ("youdao".equals(adBean.getData().getType())) {
                            showYDSplash();
                        } else if ("web".equals(adBean.getData().getType())) {
                            // The web branch does nothing at all when no callback has been set,
                            // not even a fallback to Youdao.
                            if (myCallback != null) {
                                if (init_tv_ad != null)
                                    init_tv_ad.setVisibility(View.VISIBLE);
                                myCallback.loadLocal(adBean.getData().getStartuppic());//startuppic
                                // Stores the target address of the web image under
                                // "startuppic_Url" so that code handling a later tap can read it
                                // back.
                                SPUtil.Instance().putString("startuppic_Url", adBean.getData().getStartuppic_Url());//startuppic
                            }
                        } else {
                            showYDSplash();
                        }
                    } else {
                        showYDSplash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showYDSplash();
                }
            }

            @Override
            public void onFailure(Call<List<IyubaADBean>> call, Throwable t) {
                //如果没有请求到广告，则显示有道开屏广告
                isRequestAdEnd = true;
                showYDSplash();
            }
        });
    }


    //请求有道开屏广告
    public void showYDSplash() {
        // Each call sends a fresh Youdao request with the same keyword set, and the outcome
        // arrives in youDaoAdListener.
        Log.e("有道开屏广告加载", "有道开屏广告加载");
        RequestParameters requestParameters = RequestParameters.builder()
                .keywords("日语")
                .keywords("日语等级考试")
                .keywords("标准日本语")
                .keywords("大家的日语")
                .keywords("高中日语").build();
        youdaoNative.makeRequest(requestParameters);
    }

    /**
     * Releases the Youdao native instance; call it when the hosting screen goes away.
     */
    public void destroy() {
        youdaoNative.destroy();
    }

    public void setCallback(SCallback callback) {
        this.myCallback = callback;
    }

    /**
     * Stays null until setCallback is called.
     */
    private SCallback myCallback;

    /**
     * Becomes true once the ad server has answered or failed, even before any Youdao ad has
     * loaded.
     */
    public boolean isRequestEnd() {
        return isRequestAdEnd;
    }

    public boolean isClick() {
        return isAdClick;
    }

    /**
     * The splash screen implements this to end the splash (finishGo), react to an ad tap
     * (onAdClick) and show a server-supplied image (loadLocal).
     */
    public interface SCallback {
        void finishGo();

        void startTimer();//开始倒计时

        void onAdClick();

        void loadLocal(String picUrl);
    }
}
