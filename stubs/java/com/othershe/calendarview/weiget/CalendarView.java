// Stand-in for othershe's CalendarView (not served): the platform month calendar android.widget.CalendarView.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarView extends android.widget.CalendarView {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
