/*
 * A ScrollView that takes over a touch gesture once the finger has moved vertically farther than
 * the system touch slop, so child views stop receiving it and the view scrolls instead.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    private int touch;
    private int slop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y of the press, used as the reference point for later moves.
                touch = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int curTouch = (int) ev.getRawY();
                int differ = Math.abs(curTouch - touch);
                // Example: with a slop of 24 px, a move of 30 px from the press is intercepted,
                // while a move of 10 px falls through to default and on to the ScrollView's own
                // rule.
                if(differ > slop){
                    return true;
                }
                default:
                    break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context context){
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Slop in pixels, scaled for the device density.
        slop = configuration.getScaledTouchSlop();
    }
}
