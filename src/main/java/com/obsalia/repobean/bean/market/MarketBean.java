/*
 * A market for a wheel picker that holds its floors and is labelled by its name.
 */
package com.obsalia.repobean.bean.market;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketBean implements Serializable, IPickerViewItem {
    public int id;
    private String name;
    public boolean isCheck;
    public boolean isBackground;

    private List<FloorBean> market_floor;
    private List<FloorBean> floor;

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
     * market_floor wins over floor whenever it is non-null, even if empty; with neither set, a new
     * empty list is returned and not kept.
     */
    public List<FloorBean> getFloors() {
        if (market_floor != null) {
            return market_floor;
        }
        if (floor != null) {
            return floor;
        }
        return new ArrayList<>();
    }

    /**
     * No fallback here, unlike the floor and door beans: a null name is returned as is.
     */
    public String getName() {
        return name;
    }
}
