/*
 * Draws five round dots in a horizontal row and animates a colour wave across them. A timer thread
 * moves the wave one dot per tick, rewriting the shared color array and mChangePosition. It then
 * posts an invalidate through the handler so onDraw repaints from that array. The timer starts
 * when the view is built, is cancelled on detach and is recreated on reattach.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.garderel.jplistensimple.R;

import java.util.Timer;
import java.util.TimerTask;

public class PointLoadingView extends View {

    /**
     * Started in init and set to null on detach, which is how onAttachedToWindow knows to build a
     * new one.
     */
    private Timer mTimer = new Timer();
    private static final int CHANGE_COLOR_MSG = 0;
    private Paint mPaint = new Paint();
    private Context mContext;
    /**
     * Number of dots, counted from index 0, that already show mNextColor; it runs from 0 to 5 and
     * then wraps back to 1.
     */
    private int mChangePosition = 0;
    private int mCurrentColor = mColorRed;
    private int mNextColor = mColorYellow;
    private static final int mColorRed = Color.parseColor("#F44336");
    private static final int mColorYellow = Color.parseColor("#FFEB3B");
    private static final int mColorGreen = Color.parseColor("#4CAF50");
    /**
     * One colour per dot, from left to right; the timer thread writes it and onDraw reads it.
     */
    private int[] color = new int[]{mColorRed, mColorRed, mColorRed, mColorRed, mColorRed};
    /**
     * In dp; init converts it to pixels using the screen density.
     */
    private int pointSize = 5;
    /**
     * Divides half the free width in onDraw, so a larger value packs the dots closer together.
     */
    private int pointDistance = 5;
    private float mPhysicalDensity;
    private float pointRealSize;
    private int changeColorDelayTimeMillsecond = 100;
    private final TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            //处理每个圆点颜色改变
            for (int i = 0; i < 5; i++) {
                // Example: with mChangePosition 2, dots 0 and 1 take mNextColor and dots 2 to 4
                // keep mCurrentColor.
                if (i < mChangePosition)
                    color[i] = mNextColor;
                else
                    color[i] = mCurrentColor;
            }

            //处理圆点字改变位置
            mChangePosition++;

            //处理全部改变颜色后的下一个状态
            if (mChangePosition > 5) {
                //将当前颜色改为下一个颜色
                mCurrentColor = mNextColor;
                //处理下一个颜色
                if (mNextColor == mColorRed) {
                    // Colours cycle red, yellow, green, then red again. After the tick at position
                    // 5 all dots show the next colour, so position becomes 6, the current colour
                    // takes the next one and position drops to 1. On the next tick only dot 0
                    // changes, and the other dots keep the colour they already show, so none of
                    // them jumps.
                    mNextColor = PointLoadingView.mColorYellow;
                } else if (mNextColor == PointLoadingView.mColorYellow) {
                    mNextColor = PointLoadingView.mColorGreen;
                } else if (mNextColor == PointLoadingView.mColorGreen) {
                    mNextColor = mColorRed;
                }

                //将改变位置减去5
                mChangePosition -= 5;
            }

            // The TimerTask runs on the timer's background thread, so invalidate is posted to
            // mHandler instead of being called directly.
            mHandler.post(new Runnable() {
                public void run() {
                    invalidate();
                }
            });
        }
    };
    /**
     * Created during construction, so it is bound to the constructing thread's looper; it is
     * assigned before init schedules the task, so run never sees it null.
     */
    private Handler mHandler = new Handler();


    public PointLoadingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PointLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PointLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointLoadingView, defStyle, 0);

            pointDistance = attr.getInt(R.styleable.PointLoadingView_PointDistance, pointDistance);
            pointSize = attr.getInt(R.styleable.PointLoadingView_PointSize, pointSize);
            changeColorDelayTimeMillsecond = attr.getInt(R.styleable.PointLoadingView_ChangeColorDelayMillesecond,changeColorDelayTimeMillsecond);
        }

        mContext = context;
        // Density comes from system resources; for example, 5 dp at density 3 gives a 15 px
        // stroke.
        mPhysicalDensity = Resources.getSystem().getDisplayMetrics().density;
        // With a round cap, each drawPoint paints a filled circle whose diameter is the stroke
        // width.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        pointRealSize = pointSize * mPhysicalDensity;
        mPaint.setStrokeWidth(pointRealSize);

        // The first tick and each later one come changeColorDelayTimeMillsecond ms apart; the
        // animation runs from construction, before the view is attached.
        mTimer.schedule(mTimerTask, changeColorDelayTimeMillsecond, changeColorDelayTimeMillsecond);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimer == null) {
            mTimer = new Timer();
            // Wraps the existing task in a fresh TimerTask because a TimerTask that has already
            // been scheduled cannot be scheduled again.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mTimerTask.run();
                }
            }, changeColorDelayTimeMillsecond, changeColorDelayTimeMillsecond);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Drops any invalidate posts from the timer that are still queued.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: width 200, pointRealSize 15 and pointDistance 5 give wid = 185 / 2 / 5 = 18.5,
        // so the dots land at centre −18.5, −9.25, 0, +9.25 and +18.5.
        float wid = ((float) width - pointRealSize) / 2 / (float) pointDistance;
        mPaint.setColor(color[0]);

        //从中心点左侧开始往右边移动
        canvas.translate(-wid, 0);
        canvas.drawPoint(width / 2, height / 2, mPaint);

        mPaint.setColor(color[1]);
        // Translations add up, so each step of wid/2 moves the next dot half a spacing to the
        // right.
        canvas.translate(wid / 2, 0);
        canvas.drawPoint(width / 2, height / 2, mPaint);

        mPaint.setColor(color[2]);
        canvas.translate(wid / 2, 0);
        canvas.drawPoint(width / 2, height / 2, mPaint);

        mPaint.setColor(color[3]);
        canvas.translate(wid / 2, 0);
        canvas.drawPoint(width / 2, height / 2, mPaint);

        mPaint.setColor(color[4]);
        canvas.translate(wid / 2, 0);
        canvas.drawPoint(width / 2, height / 2, mPaint);
    }
}
