/*
 * Dubbing-screen video control that inherits all behaviour from NormalVideoControl and changes
 * only the layout it supplies; each constructor passes its arguments straight through to the
 * matching superclass constructor.
 */
package com.example.oralshow.activity.dub;

import android.content.Context;
import android.util.AttributeSet;

import com.example.oralshow.R;
import com.example.oralshow.util.video.NormalVideoControl;

public class DubbingVideoControl extends NormalVideoControl{
    public DubbingVideoControl(Context context) {
        super(context);
    }

    public DubbingVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DubbingVideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * This override is the only difference from NormalVideoControl, so layout changes for dubbing
     * belong in this resource.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.oral_dubbing_video_control;
    }
}
