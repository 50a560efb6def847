/*
 * Fetches a tracking script for a native ad and keeps a browser sniffer for that ad's landing
 * page. startSniffing first starts an asynchronous download of the script, then creates a
 * YouDaoBrowserSniffer from the ad's URL, title and ids and records the open time. The download
 * URL carries the ad's ids and device identifiers as query parameters. A successful download body
 * is stored in shared preferences under one key that loadSavedScript reads back, so each good
 * download replaces the last one.
 */
package com.youdao.sdk.other;

import android.content.Context;
import android.net.Uri;

import com.youdao.sdk.common.OAIDHelper;
import com.youdao.sdk.common.YouDaoBrowserSniffer;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.nativeads.NativeResponse;

import java.net.URL;

public class BrowserSnifferTracker {
    /**
     * Null until startSniffing runs. After that it holds the sniffer from the latest call.
     */
    public YouDaoBrowserSniffer youDaoBrowserSniffer;

    /**
     * Does nothing if startSniffing has not run yet, because the field is still null.
     */
    public void submitHoverTime() {
        YouDaoBrowserSniffer youDaoBrowserSniffer = this.youDaoBrowserSniffer;
        if (youDaoBrowserSniffer != null) {
            youDaoBrowserSniffer.submitHoverTime();
        }
    }

    public void startSniffing(NativeResponse nativeResponse, Context context) {
        // The download runs in the background, so the sniffer is built without waiting for it. A
        // sniffer from an earlier call is replaced without its hover time being submitted.
        downloadSnifferScript(context, nativeResponse);
        YouDaoBrowserSniffer youDaoBrowserSniffer = new YouDaoBrowserSniffer(nativeResponse.getClickDestinationUrl(), nativeResponse.getTitle(), nativeResponse.getCreativeId(), nativeResponse.getAdUnitId(), nativeResponse.getYouDaoBid(), context);
        this.youDaoBrowserSniffer = youDaoBrowserSniffer;
        youDaoBrowserSniffer.setStartOpenTime(System.currentTimeMillis());
    }

    /**
     * Static and detached from any tracker instance. Its only result is the preferences write in
     * the listener, and no value comes back to the caller.
     */
    public static void downloadSnifferScript(Context context, NativeResponse nativeResponse) {
        HttpDownloadTask downloadTask = new HttpDownloadTask(new HttpDownloadTask.Listener() {
            @Override
            public void onComplete(String url, DownloadResponse response) {
                // A saved script is overwritten only by a 200 response whose body can be read as a
                // string. A failed request, a null response or any other status keeps the script
                // that was stored before.
                if (response != null && response.getStatusCode() == 200) {
                    String json = ResponseUtils.asString(response);
                    if (json == null) {
                        return;
                    }
                    BrowserSnifferTracker.saveScript(context, json);
                }
            }
        });
        try {
            // new URL can throw MalformedURLException. That is caught along with any executor
            // failure, logged at debug level and not retried.
            AsyncTasks.executeOnPool(downloadTask, new URL(buildTrackUrl(nativeResponse, context)));
        } catch (Exception e) {
            YouDaoLog.d("Failed to download json", e);
        }
    }

    public YouDaoBrowserSniffer getSniffer() {
        return this.youDaoBrowserSniffer;
    }

    /**
     * The context argument is unused. commit writes synchronously and replaces the previous value
     * under the same key that loadSavedScript reads.
     */
    public static void saveScript(Context context, String script) {
        PreferenceStore.getSharedPreferences().edit().putString("sniffer_js", script).commit();
    }

    public static String loadSavedScript(Context context) {
        return PreferenceStore.getSharedPreferences().getString("sniffer_js", "");
    }

    /**
     * Each value goes through Uri.encode so that reserved characters cannot split the query. For
     * example, a landing URL containing "a&b" is sent as "a%26b".
     */
    public static String buildTrackUrl(NativeResponse nativeResponse, Context context) {
        StringBuilder builder = new StringBuilder("https://conv.adtrack.example/js/sdk/track.js?");
        builder.append("adId").append("=").append(Uri.encode(nativeResponse.getCreativeId())).append("&");
        builder.append("landpage").append("=").append(Uri.encode(nativeResponse.getClickDestinationUrl())).append("&");
        builder.append("bidId").append("=").append(Uri.encode(nativeResponse.getYouDaoBid())).append("&");
        builder.append("slotId").append("=").append(Uri.encode(nativeResponse.getAdUnitId())).append("&");
        // The imei, udid and auid values come from DeviceInfo, and the oaid comes from OAIDHelper.
        DeviceInfo info = DeviceInfo.getInstance(context);
        builder.append("imei").append("=").append(Uri.encode(info.getImei())).append("&");
        builder.append("oaid").append("=").append(Uri.encode(OAIDHelper.getInstance().getOAID())).append("&");
        builder.append("udid").append("=").append(Uri.encode(info.getUdid())).append("&");
        builder.append("auid").append("=").append(Uri.encode(info.getAuid())).append("&");
        return builder.toString();
    }
}
