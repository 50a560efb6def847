/*
 * Draws a fixed grey circle and, over it, a coloured arc whose sweep comes from setCurrProgress,
 * with an optional drawable centred inside. The setters only store state and invalidate, and
 * onDraw recomputes all geometry from the current size. The view is 40dp square unless its parent
 * gives exact dimensions.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garderel.jplistensimple.R;

/**
 * Progress ring: a grey track, an arc of the given angle (0..360, clockwise from the top) and an
 * icon in the middle.
 */
public class MyRing extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStroke;
    private int mProgressColor;
    private int mAngle;
    private Drawable mIcon;

    public MyRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 3dp, converted to pixels with the display density.
        mStroke = 3 * getResources().getDisplayMetrics().density;
        mProgressColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
    }

    /** @param angle sweep in degrees, 0..360; @param iconRes drawable shown in the centre */
    public void setCurrProgress(int angle, int iconRes) {
        // Clamped so that out-of-range input is safe, e.g. 400 draws a full circle and -5 draws no
        // arc.
        mAngle = Math.max(0, Math.min(360, angle));
        // The drawable is looked up again on every call, even when the icon is unchanged.
        mIcon = ContextCompat.getDrawable(getContext(), iconRes);
        invalidate();
    }

    /** @param colorRes color resource of the arc */
    public void setProgressColor(int colorRes) {
        mProgressColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is used when the spec allows it, e.g. 80px at density 2; resolveSize shrinks it to
        // an AT_MOST limit or takes an EXACTLY size.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The radius is inset by the full stroke width, so half the stroke is left as margin. At
        // 80px with a 6px stroke, r is 34 and the ring's outer edge sits at 37.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - mStroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(mProgressColor);
        // A start of -90 degrees is 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(mOval, -90, mAngle, false, mPaint);
        if (mIcon != null) {
            // The icon is a square with sides equal to the radius, e.g. 34px for r = 34, centred
            // on the ring.
            int half = (int) (r / 2);
            mIcon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            mIcon.draw(canvas);
        }
    }
}
