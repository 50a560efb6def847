// Stand-in for the Youdao ad SDK's YoudaoSDK (not served): the app never initialises the SDK, so the process's Application is the context.
package com.youdao.sdk.common;

import android.content.Context;

public final class YoudaoSDK {
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
