/*
 * Reacts to the system's download-complete broadcast by looking up the finished file's URI and
 * launching the package installer on it.
 */
package com.garderel.jplistensimple.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 下载完成监听广播
 *
 */
public class DownloadBroadcast extends BroadcastReceiver {

    public static final String PACKAGE_INSTALLED_ACTION = "com.jn.iyuba.succinct.INSTALLER_SETTING";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // Falls back to 0 when the broadcast carries no download id.
            long downloadIdByReceiver = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = downloadManager.getUriForDownloadedFile(downloadIdByReceiver);
            // A null URI means the download did not finish successfully, so no installer is
            // launched.
            if (uri == null) {
                return;
            }
            Intent it = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // Needed because a receiver's context is not an activity and cannot start one inside
            // an existing task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setData(uri);
            // Lets the installer read the content URI that DownloadManager returned.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(it);

        }
    }
}
