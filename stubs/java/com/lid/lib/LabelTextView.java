// Stand-in for LabelView's LabelTextView (com.lid.lib, not served): a TextView that draws a coloured corner triangle with the label text in its top-left corner.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws a fixed 28dp top-left label and reads no label attributes from XML, unlike LabelView,
 * where layout attributes set its text, colour, size and corner.
 */
public class LabelTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private String labelText;
    private int labelColor = Color.RED;

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        labelColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText == null) return;
        float size = 28 * getResources().getDisplayMetrics().density;
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(size, 0);
        triangle.lineTo(0, size);
        triangle.close();
        paint.setColor(labelColor);
        canvas.drawPath(triangle, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(-45, size / 3, size / 3);
        canvas.drawText(labelText, size / 3, size / 3 + paint.getTextSize() / 3, paint);
        canvas.restore();
    }
}
