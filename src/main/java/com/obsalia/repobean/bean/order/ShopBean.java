/*
 * Represents one stall in an order as an expandable node whose children are its GoodsBean orders.
 * Selection runs top-down: setCheckGoodsAndSku sets every goods and its SKUs, and
 * isCheckGoodsAndSkuAll reads the SKU flags through each goods. getStart_time and getEnd_time trim
 * the stored times for display.
 */
package com.obsalia.repobean.bean.order;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dbvips.lib.tools.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细档口
 */
public class ShopBean extends BaseExpandNode implements Serializable {

    public int shop_id;//档口id
    public String shop_name;//档口名称
    public String shop_code;//档口编号
    public int take_goods;//档口明细拿货品项
    public int take_num;//档口明细拿货件数
    public int take_amount;//档口明细拿货金额
    public int return_goods;//档口明细退货品项
    public int return_num;//档口明细退货件数
    public int return_amount;//档口明细退货金额
    public String start_time;//营业开始时间
    public String end_time;//营业结束时间
    public String phone;//电话

    public List<GoodsBean> orders;

    /**
     * 是否选中
     */
    public boolean isCheck;

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * 设置是否选中
     */
    public void setCheckGoodsAndSku(boolean ischeck) {
        // Sets both the goods flag and its SKU flags, since GoodsBean keeps those two levels
        // apart; the stall's own isCheck does not change.
        if (orders != null && orders.size() > 0) {
            for (GoodsBean goodsBean : orders) {
                goodsBean.setCheck(ischeck);
                goodsBean.setCheckSku(ischeck);
            }
        }
    }

    /**
     * 商品非空且全部选中时返回 true
     */
    public boolean isCheckGoodsAndSkuAll() {
        // Relies only on SKU flags. A goods with null or empty skus counts as unselected and makes
        // the result false, and null or empty orders give false too.
        boolean isall = false;
        if (orders != null && orders.size() > 0) {
            for (GoodsBean bean : orders) {
                isall = bean.isCheckSkuAll();
                if (isall == false) {
                    return isall;
                }
            }
            return true;
        }
        return isall;
    }

    /**
     * 去掉末尾的秒
     */
    public String getStart_time() {

        // Drops the last three characters, so "09:30:00" becomes "09:30". A non-empty value must
        // be at least three characters long, or substring throws.
        if (!StringUtils.isEmpty(start_time)) {
            return start_time.substring(0, start_time.length() - 3);
        } else {
            return "";
        }
    }

    public String getEnd_time() {
        // Same trim as getStart_time: "18:00:00" gives "18:00".
        if (!StringUtils.isEmpty(end_time)) {
            return end_time.substring(0, end_time.length() - 3);
        } else {
            return "";
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        // orders must not be null here, because the ArrayList copy constructor throws
        // NullPointerException on null. Because the tree gets a copy, adding or removing children
        // leaves orders unchanged.
        return new ArrayList<>(orders);
    }

    @Override
    public String toString() {
        return "ShopBean{" +
                "shop_id=" + shop_id +
                ", shop_name='" + shop_name + '\'' +
                ", shop_code='" + shop_code + '\'' +
                ", take_goods=" + take_goods +
                ", take_num=" + take_num +
                ", take_amount=" + take_amount +
                ", return_goods=" + return_goods +
                ", return_num=" + return_num +
                ", return_amount=" + return_amount +
                ", orders=" + orders +
                ", isCheck=" + isCheck +
                '}';
    }
}
