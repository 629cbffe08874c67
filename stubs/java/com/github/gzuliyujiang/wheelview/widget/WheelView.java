// Stand-in for the wheel picker library's WheelView (stubs/): a vertical NumberPicker that shows
// the items given to setData (by toString()) and hands back the selected item object.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private final List<Object> mData = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Picking only: the value can not be typed in.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows the items and selects the first one.
     */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // The old labels must go before the range shrinks, or NumberPicker indexes past them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        if (!mData.isEmpty()) {
            String[] labels = new String[mData.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(mData.get(i));
            }
            setDisplayedValues(labels);
        }
        setValue(0);
        setWrapSelectorWheel(false);
    }

    /**
     * The selected item as given to setData, or null when there are none.
     */
    public Object getCurrentItem() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(getValue());
    }
}
