// Stand-in for MobSDK (not served): keeps the application context it is initialised with.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
