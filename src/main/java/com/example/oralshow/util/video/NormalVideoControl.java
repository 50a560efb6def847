/*
 * Video controls for the lesson and preview players. The back, to-TV, full-screen and panel-hiding
 * behaviour all come from BaseVideoControl; this subclass only supplies the layout that the
 * ExoMedia VideoControls base inflates.
 */
package com.example.oralshow.util.video;

import android.content.Context;
import android.util.AttributeSet;

import com.example.oralshow.R;

/** Video controls of the lesson and preview players (layout oral_detail_video_control). */
public class NormalVideoControl extends BaseVideoControl {

    public NormalVideoControl(Context context) {
        super(context);
    }

    public NormalVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalVideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * BaseVideoControl looks up its buttons by id in this layout and skips any id the layout
     * lacks.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.oral_detail_video_control;
    }
}
