/*
 * Base listener that forwards a word to onNoDoubleClick only when more than a second has passed
 * since the last accepted click.
 */
package com.garderel.jplistensimple.listener;

import java.util.Calendar;

public abstract class OnWordClickListener {
    //两次点击按钮之间的点击间隔时间 毫秒
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public void onClick(String word) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();

        // Rejected clicks don't move the timer, so clicks at t, t+600 and t+1100 ms pass the first
        // and third; a gap of exactly 1000 ms is rejected.
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onNoDoubleClick(word);
        }
    }

    protected abstract void onNoDoubleClick(String word);
}
