/*
 * Hands an APK URL to the system DownloadManager, which downloads it outside the app, shows a
 * notification and saves the file in the public Downloads folder under the given title.
 */
package com.garderel.jplistensimple.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载相关的工具类
 */
public class DownloadApk {

    /**
     * 调起系统下载器开始下载apk
     *
     * @param context
     * @param title   通知标题，同时作为apk文件名
     * @param apkurl
     */
    public static void download(Context context, String title, String apkurl) {
        Uri uri = Uri.parse(apkurl);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);


        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |
                DownloadManager.Request.NETWORK_WIFI);
        //设置是否允许漫游网络
        request.setAllowedOverRoaming(true);
        // Records the download as an APK package, whatever content type the server reports.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription("正在下载....");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        // With title "update" the file is saved as Downloads/update.apk, so the title must also
        // work as a file name.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                title + ".apk");
        // The returned download id is not kept; DownloadBroadcast works from the id carried in the
        // completion broadcast.
        downloadManager.enqueue(request);
    }
}
