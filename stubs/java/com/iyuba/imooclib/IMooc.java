// Stand-in for the maker's micro-course library IMooc (not served by the registry): holds the ad id it is given and logs course purchases.
package com.iyuba.imooclib;

import timber.log.Timber;

public class IMooc {
    static String youdaoId;

    public static void setYoudaoId(String id) {
        youdaoId = id;
    }

    public static void notifyCoursePurchased() {
        Timber.i("course purchased");
    }
}
