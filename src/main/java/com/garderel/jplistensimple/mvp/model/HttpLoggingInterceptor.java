/*
 * Logs each HTTP exchange passing through an OkHttp chain to the Android debug log. intercept logs
 * the request, times chain.proceed, then passes the response to printResponse. printResponse reads
 * the body into memory, logs status, time, headers and body, and returns a copy carrying a body
 * rebuilt from those bytes. Bodies shaped like a JSON object or array are pretty-printed with
 * four-space indents; anything else is logged raw.
 */
package com.garderel.jplistensimple.mvp.model;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Log tag used by both the request and the response log entries.
     */
    String TAG="HttpLoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // 获取并记录请求信息
        printRequest(original);
        // Timing starts after the request is logged, so the reported time covers only
        // chain.proceed and the interceptors below it.
        long startNs = System.nanoTime();
        // 发送请求并获取响应
        Response response = chain.proceed(original);
        long endNs = System.nanoTime();
        // 记录并返回响应信息
        return printResponse(response, startNs, endNs);
    }

    private void printRequest(Request request) throws IOException {
        // Exceptions while building the entry are caught and printed, so a logging failure does
        // not stop the request from being sent.
        try {
            String requestUrl = request.url().toString();
            String method = request.method();
            Headers headers = request.headers();
            // 记录请求头
            String headersString = headers.toString();
            // 记录请求体（如果存在）
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("\n==================== 请求信息 ====================\n")
                    .append("URL: ").append(requestUrl).append("\n")
                    .append("Method: ").append(method).append("\n")
                    .append("Headers: ").append(headersString).append("\n");

            if (request.body() != null) {
                Buffer buffer = new Buffer();
                // The body is written into a scratch okio Buffer to get its text, which is always
                // decoded as UTF-8 whatever charset the media type names.
                request.body().writeTo(buffer);
                String bodyString = buffer.readUtf8();
                // 尝试格式化JSON请求体
                if (isJson(bodyString)) {
                    // Object first, then array: for "[1,2]" the object parse throws and the array
                    // parse succeeds; for "{bad}" both parses fail and the raw text is logged.
                    try {
                        JSONObject jsonObject = new JSONObject(bodyString);
                        bodyString = jsonObject.toString(4); // 4个空格的缩进
                    } catch (Exception e) {
                        try {
                            bodyString = new JSONArray(bodyString).toString(4);
                        } catch (Exception e2) {
                            // 格式化失败，使用原始文本
                        }
                    }
                }
                logBuilder.append("Body: \n").append(bodyString).append("\n");
            }
            logBuilder.append("=================================================\n");
            // 记录请求信息
            Log.d(TAG, logBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole response body into memory, then returns a copy of the response with a body
     * rebuilt from those bytes, so later readers still get the content.
     */
    private Response printResponse(Response response, long startNs, long endNs) {
        try {
            ResponseBody responseBody = response.body();
            // The log text is always decoded as UTF-8, while the rebuilt body keeps the original
            // bytes and content type.
            byte[] responseBodyBytes = responseBody.bytes();
            String responseBodyString = new String(responseBodyBytes, StandardCharsets.UTF_8);
            MediaType contentType = responseBody.contentType();
            // 重新创建响应体，因为responseBody.string()只能调用一次
            ResponseBody newResponseBody = ResponseBody.create(responseBodyBytes, contentType);
            // newBuilder keeps the status, headers and request; only the body is swapped.
            Response newResponse = response.newBuilder().body(newResponseBody).build();
            // 构建响应日志
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("\n==================== 响应信息 ====================\n")
                    .append("URL: ").append(response.request().url()).append("\n")
                    .append("Status: ").append(response.code()).append(" ").append(response.message()).append("\n")
                    .append("Time: ").append(((endNs - startNs) / 1e6)).append(" ms\n") // 毫秒
                    .append("Headers: ").append(response.headers()).append("\n")
                    .append("Body: \n");
            // 尝试格式化JSON响应体
            String formattedBody = responseBodyString;
            if (isJson(responseBodyString)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBodyString);
                    formattedBody = jsonObject.toString(4); // 4个空格的缩进
                } catch (Exception e) {
                    // 如果不是对象，尝试作为数组解析
                    try {
                        JSONArray jsonArray = new JSONArray(responseBodyString);
                        formattedBody = jsonArray.toString(4);
                    } catch (Exception e2) {
                        // 格式化失败，使用原始文本
                    }
                }
            }
            logBuilder.append(formattedBody).append("\n=================================================\n");
            // 记录响应信息
            Log.d(TAG, logBuilder.toString());
            return newResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when something above threw, such as a null body; the original response
        // object is returned instead of the rebuilt one.
        return response;
    }

    /**
     * 判断字符串是否为JSON格式
     * @param str 待判断的字符串
     * @return 是否为JSON格式
     */
    private boolean isJson(String str) {
        // Only the shape is checked: after trimming, the first and last characters must be a
        // matching brace or bracket pair. So  {"a":1}  passes and "{]" fails, while "{bad}" passes
        // here but then fails to parse.
        if (str == null || str.isEmpty()) {
            return false;
        }
        str = str.trim();
        return (str.startsWith("{") && str.endsWith("}")) || (str.startsWith("[") && str.endsWith("]"));
    }
}
