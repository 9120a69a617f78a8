// Stand-in for zyyoona7's WheelView (com.zyyoona7.wheel): a wheel of items built on the framework
// NumberPicker. setData fills it, getSelectedItemPosition reads it, and turning it reports the item.
// Curving, visible-item count, line spacing and divider looks are the NumberPicker's own: those calls
// are accepted without effect; text size and the selected colour apply from API 29.
package com.zyyoona7.wheel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private List<T> data = new ArrayList<>();
    private boolean resetSelectedPosition;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setData(new ArrayList<>());
    }

    /** Shows the items; the selection goes back to the first when reset is on, else stays where it can. */
    public void setData(List<T> items) {
        data = items == null ? new ArrayList<>() : items;
        int keep = resetSelectedPosition ? 0 : Math.min(getValue(), Math.max(0, data.size() - 1));
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) labels[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(keep);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> {
            if (newVal < data.size()) listener.onItemSelected(this, data.get(newVal), newVal);
        });
    }

    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    public void setTextSize(float size, boolean isSp) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        }
    }

    public void setSelectedItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }

    public void setNormalItemTextColor(int color) {
    }

    public void setCurved(boolean curved) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setVisibleItems(int count) {
    }

    public void setLineSpacing(float spacing) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerHeight(float height) {
    }
}
