package com.example.oralshow.util;

import android.util.Log;

/** Log output of the oral-show module, under one tag. */
public class LogUtilOral {

    private static final String TAG = "OralShow";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
