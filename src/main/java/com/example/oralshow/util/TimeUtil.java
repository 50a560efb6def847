package com.example.oralshow.util;

public class TimeUtil {

    /** Now in epoch milliseconds; keys one dubbing session's files. */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /** 1.5 (seconds) gives 1500. */
    public static int secToMilliSec(float sec) {
        return Math.round(sec * 1000);
    }
}
