/*
 * Declares the JSON rank endpoints of the daxue host, each returning an RxJava Single of a
 * DaxueResponse body; Creator builds them with Gson against CommonConstant.DAXUE_URL.
 */
package com.garderel.jplistensimple.network.Rxjava;

import com.example.commonlibrary.CommonConstant;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DaxueService {

    /**
     * The leading slash resolves the path against the host root, dropping any path in the base
     * url. DataManager fills start and total from its timeType and expand values.
     */
    @GET("/ecollege/getTestRanking.jsp")
    Single<DaxueResponse.TestRI> getTestRankInfo(
            @Query("uid") int uid,
            @Query("type") String type,
            @Query("start") int start,
            @Query("total") int total,
            @Query("sign") String sign);

    @GET("/ecollege/getStudyRanking.jsp")
    Single<DaxueResponse.StudyRI> getStudyRankInfo(
            @Query("uid") int uid,
            @Query("type") String type,
            @Query("start") int start,
            @Query("total") int total,
            @Query("sign") String sign,
            @Query("mode") String mode);

    /**
     * DataManager maps role to type, order to topic and voaId to topicid; options can add
     * shuoshuotype.
     */
    @GET("/ecollege/getTopicRanking.jsp")
    Single<DaxueResponse.GetSpeakRank> getSpeakRank(
            @Query("type") String mode,
            @Query("uid") int uid,
            @Query("topic") String topic,
            @Query("topicid") int id,
            @Query("start") int start,
            @Query("total") int total,
            @Query("sign") String sign,
            @QueryMap Map<String, String> options);



    class Creator{

        public static DaxueService createService(
                OkHttpClient okHttpClient,
                GsonConverterFactory gsonConverterFactory,
                RxJava2CallAdapterFactory callAdapterFactory) {

            // Only the Gson converter is registered, so every body here is read as JSON.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CommonConstant.DAXUE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build();
            return retrofit.create(DaxueService.class);
        }
    }
}
