/*
 * Formats the device's current time for test records; the constructor ignores its Context, so
 * every instance behaves the same.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceInfoUtil {

    public DeviceInfoUtil(Context context) {
    }

    /** The device clock as "yyyy-MM-dd HH:mm:ss" (test-record times). */
    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
