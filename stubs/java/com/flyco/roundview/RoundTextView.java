// Stand-in for FlycoRoundView's RoundTextView (not served): a TextView (the app's layouts set none of its rounded-background attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
