package com.garderel.jplistensimple.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStageViewTest {

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void stagesRunAsASnakeAndTapsReportStageAndLock() {
        GameStageView view = new GameStageView(RuntimeEnvironment.getApplication(), null);
        view.setTotalColumns(10);
        view.setLineColumns(4);
        view.setNowPosition(3);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 10 stages at 4 per row: 3 rows of 100 px columns, 120 px high
        assertEquals(360, view.getMeasuredHeight());
        // row 0 runs left to right, row 1 right to left
        assertEquals(50f, view.centerX(1), 0.01f);
        assertEquals(350f, view.centerX(4), 0.01f);
        assertEquals(350f, view.centerX(5), 0.01f);
        assertEquals(50f, view.centerX(8), 0.01f);
        assertEquals(192f, view.centerY(5), 0.01f);

        List<String> taps = new ArrayList<>();
        view.setOnGameItemClickListener((pos, isLock) -> taps.add(pos + ":" + isLock));
        tap(view, 150, 60);   // stage 2, passed
        tap(view, 250, 60);   // stage 3, the reached one
        tap(view, 250, 180);  // row 1 third cell from the left: stage 6, locked
        tap(view, 350, 300);  // row 2 has only stages 9 and 10: nothing
        assertEquals(List.of("2:false", "3:false", "6:true"), taps);
    }
}
