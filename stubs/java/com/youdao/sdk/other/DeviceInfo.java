// Stand-in for the Youdao ad SDK's DeviceInfo (not served): collects no device identifiers, so each is empty.
package com.youdao.sdk.other;

import android.content.Context;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance(Context context) {
        return INSTANCE;
    }

    public String getImei() {
        return "";
    }

    public String getUdid() {
        return "";
    }

    public String getAuid() {
        return "";
    }
}
