/*
 * Shop door item for a wheel picker, with check and background flags; its picker label is getName,
 * which prefers name, then number, then an empty string.
 */
package com.obsalia.repobean.bean.market;

import com.dbvips.lib.tools.utils.StringUtils;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.io.Serializable;

public class DoorBean implements Serializable, IPickerViewItem {
    public int id;
    private String name;
    private String number;

    public boolean isCheck;
    public boolean isBackground;

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    /**
     * For example, an empty name and number "A12" give "A12".
     */
    public String getName() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        }
        if (!StringUtils.isEmpty(number)) {
            return number;
        }
        return "";
    }
}
