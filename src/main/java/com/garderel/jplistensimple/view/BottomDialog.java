/*
 * A Dialog styled dialog_bottom_full whose window is pinned to the screen bottom, spans the full
 * width and is as tall as its content.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.garderel.jplistensimple.R;

/**
 * Full-width dialog that sits at the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.dialog_bottom_full);
        Window window = getWindow();
        if (window != null) {
            // Gravity and layout are set on the window right after construction, before the caller
            // adds content or shows the dialog.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
