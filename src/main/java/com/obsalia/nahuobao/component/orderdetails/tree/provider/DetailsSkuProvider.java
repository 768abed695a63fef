/*
 * Binds one SKU node of an order's goods: colour, size, unit price, quantity and line amount, with
 * the amount coloured by order type.
 */
package com.obsalia.nahuobao.component.orderdetails.tree.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.repobean.bean.order.SkusBean;

public class DetailsSkuProvider extends BaseNodeProvider {

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        SkusBean entity = (SkusBean) baseNode;
        baseViewHolder.setText(R.id.tv_sku_color, entity.color);
        baseViewHolder.setText(R.id.tv_sku_size, entity.size);
        baseViewHolder.setText(R.id.tv_sku_price,"¥"+ AppHelper.dividePrice(entity.take_price));
        baseViewHolder.setText(R.id.tv_sku_num, String.format("%s", entity.take_num));
        // The line total is multiplied before formatting, e.g. take_price 1250 and take_num 3 pass
        // 3750 to dividePrice.
        baseViewHolder.setText(R.id.tv_sku_amount,"¥"+ AppHelper.dividePrice(entity.take_price*entity.take_num));

        baseViewHolder.setTextColor(R.id.tv_sku_amount, AppHelper.getTextRes(entity.order_type));
    }

    @Override
    public int getItemViewType() {
        // View type 3; the shop and goods providers use 1 and 2.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_details_sku;
    }
}
