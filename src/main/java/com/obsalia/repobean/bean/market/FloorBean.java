/*
 * A market floor for a wheel picker that owns a list of DoorBean shops. getName prefers name over
 * floor, and getShops takes the doors from either the shop or the shops field, whichever is
 * present.
 */
package com.obsalia.repobean.bean.market;

import com.dbvips.lib.tools.utils.StringUtils;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FloorBean implements Serializable, IPickerViewItem {
    public int id;
    private String name;
    private String floor;

    public boolean isCheck;
    public boolean isBackground;

    private List<DoorBean> shop;
    private List<DoorBean> shops;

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
     * shop is used whenever it is non-null, even if empty. If both fields are null, a new empty
     * list is returned and not stored, so adding to it changes nothing here.
     */
    public List<DoorBean> getShops() {
        if (shop != null) {
            return shop;
        }
        if (shops != null) {
            return shops;
        }
        return new ArrayList<>();
    }

    public String getName() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        }
        if (!StringUtils.isEmpty(floor)) {
            return floor;
        }
        return "";
    }
}
