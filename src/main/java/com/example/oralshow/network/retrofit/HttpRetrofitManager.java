package com.example.oralshow.network.retrofit;

import com.example.commonlibrary.network.ResponseFormatConverterFactory;
import com.example.oralshow.network.ResponseFormat;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the oral-show RetrofitHttpService. Every method takes a full @Url; the base is
 * API_CN_URL as it was when the manager was built, and updateAddress rebuilds it after a host change.
 */
public class HttpRetrofitManager {

    private static HttpRetrofitManager sInstance;

    private final Retrofit mRetrofit;
    private final RetrofitHttpService mService;

    private HttpRetrofitManager() {
        mRetrofit = ResponseFormatConverterFactory.retrofit(a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null)
                // For the module's RxJava2 collect requests (mvp.model.NetWorkManager).
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = mRetrofit.create(RetrofitHttpService.class);
    }

    public static synchronized HttpRetrofitManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpRetrofitManager();
        }
        return sInstance;
    }

    public static synchronized void updateAddress() {
        sInstance = new HttpRetrofitManager();
    }

    public RetrofitHttpService getRetrofitService() {
        return mService;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
