// Stand-in for the Baidu Mobads SDK's MobadsPermissionSettings (not served): the SDK is absent and reads nothing, so the switches have nothing to limit.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static void setLimitPersonalAds(boolean limit) { }

    public static void setPermissionReadDeviceID(boolean allowed) { }

    public static void setPermissionLocation(boolean allowed) { }

    public static void setPermissionStorage(boolean allowed) { }

    public static void setPermissionAppList(boolean allowed) { }

    public static void setPermissionRunningApp(boolean allowed) { }

    public static void setPermissionDeviceInfo(boolean allowed) { }

    public static void setPermissionAppUpdate(boolean allowed) { }

    public static void setPermissionOAID(boolean allowed) { }
}
