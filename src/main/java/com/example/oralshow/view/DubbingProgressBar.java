package com.example.oralshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar under a dubbing sentence: progress is the part recorded, secondary progress the
 * part of the own take played back. Both run from 0 to getMax().
 */
public class DubbingProgressBar extends ProgressBar {

    public DubbingProgressBar(Context context) {
        this(context, null);
    }

    public DubbingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public DubbingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
