/*
 * Represents one goods line in an order as a node in the adapter library's node tree, with its
 * SKUs as child nodes. Selection is kept at two levels: the goods' own isCheck and each SkusBean's
 * flag. setCheck and setCheckSku each touch only one of these levels, and isCheckSkuAll reads only
 * the SKU level. ShopBean sets both levels for its goods.
 */
package com.obsalia.repobean.bean.order;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细商品
 */
public class GoodsBean extends BaseNode implements Serializable {

    public int shops_goods_id;//店铺商品ID
    public String pic_url;//商品图片
    public String item_no;//商品编码
    public int order_type;//订单类型
    public List<SkusBean> skus;
    /**
     * 是否选中
     */
    public boolean isCheck;
    public boolean isInPeroid;

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * 设置是否选中
     */
    public void setCheckSku(boolean ischeck) {
        // With null or empty skus nothing changes; this method never touches the goods' own
        // isCheck.
        if (skus != null && skus.size() > 0) {
            for (SkusBean skusBean : skus) {
                skusBean.setCheck(ischeck);
            }
        }
    }

    /**
     * 规格非空且全部选中时返回 true
     */
    public boolean isCheckSkuAll() {
        // A goods with null or empty skus therefore never counts as fully selected. With flags
        // [true, false, true], the loop returns false at the second entry.
        boolean isall = false;
        if (skus != null && skus.size() > 0) {
            for (SkusBean skusBean : skus) {
                isall = skusBean.isCheck;
                if (isall == false) {
                    return isall;
                }
            }
            return true;
        }
        return isall;
    }

    public int id;//商品id

    public int shop_id;
    public void setInPeroid(boolean inPeroid) {
        isInPeroid = inPeroid;
    }
    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public GoodsBean(int id, String item_no, String pic_url) {
        this.id = id;
        this.item_no = item_no;
        this.pic_url = pic_url;
    }

    /**
     * Returns a copy, so adding or removing children leaves skus unchanged. Null skus give null,
     * which the tree reads as no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return skus == null ? null : new ArrayList<>(skus);
    }

    @Override
    public String toString() {
        return "OrdersBean{" +
                "shops_goods_id=" + shops_goods_id +
                ", item_no='" + item_no + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", order_type=" + order_type +
                ", skus=" + skus +
                ", isCheck=" + isCheck +
                '}';
    }
}
