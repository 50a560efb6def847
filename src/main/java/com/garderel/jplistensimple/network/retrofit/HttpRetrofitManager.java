package com.garderel.jplistensimple.network.retrofit;

import com.example.commonlibrary.network.ResponseFormatConverterFactory;
import com.garderel.jplistensimple.network.ResponseFormat;

/**
 * Holds the RetrofitHttpService. Most methods take a full @Url; the relative ones resolve against
 * API_CN_URL as it was when the manager was built, so updateManager rebuilds it after a host change.
 */
public class HttpRetrofitManager {

    private static HttpRetrofitManager sInstance;

    private final RetrofitHttpService mService;

    private HttpRetrofitManager() {
        mService = ResponseFormatConverterFactory.retrofit(a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null)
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
