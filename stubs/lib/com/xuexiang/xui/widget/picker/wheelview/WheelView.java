// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a picker wheel, built on the
// platform NumberPicker. Items come from a WheelAdapter; IPickerViewItem items show getPickerViewText(), others
// toString(), each followed by the label. The selected index is the NumberPicker value.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType {FILL, WRAP}

    private WheelAdapter<?> adapter;
    private String label = "";
    private boolean cyclic;
    private int textColorOut;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean centerLabel;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setAdapterValues();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setAdapterValues();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    private void setAdapterValues() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = getContentText(adapter.getItem(i)) + label;
        }
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, current));
        setWrapSelectorWheel(cyclic);
    }

    private String getContentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewItem) return String.valueOf(((IPickerViewItem) item).getPickerViewText());
        return item.toString();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        setAdapterValues();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setTextColor(color);
    }

    /** NumberPicker draws every item in one colour: the outer colour is kept but not drawn. */
    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    /** NumberPicker has no divider colour: the colour is kept but not drawn. */
    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
    }

    /** The label follows every item's text either way. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }
}
