// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the item a picker wheel shows by its text.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
