package com.garderel.jplistensimple.network.retrofit;

import com.example.commonlibrary.CommonConstant;
import com.example.commonlibrary.network.ResponseFormatConverterFactory;
import com.garderel.jplistensimple.network.ResponseFormat;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds the RetrofitHttpService. Most methods take a full @Url; the relative ones resolve against
 * API_CN_URL as it was when the manager was built, so updateManager rebuilds it after a host change.
 */
public class HttpRetrofitManager {

    private static HttpRetrofitManager sInstance;

    private final RetrofitHttpService mService;

    private HttpRetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        mService = new Retrofit.Builder()
                .baseUrl(CommonConstant.API_CN_URL + "/")
                .client(client)
                // Answers reach the callers on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new ResponseFormatConverterFactory(
                        a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null))
                .build()
                .create(RetrofitHttpService.class);
    }

    public static synchronized HttpRetrofitManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpRetrofitManager();
        }
        return sInstance;
    }

    public static synchronized void updateManager() {
        sInstance = new HttpRetrofitManager();
    }

    public RetrofitHttpService getRetrofitService() {
        return mService;
    }
}
