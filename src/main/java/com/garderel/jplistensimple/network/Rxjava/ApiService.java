package com.garderel.jplistensimple.network.Rxjava;

import com.example.commonlibrary.CommonConstant;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.simpleframework.xml.Root;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Single<ApiResponse.GetUserWorks> getUserWorks(
            @Url String url,
            @Query("uid") int id,
            @Query("topic") String playIDs,
            @Query("shuoshuoType") String shuoshuoType,
            @Query("sign") String sign,
            @QueryMap Map<String, String> params);

    /**
     * Relative path, resolved against CommonConstant.API_CN_URL. Entries in params are appended
     * next to the named queries.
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

    @GET("mobile/android/{name}/islatest.plain")
    Single<ApiResponse.AppUpdate> getAppUpdateInfo(
            @Path("name") String appName,
            @Query("currver") int versionCode,
            @Query("format") String format);

    class Creator{

        /**
         * Response types with a Simple XML root are read as XML; the others (GetUserWorks) are
         * JSON and are read through Gson.
         */
        public static ApiService createService(
                OkHttpClient okHttpClient,
                SimpleXmlConverterFactory xmlConverterFactory,
                RxJava2CallAdapterFactory callAdapterFactory) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CommonConstant.API_CN_URL)
                    .client(okHttpClient)
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            if (type instanceof Class && ((Class<?>) type).isAnnotationPresent(Root.class)) {
                                return null;
                            }
                            return GsonConverterFactory.create().responseBodyConverter(type, annotations, retrofit);
                        }
                    })
                    .addConverterFactory(xmlConverterFactory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build();
            return retrofit.create(ApiService.class);
        }
    }
}
