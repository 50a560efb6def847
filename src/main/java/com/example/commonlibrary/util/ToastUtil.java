package com.example.commonlibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context mContext, String str) {
        try {
            // A thread without a looper cannot show a toast, so it is shown from the main thread.
            if (Looper.myLooper() == null) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show());
            } else {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("ShowToastException", e.getMessage());
        }
    }
}
