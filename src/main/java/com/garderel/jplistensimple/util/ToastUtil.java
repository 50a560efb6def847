/*
 * Shows messages through one shared Toast built on the application instance, so each new text
 * replaces the one on screen instead of queueing.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.widget.Toast;

import com.garderel.jplistensimple.MyApplication;

public class ToastUtil {
    private static Toast toast=null;

    public static void showToast(Context context, String text) {
        if (toast == null) {
            // The duration is fixed when the Toast is first created, so whichever method runs
            // first sets it for every later call.
            toast= Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);

        }
        toast.show();
    }

    /**
     * 显示长时间的Toast
     */
    public static void showLongToast(Context context, String text) {
        if (toast == null) {
            toast= Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }



}
