package com.example.oralshow.mvp.model;

import com.example.commonlibrary.CommonConstant;
import com.example.commonlibrary.network.ResponseFormatConverterFactory;
import com.example.oralshow.network.ResponseFormat;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The oral-show module's RxJava2 Retrofit (base API_CN_URL, @ResponseFormat converters), built by
 * init with the current host.
 */
public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private Retrofit mRetrofit;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(CommonConstant.API_CN_URL + "/")
                .client(client)
                .addConverterFactory(new ResponseFormatConverterFactory(
                        a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The collect requests on the Retrofit built by init. */
    public OralCollectApi getApi() {
        return mRetrofit.create(OralCollectApi.class);
    }
}
