package com.example.commonlibrary.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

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
