package com.garderel.jplistensimple;

import android.content.Context;

/**
 * Reads the device's OAID. The OAID comes from the vendors' MSA SDK, which this build does not
 * carry, so the id is reported as empty.
 */
public class MyOaidHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater mUpdater;

    public MyOaidHelper(AppIdsUpdater updater) {
        mUpdater = updater;
    }

    public void getDeviceIds(Context context) {
        mUpdater.onIdsValid("");
    }
}
