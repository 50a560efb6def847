package com.example.oralshow.util.video;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the video controls that reports a confirmed single tap (used to show or hide
 * the controls).
 */
public class MyOnTouchListener implements View.OnTouchListener {
    private final GestureDetector mDetector;
    private SingleTapListener mSingleTapListener;

    public MyOnTouchListener(Context context) {
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event is what lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onSingleTap();
                }
                return true;
            }
        });
    }

    public void setSingleTapListener(SingleTapListener listener) {
        mSingleTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public interface SingleTapListener {
        void onSingleTap();
    }
}
