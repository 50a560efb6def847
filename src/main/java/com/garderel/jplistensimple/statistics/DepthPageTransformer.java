/*
 * Shrinks ViewPager pages as they move off center: a centered page is drawn at full size and a
 * page one or more widths away is drawn at 90%.
 */
package com.garderel.jplistensimple.statistics;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        // Position is clamped to -1..1, so pages further out keep the smallest scale.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = 0.1f;
        // Scale is 0.9 plus 0.1 times how close the page is to center; at position 0.5, tempScale
        // is 0.5 and the scale is 0.95.
        float scaleValue = tempScale * slope + MIN_SCALE;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
    }
}
