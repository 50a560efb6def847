package com.garderel.jplistensimple.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garderel.jplistensimple.R;

/**
 * Word stage map. Stages 1..total sit in rows of lineColumns and run as a snake (left to right,
 * then right to left). Stages above the reached one (nowPosition) are locked; the reached stage
 * carries the user's head (avatar, else the head drawable). A tap reports the stage number and
 * whether it is locked.
 */
public class GameStageView extends View {

    public interface OnGameItemClickListener {
        void onGameItemClick(int pos, boolean isLock);
    }

    private static final float ROW_RATIO = 1.2f; // row height / column width
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private int mTotal = 20;
    private int mLineColumns = 4;
    private int mNowPosition = 1;
    private Bitmap mHeadBitmap;
    private int mItemHeadSrc = R.mipmap.ic_elvator;
    private OnGameItemClickListener mListener;

    public GameStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setFakeBoldText(true);
    }

    public void setOnGameItemClickListener(OnGameItemClickListener listener) {
        mListener = listener;
    }

    /** Stage reached (1-based). Callers also set it from worker threads. */
    public void setNowPosition(int position) {
        mNowPosition = position;
        postInvalidate();
    }

    /** Number of stages. */
    public void setTotalColumns(int total) {
        mTotal = Math.max(0, total);
        requestLayout();
    }

    /** Stages per row. */
    public void setLineColumns(int lineColumns) {
        mLineColumns = Math.max(1, lineColumns);
        requestLayout();
    }

    /** Avatar drawn on the reached stage; null falls back to the head drawable. Any thread. */
    public void setHeadBitmap(Bitmap bitmap) {
        mHeadBitmap = bitmap;
        postInvalidate();
    }

    public void setItemHeadSrc(int res) {
        mItemHeadSrc = res;
        postInvalidate();
    }

    private float columnWidth() {
        return (float) getWidth() / mLineColumns;
    }

    private int rows() {
        return (mTotal + mLineColumns - 1) / mLineColumns;
    }

    /** Column of a 1-based stage: odd rows run right to left. */
    private int column(int stage) {
        int row = (stage - 1) / mLineColumns, col = (stage - 1) % mLineColumns;
        return row % 2 == 0 ? col : mLineColumns - 1 - col;
    }

    float centerX(int stage) {
        return (column(stage) + 0.5f) * columnWidth();
    }

    float centerY(int stage) {
        return ((stage - 1) / mLineColumns + 0.6f) * columnWidth() * ROW_RATIO;
    }

    /** Stage under the point, or 0 when the point is off the map. */
    int stageAt(float x, float y) {
        float w = columnWidth();
        if (w <= 0 || x < 0 || y < 0 || x >= getWidth()) return 0;
        int row = (int) (y / (w * ROW_RATIO)), col = (int) (x / w);
        if (row >= rows()) return 0;
        int stage = row * mLineColumns + (row % 2 == 0 ? col : mLineColumns - 1 - col) + 1;
        return stage <= mTotal ? stage : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (mLineColumns * 80 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (rows() * width / (float) mLineColumns * ROW_RATIO);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTotal == 0 || getWidth() == 0) return;
        float r = columnWidth() * 0.25f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 4);
        for (int s = 1; s < mTotal; s++) {
            mPaint.setColor(s < mNowPosition ? Color.parseColor("#FFB74D") : Color.parseColor("#DDDDDD"));
            canvas.drawLine(centerX(s), centerY(s), centerX(s + 1), centerY(s + 1), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(r * 0.9f);
        for (int s = 1; s <= mTotal; s++) {
            float cx = centerX(s), cy = centerY(s);
            mPaint.setColor(s < mNowPosition ? Color.parseColor("#FA5E00")
                    : s == mNowPosition ? Color.parseColor("#4CAF50") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(cx, cy, r, mPaint);
            canvas.drawText(String.valueOf(s), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        if (mNowPosition >= 1 && mNowPosition <= mTotal) drawHead(canvas, centerX(mNowPosition), centerY(mNowPosition) - r * 1.6f, r * 0.6f);
    }

    /** Round head centred at (cx, cy) above the reached stage. */
    private void drawHead(Canvas canvas, float cx, float cy, float hr) {
        mRect.set(cx - hr, cy - hr, cx + hr, cy + hr);
        Bitmap avatar = mHeadBitmap;
        if (avatar != null && !avatar.isRecycled()) {
            canvas.save();
            mClip.reset();
            mClip.addCircle(cx, cy, hr, Path.Direction.CW);
            canvas.clipPath(mClip);
            canvas.drawBitmap(avatar, null, mRect, null);
            canvas.restore();
        } else if (mItemHeadSrc != 0) {
            Drawable head = ContextCompat.getDrawable(getContext(), mItemHeadSrc);
            if (head == null) return;
            head.setBounds((int) mRect.left, (int) mRect.top, (int) mRect.right, (int) mRect.bottom);
            head.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int stage = stageAt(event.getX(), event.getY());
            if (stage > 0 && mListener != null) mListener.onGameItemClick(stage, stage > mNowPosition);
        }
        return true;
    }
}
