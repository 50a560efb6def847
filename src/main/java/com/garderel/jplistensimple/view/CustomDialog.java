/*
 * A Builder collects an optional content view and create() wraps it in a new dialog with the
 * dialog_style theme. The constructor also lets callers pick another theme directly.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garderel.jplistensimple.R;

/**
 * Plain floating dialog (R.style.dialog_style) that shows the view the caller gives it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private View mContentView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * Each call builds a separate dialog. The theme is always dialog_style, whatever the
         * Builder was given.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext, R.style.dialog_style);
            // Without a view the dialog is created with no content set.
            if (mContentView != null) dialog.setContentView(mContentView);
            return dialog;
        }
    }
}
