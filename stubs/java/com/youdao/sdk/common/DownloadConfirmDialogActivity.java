// Stand-in for the Youdao ad SDK's DownloadConfirmDialogActivity (not served): there are no ad downloads to confirm, so it closes at once.
package com.youdao.sdk.common;

import android.app.Activity;
import android.os.Bundle;

public class DownloadConfirmDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
