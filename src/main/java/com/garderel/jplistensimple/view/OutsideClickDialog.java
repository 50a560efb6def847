/*
 * Decides whether a touch fell beyond the dialog, either reported as ACTION_OUTSIDE or as a down
 * event outside the decor view's bounds. It then dismisses the dialog before calling the subclass
 * hook.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dialog that closes on a touch outside its window and tells the subclass through onTouchOutside.
 */
public abstract class OutsideClickDialog extends Dialog {

    public OutsideClickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract void onTouchOutside();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View decor = getWindow() == null ? null : getWindow().getDecorView();
        // Coordinates are relative to the decor view, so a down at x = -3 or at x = width + 1
        // counts as outside.
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && decor != null
                && (event.getX() < 0 || event.getY() < 0 || event.getX() > decor.getWidth() || event.getY() > decor.getHeight()));
        if (outside && isShowing()) {
            dismiss();
            onTouchOutside();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
