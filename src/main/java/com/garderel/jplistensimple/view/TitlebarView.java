/*
 * Draws a row of evenly spaced text titles, colouring the selected one and drawing a rounded
 * underline beneath it, and lets a touch select the title under it. refreshData and setSelect only
 * store values, and the view reflects them on its next draw; onTouchEvent requests that redraw
 * itself. onMeasure caches the measured size, which onDraw and onTouchEvent divide into equal
 * slots, one per title.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garderel.jplistensimple.R;

import java.util.ArrayList;
import java.util.List;

public class TitlebarView extends View {
    private List<String> mlist=new ArrayList<>();
    private Context mContext;
    private TextPaint mTextpaint;
    private Paint mUnderLinePaint ;
    /**
     * The defaults scale by the display density truncated to an int: density 2.75 gives 2, so text
     * is 32px, stroke 10/2 = 5 and underline 20/2 = 10 by integer division.
     */
    private float mTextSize=16*getDensity();
    private float mTextBold=10/getDensity();
    private float mUnderLineWidth=20/getDensity();
    private int mColor= Color.parseColor("#FA5E00");
    private int mUnSelectColor=Color.parseColor("#444444");
    private int mLeft,mRight,mBottom,mTop ;
    private int mSelectItem;
    private int measureWidth;
    private int measureHeight;


    public TitlebarView(Context context) {
        super(context);
        init(context, null,0);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0) ;
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext=context;
        if(attrs != null) {
            // 获取属性集合，如res/values/attrs.xml文件中
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.TitlebarView, defStyle, 0);
            // The raw indexes must match the attribute order in the TitlebarView styleable: 1 is
            // text size, 0 text stroke, 3 underline width and 2 selected colour.
            mTextSize=a.getDimension(1,mTextSize);
            mTextBold=a.getDimension(0,mTextBold);
            mUnderLineWidth=a.getDimension(3,mUnderLineWidth);
            mColor=a.getColor(2,mColor);
            a.recycle();
        }
        mTextpaint=new TextPaint();
        mTextpaint.setStyle(Paint.Style.FILL);
        mTextpaint.setAntiAlias(true);
        mTextpaint.setStrokeWidth(mTextBold);
        mTextpaint.setTextSize(mTextSize);
        mTextpaint.setStrokeCap(Paint.Cap.ROUND);
        // Centre alignment makes the x given to drawText the middle of each title.
        mTextpaint.setTextAlign(Paint.Align.CENTER);

        mUnderLinePaint=new Paint() ;
        mUnderLinePaint.setStyle(Paint.Style.FILL);
        mUnderLinePaint.setAntiAlias(true);
        mUnderLinePaint.setStrokeWidth(mUnderLineWidth);
        mUnderLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mUnderLinePaint.setColor(mColor);
    }


    public void refreshData(List<String> data, int selectItem) {
        mlist = data;
        mSelectItem=selectItem;
    }

    public void setSelect(int selectItem) {
        mSelectItem=selectItem;
    }
    public int getSelectItem() {
        return mSelectItem;
    }


    public List<String> getDataList() {
        return mlist;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureHeight=getMeasuredHeight();
        measureWidth=getMeasuredWidth();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mLeft=left ;mTop=top ;mRight=right;mBottom=bottom;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 没有标题时不绘制，避免除以零
        if (mlist == null || mlist.isEmpty()) {
            return;
        }
        int left=0;
        // Baseline that centres the text vertically, since ascent is negative: height 100, ascent
        // -30 and descent 8 give 50 + 11 = 61.
        int top=(int)(measureHeight/2 - (mTextpaint.descent()+mTextpaint.ascent())/2);
        int bottom=measureHeight;

        int paintWidth=measureWidth/(mlist.size()*2); // 单个标题宽度的一半，用于文字居中

        for (int i=0;i<mlist.size();i++){
            //字体颜色
            if(mSelectItem==i) {
                mTextpaint.setColor(mColor);
            }else{
                mTextpaint.setColor(mUnSelectColor);
            }
            // Each x is the slot start plus half a slot: width 600 with three titles puts the
            // centres at 100, 300 and 500.
            canvas.drawText(mlist.get(i), left + measureWidth / mlist.size() * i + paintWidth,
                    top, mTextpaint);
        }
        // 选中下划线
        int start = left+ (measureWidth/mlist.size()) * mSelectItem;
        // With width 600, three titles and item 1 selected, the slot runs from 200 to 400; the
        // line is inset 20px on each side to 220–380 and sits the underline width plus 8px above
        // the bottom.
        int end = left + (measureWidth/mlist.size()) * (mSelectItem + 1);
        int line = (int) (bottom-mUnderLineWidth - 8);
        canvas.drawLine(start + 20, line, end - 20, line, mUnderLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, moves included, selects the title under the touch and is consumed.
        if (mlist != null && !mlist.isEmpty() && measureWidth > 0) {
            // Maps x to a slot: x 450 with three titles over width 600 gives 1350 / 600 = 2, and
            // the clamp keeps touches past either edge on the first or last title.
            int item = (int) (event.getX() * mlist.size() / measureWidth);
            mSelectItem = Math.max(0, Math.min(item, mlist.size() - 1));
        }
        invalidate() ;
        return true;
    }


    /**
     * Fractional densities round down here, and every size default depends on this value.
     */
    private int getDensity() {
        return (int)Resources.getSystem().getDisplayMetrics().density;
    }


}
