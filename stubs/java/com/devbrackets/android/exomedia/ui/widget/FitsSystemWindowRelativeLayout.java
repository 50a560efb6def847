// Stand-in for ExoMedia 4.x's FitsSystemWindowRelativeLayout (only 5.x is served): a RelativeLayout that fits the system windows.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FitsSystemWindowRelativeLayout extends RelativeLayout {
    public FitsSystemWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
