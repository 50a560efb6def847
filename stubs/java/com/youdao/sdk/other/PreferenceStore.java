// Stand-in for the Youdao ad SDK's PreferenceStore (not served): the SDK's values in the app's "youdao_sdk" shared preferences.
package com.youdao.sdk.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.youdao.sdk.common.YoudaoSDK;

public final class PreferenceStore {
    public static SharedPreferences getPreferences() {
        return YoudaoSDK.getApplicationContext().getSharedPreferences("youdao_sdk", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public static void setWxInstalled(boolean installed) {
        getPreferences().edit().putString("wx_installed", String.valueOf(installed)).apply();
    }

    public static String getWxInstalled() {
        return getPreferences().getString("wx_installed", "");
    }

    public static void setWxApiVersion(int version) {
        getPreferences().edit().putInt("wx_api_version", version).apply();
    }

    public static int getWxApiVersion() {
        return getPreferences().getInt("wx_api_version", 0);
    }

    // No server config arrives, so the brand-ad wait is fixed.
    public static long getV2AdTimeout() {
        return 1000;
    }

    public static void setFullChannelGroupId(String groupId) {
        getPreferences().edit().putString("full_channel_group_id", groupId).apply();
    }
}
