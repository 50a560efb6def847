/*
 * Routes app log messages to android.util.Log under one fixed tag, with each severity from verbose
 * through wtf switched by its own static flag. Every public method checks its level's flag first.
 * Only when that flag is true does it fetch the tag and forward the message, plus the Throwable in
 * the two-argument overloads, to the Log method of the same name. All flags start false and no
 * code in the class changes them, so as written every call returns without output.
 */
package com.garderel.jplistensimple.util;

import android.util.Log;

public class LogUtil {

    /**
     * One switch per level: the v, d, i, w, e and wtf methods each read only their own flag, so
     * enabling one level does not enable any other.
     */
    private static boolean showV = false;
    private static boolean showD = false;
    private static boolean showI = false;
    private static boolean showW = false;
    private static boolean showE = false;
    private static boolean showWTF = false;
    
    private static boolean showAll = false;


    /**
     * Returns the shared prefix unchanged, so every level logs under the same tag and a single
     * logcat tag filter shows all messages.
     */
    private static String generateTag() {
        return tagPrefix;
    }

    private static String tagPrefix = "JPListenSimple";

    public static void v(String content) {
        if (showV) {
            String tag = generateTag();
            Log.v(tag, content);
        }
    }

    public static void v(String content, Throwable tr) {
        if (showV) {
            String tag = generateTag();
            Log.v(tag, content, tr);
        }
    }

    public static void d(String content) {
        if (showD) {
            String tag = generateTag();
            Log.d(tag, content);
        }
    }

    public static void d(String content, Throwable tr) {
        if (showD) {
            String tag = generateTag();
            Log.d(tag, content, tr);
        }
    }

    public static void i(String content) {
        if (showI) {
            String tag = generateTag();
            Log.i(tag, content);
        }
    }

    public static void i(String content, Throwable tr) {
        if (showI) {
            String tag = generateTag();
            Log.i(tag, content, tr);
        }
    }

    public static void w(String content) {
        if (showW) {
            String tag = generateTag();
            Log.w(tag, content);
        }
    }

    public static void w(String content, Throwable tr) {
        if (showW) {
            String tag = generateTag();
            Log.w(tag, content, tr);
        }
    }

    public static void e(String content) {
        if (showE) {
            String tag = generateTag();
            Log.e(tag, content);
        }
    }

    public static void e(String content, Throwable tr) {
        if (showE) {
            String tag = generateTag();
            Log.e(tag, content, tr);
        }
    }

    public static void wtf(String content) {
        if (showWTF) {
            String tag = generateTag();
            Log.wtf(tag, content);
        }
    }

    public static void wtf(String content, Throwable tr) {
        if (showWTF) {
            String tag = generateTag();
            Log.wtf(tag, content, tr);
        }
    }

}
