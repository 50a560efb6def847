package com.example.commonlibrary.network;

import android.os.Handler;
import android.os.Looper;

import com.example.commonlibrary.CommonConstant;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Reads each service method's @ResponseFormat: "json" bodies go through Gson, "xml" and methods
 * without a format through Simple XML. Request bodies (@Body objects) are written as JSON.
 */
public class ResponseFormatConverterFactory extends Converter.Factory {

    /** Gives an annotation's format value, or null when it is not the module's ResponseFormat. */
    public interface Format {
        String of(Annotation annotation);
    }

    private final Format format;
    private final GsonConverterFactory gson = GsonConverterFactory.create();
    @SuppressWarnings("deprecation")
    private final SimpleXmlConverterFactory xml = SimpleXmlConverterFactory.create();

    public ResponseFormatConverterFactory(Format format) {
        this.format = format;
    }

    /**
     * The Retrofit that the app's and the oral show's managers build: base API_CN_URL as it is now,
     * 60 s timeouts, this factory, and answers on the main thread, as Retrofit does by itself on a device.
     */
    public static Retrofit.Builder retrofit(Format format) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(CommonConstant.API_CN_URL + "/")
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new ResponseFormatConverterFactory(format));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation a : annotations) {
            if ("json".equals(format.of(a))) {
                return gson.responseBodyConverter(type, annotations, retrofit);
            }
        }
        return xml.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
