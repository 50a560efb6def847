/*
 * Initializes the Baidu ads SDK with the given app id and then applies its privacy settings,
 * returning early when DeviceUtil.isInitializeBD is off or an earlier init has already reported
 * success. The SDK sets isInit through asynchronous callbacks, and any exception thrown during
 * setup is logged rather than propagated.
 */
package com.yd.saas.bd;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.yd.saas.config.utils.DeviceUtil;

import timber.log.Timber;

/**
 * 百度广告加载封装
 */
public class BdAdManagerHolder {

    /**
     * Written only by the SDK init callbacks: true after success and false after failure, so a
     * failed init lets the next call try again.
     */
    private static boolean isInit;
    /**
     * Read when the config is built, so it must be set before the first init call gets past the
     * early returns.
     */
    public static boolean debug = false;
    public static void init(final Context context, String appid) {
        try {
            if (!DeviceUtil.isInitializeBD) {
                Timber.d("isInitializeBD:%s", DeviceUtil.isInitializeBD);
                return;
            }
            if (isInit) {
                Timber.d("BaiduAD already init");
                return;
            }
            BDDialogParams bdDialogParams = new BDDialogParams.Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(0)
                    .build();
            new BDAdConfig
                    .Builder()
                    // 设置debug模式
                    .setDebug(debug)
                    .setAppsid(appid)
                    .setDialogParams(bdDialogParams)
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            Timber.d("BaiduAd init succeed");
                            isInit = true;
                        }

                        @Override
                        public void fail() {
                            Timber.d("BaiduAd init failed");
                            isInit = false;
                        }
                    })
                    .build(context)
                    .init();
            // Runs only on calls that reach the SDK init. Personalization follows
            // DeviceUtil.personalizedState, and every SDK permission listed below is switched off.
            MobadsPermissionSettings.setLimitPersonalAds(DeviceUtil.personalizedState);

            MobadsPermissionSettings.setPermissionReadDeviceID(false);
            MobadsPermissionSettings.setPermissionLocation(false);
            MobadsPermissionSettings.setPermissionStorage(false);
            MobadsPermissionSettings.setPermissionAppList(false);
            MobadsPermissionSettings.setPermissionRunningApp(false);
            MobadsPermissionSettings.setPermissionDeviceInfo(false);
            MobadsPermissionSettings.setPermissionAppUpdate(false);
            MobadsPermissionSettings.setPermissionOAID(false);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
