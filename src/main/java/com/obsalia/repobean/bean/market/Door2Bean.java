/*
 * Shop door entry for a wheel picker, like DoorBean but also carrying its market floor and its
 * market, both as MarketFloorBean references. The picker label comes from getName, which falls
 * back from name to number and then to an empty string. The isCheck and isBackground flags are
 * plain public fields, also set through setters.
 */
package com.obsalia.repobean.bean.market;

import com.dbvips.lib.tools.utils.StringUtils;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.io.Serializable;

public class Door2Bean implements Serializable, IPickerViewItem {
    public int id;
    private String name;
    private String number;

    public boolean isCheck;
    public boolean isBackground;

    private MarketFloorBean market_floor_id;
    private MarketFloorBean market_id;

    public MarketFloorBean getMarket_floor_id() {
        return market_floor_id;
    }

    public void setMarket_floor_id(MarketFloorBean market_floor_id) {
        this.market_floor_id = market_floor_id;
    }

    public MarketFloorBean getMarket_id() {
        return market_id;
    }

    public void setMarket_id(MarketFloorBean market_id) {
        this.market_id = market_id;
    }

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
     * name wins whenever it is non-empty; with name empty and number "A12" the result is "A12",
     * and with both empty it is "".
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
