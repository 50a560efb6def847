package com.garderel.jplistensimple.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundProgressBarTest {

    @Test
    public void sweepIsProgressOfMaxClamped() {
        RoundProgressBar bar = new RoundProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.setProgress(50);
        assertEquals(180f, bar.getSweepAngle(), 0.01f);   // default max 100
        bar.setMax(1000);
        bar.setProgress(250);
        assertEquals(90f, bar.getSweepAngle(), 0.01f);
        bar.setProgress(1500);
        assertEquals(360f, bar.getSweepAngle(), 0.01f);
        bar.setMax(0);
        assertEquals(0f, bar.getSweepAngle(), 0.01f);
    }
}
