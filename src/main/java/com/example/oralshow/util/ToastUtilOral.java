/*
 * Shows a short Android toast. As with any Toast, it needs a thread with a Looper, normally the
 * main thread.
 */
package com.example.oralshow.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtilOral {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
