/*
 * Reports whether the current time is past the instant parsed from timeDate; if parsing fails,
 * time stays 0 and the method returns true.
 */
package com.garderel.jplistensimple.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ShowAdUtil {

    private static String timeDate = "2021-12-26 19:00";

    public static boolean isShowAd() {
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd hh:mm");
        try {
            time = sdf.parse(timeDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis() > time;
    }

}
