/*
 * Builds the Retrofit implementation of ApiService, rooted at CommonConstant.API_CN_URL, using the
 * caller's OkHttpClient, a Simple XML converter for response bodies and an RxJava 2 call adapter.
 */
package com.example.oralshow.network.Rxjava;

import com.example.commonlibrary.CommonConstant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public interface ApiService {
    class Creator{
        /**
         * Each call builds a new Retrofit instance and reads the base URL when it runs, so a
         * service made earlier keeps the address it was built with.
         */
        public static ApiService createService(OkHttpClient client, SimpleXmlConverterFactory simpleXmlConverterFactory,
                                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory){
            return  new Retrofit.Builder()
                    .baseUrl(CommonConstant.API_CN_URL)
                    .client(client)
                    .addConverterFactory(simpleXmlConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build()
                    .create(ApiService.class);

        }
    }
}
