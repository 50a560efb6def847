package com.garderel.jplistensimple;

import android.content.Context;

import com.mob.MobSDK;

/**
 * Sets up the share SDK once the user has agreed to the privacy terms.
 */
public class ShareInit {

    public void initShare(Context context) {
        MobSDK.init(context);
    }
}
