/*
 * Binds a shop node in the order details tree: name, shop code, and take and return summaries
 * given as style count, piece count and amount, plus a call button that dials the shop's phone.
 * Tapping the row expands or collapses the node's children.
 */
package com.obsalia.nahuobao.component.orderdetails.tree.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.repobean.bean.order.ShopBean;

public class DetailsShopProvider extends BaseNodeProvider {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        ShopBean entity = (ShopBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, entity.shop_name);
        baseViewHolder.setText(R.id.tv_shop_code, entity.shop_code);
        // Amounts pass through AppHelper.dividePrice before formatting; the two counts are shown
        // as given.
        baseViewHolder.setText(R.id.tv_take_num, String.format("拿：%s款 %s件 ¥%s",entity.take_goods,entity.take_num, AppHelper.dividePrice(entity.take_amount)));
        baseViewHolder.setText(R.id.tv_return_num, String.format("退：%s款 %s件 ¥%s",entity.return_goods, entity.return_num, AppHelper.dividePrice(entity.return_amount)));

        baseViewHolder.getView(R.id.iv_make_call).setOnClickListener(v -> {
            AppHelper.callPhone(getContext(), entity.phone);
        });
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Toggles this node's children with animation and adapter notification; the last argument
        // goes to the adapter as the payload for the parent row.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
    @Override
    public int getLayoutId() {
        return R.layout.order_details_shop;
    }

}
