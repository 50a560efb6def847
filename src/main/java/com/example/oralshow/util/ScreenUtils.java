package com.example.oralshow.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** {width, height} of the screen in pixels, as the activity's display reports them now. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
