// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: which wheels a TimePickerView shows
// (year, month, day, hour, minute, second).
package com.xuexiang.xui.widget.picker.widget.configure;

public enum TimePickerType {
    /** 年月日 */
    DEFAULT(new boolean[]{true, true, true, false, false, false});

    private final boolean[] type;

    TimePickerType(boolean[] type) {
        this.type = type;
    }

    public boolean[] getType() {
        return type.clone();
    }
}
