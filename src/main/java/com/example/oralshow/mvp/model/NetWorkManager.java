package com.example.oralshow.mvp.model;

import com.example.oralshow.network.retrofit.HttpRetrofitManager;

import retrofit2.Retrofit;

/**
 * The oral-show module's RxJava2 requests; init takes HttpRetrofitManager's Retrofit (current host,
 * @ResponseFormat converters) rather than building a second one.
 */
public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private Retrofit mRetrofit;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        mRetrofit = HttpRetrofitManager.getInstance().getRetrofit();
    }

    /** The collect requests on the Retrofit taken by init. */
    public OralCollectApi getApi() {
        return mRetrofit.create(OralCollectApi.class);
    }
}
