/*
 * Handles taps on ad-download notifications. The receiver looks up the download task by URL, tells
 * the task about the click, brings the ad's host activity forward, and then opens
 * DownloadConfirmDialogActivity with the same notification id and URL. One shared instance is
 * registered and unregistered for the "com.youdao.sdk.download_notify_click" action.
 */
package com.youdao.sdk.other;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.youdao.sdk.common.DownloadConfirmDialogActivity;
import com.youdao.sdk.common.DownloadTaskManager;
import com.youdao.sdk.nativeads.NativeResponse;

public class DownloadNotifyReceiver extends BroadcastReceiver {

    /**
     * register and unregister both use this single instance, which lets the unregister call match
     * the earlier registration.
     */
    public abstract static class InstanceHolder {
        public static final DownloadNotifyReceiver instance = new DownloadNotifyReceiver();

        public static DownloadNotifyReceiver getInstance() {
            return instance;
        }
    }

    public DownloadNotifyReceiver() {
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.youdao.sdk.download_notify_click");
        // From API 33 on, the overload that takes a flags argument is used. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(InstanceHolder.getInstance(), filter, 4);
        } else {
            context.registerReceiver(InstanceHolder.getInstance(), filter);
        }
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(InstanceHolder.getInstance());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a missing id. A broadcast is ignored unless it carries both a notification id
        // and a non-empty URL.
        int notificationId = intent.getIntExtra("ad_download_notification_id", -1);
        String url = intent.getStringExtra("url");
        if (notificationId == -1 || TextUtils.isEmpty(url)) {
            return;
        }
        // Tasks are keyed by download URL, so a notification whose task is no longer known is
        // ignored.
        DownloadTaskManager.DownloadTask task = DownloadTaskManager.getInstance().getTask(url);
        if (task == null) {
            return;
        }
        // The host activity is started before the confirm dialog, so the dialog is launched last.
        task.onNotificationClick();
        NativeResponse response = task.getNativeResponse();
        launchHostActivity(context, response);
        openDownloadConfirm(context, notificationId, url);
    }

    public final void launchHostActivity(Context context, NativeResponse nativeResponse) {
        if (nativeResponse == null) {
            return;
        }
        // The host is relaunched only when the ad was created with an Activity context. That
        // activity's class is started again with a new intent.
        Context adContext = nativeResponse.getContext();
        if (adContext instanceof Activity) {
            try {
                Intent intent = new Intent(context, adContext.getClass());
                intent.setFlags(270532608);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    public final void openDownloadConfirm(Context context, int notificationId, String url) {
        try {
            Intent intent = new Intent(context, DownloadConfirmDialogActivity.class);
            intent.setFlags(268435456);
            // The dialog receives the same extra keys that this receiver reads, so it can identify
            // the notification and the download.
            intent.putExtra("ad_download_notification_id", notificationId);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
