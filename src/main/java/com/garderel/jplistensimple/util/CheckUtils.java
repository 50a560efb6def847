/*
 * Small stateless checks, except for the tap debounce, which keeps the time of the last accepted
 * tap in a static field shared across the whole app. Also provides one-decimal float rounding and
 * a first-install test based on package timestamps.
 */
package com.garderel.jplistensimple.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garderel.jplistensimple.MyApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 描述：验证规则工具类，该类是对验证类的封装更改需谨慎
 */

public class CheckUtils {

    public static boolean isPhoneNumber(String phoneNumStr) {
        // Checks only the length (11) and the leading "1"; the other characters are not checked to
        // be digits.
        return !isEmpty(phoneNumStr) && phoneNumStr.length() == 11 && phoneNumStr.startsWith("1");
    }

    public static boolean isEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        } else {
            return false;
        }
    }

    // 防止快速点击结束此方法没有结束就继续进行下一个此方法
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by every caller, so a tap anywhere in the app blocks taps everywhere for 500 ms.
     */
    private static long sLastClickTime = 0;  //上次点击的时间

    /**
     * 防止快速点击一些事件
     * true:快速点击事件  false:不是快速点击事件
     *
     * @return
     */
    public static boolean isQuickClick() {
        long now = SystemClock.uptimeMillis();//当前事件
        long deltaTime = now - sLastClickTime;//当前与上次点击时间之差
        // The stored time moves only when a tap is accepted. With an accepted tap at 1000 ms, a
        // tap at 1300 returns true and leaves the time at 1000; a tap at 1600 returns false and
        // stores 1600.
        if (deltaTime < MIN_CLICK_DELAY_TIME) {//小于设定的最小点击时间
            return true;
        }
        sLastClickTime = now;
        return false;
    }


    //浮点数保留一位小数
    public static float formatFloat1(float f) {
        // US symbols force a dot as the decimal separator, so Float.valueOf can parse the text in
        // any device locale; 3.16f formats to "3.2" and comes back as 3.2f.
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足1位,会以0补足.
        String format = decimalFormat.format(f);//format 返回的是字符串
        float f1 = Float.valueOf(format);
        return f1;
    }

    /**
     * 判断app是否首次安装
     *
     * @return
     */
    public static boolean checkIsFirstInstall() {
        PackageManager pm;
        PackageInfo pi;
        long firstInstallTime;
        long lastUpdateTime;
        boolean result = true;
        try {
            Application application = MyApplication.getInstance();
            pm = application.getPackageManager();
            pi = pm.getPackageInfo(application.getPackageName(), 0);
            firstInstallTime = pi.firstInstallTime;
            lastUpdateTime = pi.lastUpdateTime;
            // Android sets both timestamps to the same value at install, and they differ only
            // after an update, so an updated app is not counted as first install.
            if (firstInstallTime != lastUpdateTime) {
                result = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, the app is treated as freshly installed.
            result = true;
        }
        return result;
    }


}
