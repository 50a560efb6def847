// Stand-in for Android-PickerView's WheelView (not served): an android.widget.NumberPicker that shows the adapter's items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) labels[i] = String.valueOf(adapter.getItem(i));
        setDisplayedValues(null); // cleared first: the old labels may be shorter than the new range
        setMinValue(0);
        setMaxValue(Math.max(count - 1, 0));
        if (count > 0) setDisplayedValues(labels);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }
}
