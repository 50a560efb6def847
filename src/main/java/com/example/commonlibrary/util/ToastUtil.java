package com.example.commonlibrary.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context mContext, String str) {
        try {
            // A thread without a looper cannot show a toast, so one is prepared here;
            // Looper.loop() then blocks this thread.
            if (Looper.myLooper() == null) {
                Looper.prepare();
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                Looper.loop();
            } else {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("ShowToastException", e.getMessage());
        }
    }
}
