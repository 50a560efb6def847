/*
 * Declares the Retrofit endpoints for user speaking works, credit scoring, feedback and update
 * checks, each returning an RxJava Single of an ApiResponse body. Creator builds the client
 * against CommonConstant.API_CN_URL and picks a body converter per method from its @ResponseFormat
 * annotation.
 */
package com.garderel.jplistensimple.network.Rxjava;

import com.example.commonlibrary.CommonConstant;
import com.example.commonlibrary.network.ResponseFormatConverterFactory;
import com.garderel.jplistensimple.network.ResponseFormat;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @ResponseFormat("json")
    @GET
    Single<ApiResponse.GetUserWorks> getUserWorks(
            @Url String url,
            @Query("uid") int id,
            @Query("topic") String playIDs,
            @Query("shuoshuoType") String shuoshuoType,
            @Query("sign") String sign,
            @QueryMap Map<String, String> params);

    /**
     * Resolved relative to the base url and read as XML; the format value is sent in the query
     * along with a time-based flag.
     */
    @GET("credits/updateScore.jsp")
    Single<ApiResponse.UpdateScore> updateScore(
            @Query("mobile") int mobile,
            @Query("srid") int srid,
            @Query("uid") int uid,
            @Query("appid") String appId,
            @QueryMap Map<String, String> params,
            @Query("flag") String flag,
            @Query("format") String format);

    @GET("mobile/android/{name}/feedback.plain")
    Single<ApiResponse.Feedback> sendFeedback(
            @Path("name") String appName,
            @Query("uid") int uid,
            @Query("content") String content,
            @Query("email") String email,
            @Query("format") String format);

    /**
     * The path name selects the app and currver carries its version code; the body is parsed by
     * ApiResponse.AppUpdate.
     */
    @GET("mobile/android/{name}/islatest.plain")
    Single<ApiResponse.AppUpdate> getAppUpdateInfo(
            @Path("name") String appName,
            @Query("currver") int versionCode,
            @Query("format") String format);

    class Creator{

        /**
         * Methods marked @ResponseFormat("json") (getUserWorks) are read through Gson, the others
         * through Simple XML.
         */
        public static ApiService createService(
                OkHttpClient okHttpClient,
                SimpleXmlConverterFactory xmlConverterFactory,
                RxJava2CallAdapterFactory callAdapterFactory) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CommonConstant.API_CN_URL)
                    .client(okHttpClient)
                    .addConverterFactory(new ResponseFormatConverterFactory(a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null))
                    .addConverterFactory(xmlConverterFactory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build();
            return retrofit.create(ApiService.class);
        }
    }
}
