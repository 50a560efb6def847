/*
 * Listens for system connectivity-change broadcasts and, on each one, asks BrandTrackerMgr to
 * upload its cached brand ad info. One shared instance is used for both registering and
 * unregistering. Both calls catch and log their failures instead of throwing.
 */
package com.youdao.sdk.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.nativeads.BrandTrackerMgr;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Unregistering needs the same object that was registered, and this holder always hands out
     * the single instance.
     */
    public abstract static class InstanceHolder {
        public static final ConnectivityReceiver instance = new ConnectivityReceiver();

        public static ConnectivityReceiver getInstance() {
            return instance;
        }
    }

    public ConnectivityReceiver() {
    }

    public static void register(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(InstanceHolder.getInstance(), intentFilter);
        } catch (Exception e) {
            YouDaoLog.e("YouDaoTrackerReceiver registerReceiver error ", e);
        }
    }

    public static void unregister(Context context) {
        try {
            context.unregisterReceiver(InstanceHolder.getInstance());
        } catch (Exception e) {
            // Unregistering a receiver that was never registered throws on Android. That is caught
            // here and logged.
            YouDaoLog.e("YouDaoTrackerReceiver unregisterReceiver error ", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so every connectivity broadcast, including a loss of
        // connection, triggers an upload attempt.
        BrandTrackerMgr.getInstance().uploadCachedBrandAdInfo();
    }
}
