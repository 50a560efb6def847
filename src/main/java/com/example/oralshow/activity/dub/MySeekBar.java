/*
 * SeekBar that never reacts to touch, so its progress moves only when code sets it and the user
 * cannot drag the thumb.
 */
package com.example.oralshow.activity.dub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class MySeekBar extends SeekBar {

    public MySeekBar(Context context) {
        super(context);
    }


    public MySeekBar(Context context, AttributeSet attrs) {
        // Passes the platform seekBarStyle as the default style so a bar inflated from XML keeps
        // the standard SeekBar look.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false without calling super skips SeekBar's drag handling and reports the touch as
     * unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //限制默认滑动
        return false;
    }
}
