/*
 * Binds a goods node in the order details tree: it shows the item number, colours the view-picture
 * label by order type, and opens a picture dialog for the goods picture when that label is tapped.
 */
package com.obsalia.nahuobao.component.orderdetails.tree.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.repobean.bean.order.GoodsBean;

public class DetailsGoodProvider extends BaseNodeProvider {

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        GoodsBean entity = (GoodsBean) baseNode;
        baseViewHolder.setText(R.id.tv_item_no, String.format("货号:%s", entity.item_no));
        baseViewHolder.setTextColorRes(R.id.tv_look_picture, AppHelper.getTextRes(entity.order_type));
        baseViewHolder.getView(R.id.tv_look_picture).setOnClickListener(v -> showPictureDialog(entity.pic_url));
    }
    /**
     * Each tap creates a new PictureDialog for the given URL and shows it.
     */
    private void showPictureDialog(String picUrl){
        PictureDialog pictureDialog = new PictureDialog(getContext());
        pictureDialog.setOnDismissListener(dialogInterface -> {

        });
        pictureDialog.setPic_url(picUrl);
        pictureDialog.showDialog();
    }

    @Override
    public int getItemViewType() {
        // View type 2; the shop and SKU providers in this package use 1 and 3.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_details_goods;
    }
}
