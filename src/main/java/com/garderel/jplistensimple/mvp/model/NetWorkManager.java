/*
 * Provides one Retrofit ApiServer for the whole app, with 60-second connect, read and write
 * timeouts. init builds it eagerly and getRequest builds it lazily. The class lock is held across
 * the check and the rebuild, so two threads never see a half-built pair of base and service.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.commonlibrary.CommonConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the ApiServer (RxJava2, Gson). Its base is API_CN_URL (for the absolute-path getDomain);
 * getRequest rebuilds the service when that host has changed since it was built.
 */
public class NetWorkManager {

    /**
     * Carries no state of its own; all shared state is in the static fields below.
     */
    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private static ApiServer sRequest;
    /**
     * The base URL the current sRequest was built with, kept so getRequest can tell when
     * API_CN_URL has moved on.
     */
    private static String sBaseUrl;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        build();
    }

    public static synchronized ApiServer getRequest() {
        // The null test comes first, so sBaseUrl is only read after build has set it. Example: if
        // API_CN_URL changes from host A to host B, "B/" no longer equals the stored "A/", and
        // this call builds a new service.
        if (sRequest == null || !sBaseUrl.equals(CommonConstant.API_CN_URL + "/")) {
            build();
        }
        return sRequest;
    }

    private static synchronized void build() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit needs a base URL ending in "/". getRequest compares against this same string.
        sBaseUrl = CommonConstant.API_CN_URL + "/";
        sRequest = new Retrofit.Builder()
                .baseUrl(sBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }
}
