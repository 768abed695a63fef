/*
 * Drives a three-level expandable order list of shops, their goods and each goods' SKUs. The
 * constructor registers one provider per level, and getItemType maps each node to the view type
 * that selects its provider. The providers report checkbox changes and requested edits through the
 * one OnNodeTreeListener passed in here.
 */
package com.obsalia.nahuobao.main.order.tree;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obsalia.nahuobao.main.order.tree.provider.GoodProvider;
import com.obsalia.nahuobao.main.order.tree.provider.ShopProvider;
import com.obsalia.nahuobao.main.order.tree.provider.SkuProvider;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;

import java.util.List;

public class NodeTreeAdapter extends BaseNodeAdapter {

    /**
     * All three providers share the same listener, while isShowScan only reaches ShopProvider,
     * where it controls the scan icon.
     */
    public NodeTreeAdapter(OnNodeTreeListener l, boolean isShowScan) {
        addNodeProvider(new ShopProvider(l, isShowScan));
        addNodeProvider(new GoodProvider(l));
        addNodeProvider(new SkuProvider(l));
    }

    /**
     * Types 1 and 2 match the getItemViewType of ShopProvider and GoodProvider, and any node that
     * is none of the three bean classes gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof ShopBean) {
            return 1;
        } else if (node instanceof GoodsBean) {
            return 2;
        } else if (node instanceof SkusBean) {
            return 3;
        }
        return -1;
    }


    public interface OnNodeTreeListener {
        void onNodeShop(ShopBean shopBean, boolean isChecked);
        void onNodeGoods(GoodsBean goodsBean, boolean isChecked);
        void onNodeSkus(SkusBean skusBean, boolean isChecked);

        void onParityPricePop(View anchor,String price);
        void onUpdatePriceAndNum();
        void onUpdatePriceAndNumScan(ShopBean shopBean);
        //营业时间
        void onUpdateWorkHours(int shopId);
    }


}
