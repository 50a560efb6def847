// Stand-in for the Baidu Mobads SDK's BDDialogParams (not served): download-dialog looks; no dialog is ever shown, so nothing is kept.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) { return this; }

        public Builder setDlDialogAnimStyle(int style) { return this; }

        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
