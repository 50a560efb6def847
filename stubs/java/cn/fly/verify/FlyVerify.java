// Stand-in for FlyVerify (not served): one-tap sign-in is not available here, so every verify fails on the main thread and the app falls back to password login.
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;

public final class FlyVerify {
    private static final int UNAVAILABLE = 6119000;

    public static void setUiSettings(UiSettings settings) {
    }

    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new VerifyException(UNAVAILABLE, "one-tap sign-in is not available")));
    }
}
