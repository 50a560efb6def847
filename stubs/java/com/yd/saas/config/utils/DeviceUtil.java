// Stand-in for the yd-saas SDK's DeviceUtil (not served): the Baidu switch (off), the personalised-ads state, the boot clock and a view's descendants.
package com.yd.saas.config.utils;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class DeviceUtil {
    public static boolean isInitializeBD;
    public static boolean personalizedState;

    public static long getBootTime() {
        return SystemClock.elapsedRealtime();
    }

    public static ArrayList<View> getAllChildren(View view) {
        ArrayList<View> all = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.add(group.getChildAt(i));
                all.addAll(getAllChildren(group.getChildAt(i)));
            }
        }
        return all;
    }
}
