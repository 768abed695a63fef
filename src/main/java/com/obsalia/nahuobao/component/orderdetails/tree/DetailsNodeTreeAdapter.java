/*
 * Adapter for the order-details tree of shops, goods and SKUs. The constructor registers one
 * provider per level, and getItemType tells the base adapter which provider renders each node,
 * chosen by the node's bean class.
 */
package com.obsalia.nahuobao.component.orderdetails.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obsalia.nahuobao.component.orderdetails.tree.provider.DetailsGoodProvider;
import com.obsalia.nahuobao.component.orderdetails.tree.provider.DetailsShopProvider;
import com.obsalia.nahuobao.component.orderdetails.tree.provider.DetailsSkuProvider;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;

import java.util.List;

/**
 * Order details tree. Each provider's getItemViewType must equal the number getItemType returns
 * for its bean class: shop 1, goods 2, sku 3.
 */
public class DetailsNodeTreeAdapter extends BaseNodeAdapter {

    public DetailsNodeTreeAdapter() {
        // Each provider is matched by the type number that getItemType returns for its bean class.
        addNodeProvider(new DetailsShopProvider());
        addNodeProvider(new DetailsGoodProvider());
        addNodeProvider(new DetailsSkuProvider());
    }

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
        // Any other node class gives -1, which matches none of the three registered types.
        return -1;
    }
}
