package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garderel.jplistensimple.R;

/**
 * Round button (its background is the play/record icon) with an arc around it showing
 * progress / max, clockwise from the top.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStroke;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStroke = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setMax(int max) {
        mMax = max;
        postInvalidate();
    }

    /** Safe from any thread: players and recorders report from their own threads. */
    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    /** Sweep of the arc in degrees: progress / max of 360, kept within 0..360. */
    float getSweepAngle() {
        if (mMax <= 0) return 0;
        return 360f * Math.max(0, Math.min(mProgress, mMax)) / mMax;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.max(getSuggestedMinimumWidth(), (int) (40 * getResources().getDisplayMetrics().density));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - mStroke / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mOval, -90, getSweepAngle(), false, mPaint);
    }
}
