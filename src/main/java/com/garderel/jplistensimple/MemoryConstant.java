/*
 * Holds process-wide static state: one single-thread executor that runs submitted tasks one at a
 * time in order, an update flag, a progress value and a polling interval.
 */
package com.garderel.jplistensimple;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MemoryConstant {

    public static ExecutorService sSingleThread =  Executors.newSingleThreadExecutor();//单线程池

    public static boolean isUpdate = false;//是否正在升级
    public static double updateProgress = 0.0;//升级的进度
    public static int updateFrequency = 1000;//updateData的频率，
    public static final int updateFrequencyQuick = 30;
    public static final int updateFrequencySlow = 1000;
    public static final String NETWORK_FALSE = "网络开小差了，请稍后重试";

}
