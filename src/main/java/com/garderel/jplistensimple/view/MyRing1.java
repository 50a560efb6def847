/*
 * Draws a grey circle, an arc in the primary colour for the clamped angle, and the matching whole
 * percentage as centred text. The setter stores the angle and invalidates, and onDraw derives
 * radius, text size and label from the view's current size. The default size is 30dp square.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garderel.jplistensimple.R;

/**
 * Download ring: a grey track, an arc of the given angle (0..360) and the percentage in the middle.
 */
public class MyRing1 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStroke;
    private int mAngle;

    public MyRing1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 2dp in pixels.
        mStroke = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** @param angle sweep in degrees, 0..360 */
    public void setCurrProgress(int angle) {
        // Clamped to 0..360 degrees, so the label below always runs from 0% to 100%.
        mAngle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default 30dp, e.g. 90px at density 3; resolveSize applies the parent's limits.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - mStroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawCircle(cx, cy, r, mPaint);
        // The arc uses the same colour as the text paint, so both always match.
        mPaint.setColor(mTextPaint.getColor());
        canvas.drawArc(mOval, -90, mAngle, false, mPaint);
        mTextPaint.setTextSize(r * 0.7f);
        // Integer division rounds the percentage down: 180 degrees gives 50%, 359 gives 99% and
        // only 360 gives 100%. Shifting the baseline by half of ascent plus descent centres the
        // glyphs vertically on cy.
        canvas.drawText(mAngle * 100 / 360 + "%", cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
