// Stand-in for FlyVerify's CommonProgressDialog (not served): the app passes the application context, on which no dialog can show, and verification ends at once, so nothing is shown.
package cn.fly.verify.ui.component;

import android.content.Context;

public final class CommonProgressDialog {
    public static void showProgressDialog(Context context) {
    }

    public static void dismissProgressDialog() {
    }
}
