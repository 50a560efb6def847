// Stand-in for the maker's WaitDialog (not served by the registry): a title-less dialog with a spinning progress bar.
package com.iyuba.widget.wd;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class WaitDialog extends Dialog {
    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progress = new ProgressBar(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        progress.setPadding(pad, pad, pad, pad);
        setContentView(progress);
    }
}
