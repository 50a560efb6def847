/*
 * Keeps an index into a private copy of the items plus a pixel offset of at most half a row. Drags
 * feed scrollBy, which moves the index one whole row at a time, and onDraw lays out the rows
 * around the middle from both values. On release, the index is compared with the one captured at
 * ACTION_DOWN to decide whether to notify.
 */
package com.garderel.jplistensimple.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings: drag to move, the middle row is the choice. A changed choice is
 * reported to the listener when the finger lifts.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Sets the preferred height: five rows of 40 dp.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;
    private List<String> mData = new ArrayList<>();
    private int mSelected;
    private int mSelectedAtDown;
    /**
     * Drawing shift applied to every row, kept within plus or minus half a row by scrollBy and
     * zeroed on release.
     */
    private float mOffset;
    private float mLastY;
    private onSelectListener mListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = 40 * getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items; the first one becomes the choice. */
    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /** The item in the middle row, or "" when there are none. */
    public String getChooseStr() {
        return mData.isEmpty() ? "" : mData.get(mSelected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    /** Moves the wheel by dy pixels, stepping the choice every row height. */
    void scrollBy(float dy) {
        mOffset += dy;
        // With a 40 px row, mSelected 2 and offset 25, this loop picks item 1 and leaves the
        // offset at -15, so a downward drag moves to earlier items.
        while (mOffset > mRowHeight / 2 && mSelected > 0) {
            mSelected--;
            mOffset -= mRowHeight;
        }
        while (mOffset < -mRowHeight / 2 && mSelected < mData.size() - 1) {
            mSelected++;
            mOffset += mRowHeight;
        }
        // At either end of the list the loops stop, so this clamp holds the wheel at most half a
        // row past the last item.
        mOffset = Math.max(-mRowHeight / 2, Math.min(mRowHeight / 2, mOffset));
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mSelectedAtDown = mSelected;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the offset snaps the wheel onto the chosen row.
                mOffset = 0;
                invalidate();
                if (mSelected != mSelectedAtDown && mListener != null && !mData.isEmpty()) {
                    mListener.onSelect(getChooseStr());
                }
                break;
        }
        // Returning true keeps the MOVE and UP events of the gesture coming here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (mRowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        // Only rows within three of the choice are drawn, so at most seven.
        for (int i = Math.max(0, mSelected - 3); i <= Math.min(mData.size() - 1, mSelected + 3); i++) {
            float y = cy + (i - mSelected) * mRowHeight + mOffset;
            // rows shrink and fade with their distance from the middle
            float scale = Math.max(0f, 1f - Math.abs(y - cy) / (mRowHeight * 3));
            // One row away with zero offset gives scale 2/3: text about 0.43 row heights tall and
            // alpha 190. Three rows away gives 0.3 row heights and alpha 60.
            mPaint.setTextSize(mRowHeight * (0.3f + 0.2f * scale));
            mPaint.setColor(Color.argb((int) (60 + 195 * scale), 0x33, 0x33, 0x33));
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(mData.get(i), cx, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }
}
