/*
 * Handles uncaught exceptions by logging the throwable through Timber, then killing the current
 * process and exiting the VM.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;

import timber.log.Timber;

/**
 * 未捕获异常类
 */

public class CustomerUncatchException implements Thread.UncaughtExceptionHandler {

    private Context mContext;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //记录异常信息
        Timber.e(e);
        //退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
