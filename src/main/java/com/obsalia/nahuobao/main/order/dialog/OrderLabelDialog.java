/*
 * Shows goods-code items in a three-column grid, all checked when loaded, and hands the checked
 * ones to a listener on confirm. A select-all toggle sets every item. Tapping one item calls
 * isAllSelect, which brings the toggle in line, and isSyncing keeps that update from writing back
 * to the items. Confirm always dismisses, calling the listener first when one is set.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.OrderDialogLabelBinding;
import com.obsalia.repobean.bean.print.GoodsCodeBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderLabelDialog extends BaseDialog {

    private OrderDialogLabelBinding binding;
    private BaseRecyclerAdapter<GoodsCodeBean> mAdapter;
    private OnCodeListener mListener;
    private boolean isSyncing;//按单项勾选同步全选框时，不改动各项

    public OrderLabelDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogLabelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);
        binding.itemClose.setOnClickListener(v -> {
            dismiss();
        });

        mAdapter = getAdapter();
        // Three columns, with 10 passed as the spacing argument.
        WidgetUtils.initGridRecyclerView(binding.rvCode, 3, 10);
        binding.rvCode.setAdapter(mAdapter);

        // Sets every item to the new state and rebinds the whole list, unless isAllSelect is only
        // bringing the toggle in line with the items. The button text flips between select-all
        // and deselect-all.
        binding.itemBtn1.setOnCheckedChangeListener((view, isChecked) -> {
            binding.itemBtn1.setText(isChecked ? "取消全选" : "全选");
            if (null != mAdapter && !isSyncing) {
                for (GoodsCodeBean item : mAdapter.getData()) {
                    item.setCheck(isChecked);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Passes only checked items, in adapter order, or an empty list when none are checked. It
        // dismisses even when no listener is set.
        binding.itemBtn2.setOnClickListener(v -> {
            if (null != mListener && null != mAdapter) {
                List<GoodsCodeBean> codes = new ArrayList<>();//记录选中的code数据
                for (GoodsCodeBean item : mAdapter.getData()) {
                    if (item.isCheck) {
                        codes.add(item);
                    }
                }
                mListener.onCodeConfirm(codes);
            }
            dismiss();
        });
    }

    /**
     * Reads binding, so it must be called after onCreate. It marks every bean in the caller's list
     * checked before showing it, and the select-all toggle checked with them.
     */
    public void setData(List<GoodsCodeBean> datas) {
        binding.itemBtn1.setChecked(true);
        binding.itemBtn1.setText("取消全选");
        if (null != mAdapter) {
            for (GoodsCodeBean item : datas) {
                item.setCheck(true);
            }
            mAdapter.refresh(datas);
        }
    }

    /**
     * Updates the toggle and its text, leaving the items as they are. An empty list counts as all
     * selected.
     */
    void isAllSelect() {
        boolean isAllSelect = true;
        if (null != mAdapter) {
            for (GoodsCodeBean item : mAdapter.getData()) {
                if (!item.isCheck) {
                    isAllSelect = false;
                    break;
                }
            }
        }
        // The flag wraps setChecked so the listener updates the text but leaves the items. For
        // example, with three checked items, unticking one turns the toggle off; without the flag,
        // the listener would then clear the other two.
        isSyncing = true;
        binding.itemBtn1.setChecked(isAllSelect);
        isSyncing = false;
        // Set here as well, because setChecked does not call the listener when the state is
        // unchanged.
        binding.itemBtn1.setText(isAllSelect ? "取消全选" : "全选");
    }

    /**
     * Each cell shows the code. When the code is null or empty, it shows the customer name and
     * origin_num pieces instead.
     */
    private BaseRecyclerAdapter<GoodsCodeBean> getAdapter() {
        return new BaseRecyclerAdapter<GoodsCodeBean>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.order_dialog_label_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, GoodsCodeBean item) {
                if (item.code == null || item.code.isEmpty()) {
                    holder.text(R.id.ctv_code, "客户:" + item.customer_name + "(" + item.origin_num + "件)");
                } else {
                    holder.text(R.id.ctv_code, item.code);
                }
                holder.checked(R.id.ctv_code, item.isCheck);
                holder.click(R.id.ctv_code, view -> {
                    CheckedTextView ctv = (CheckedTextView) view;
                    ctv.toggle();
                    // The bean keeps the state for confirm and for rebinding, and isAllSelect then
                    // reads every bean.
                    item.setCheck(ctv.isChecked());
                    isAllSelect();
                });
            }
        };
    }

    /**
     * Same window sizing as the other dialogs: it sets width, height and bottom gravity, and skips
     * all of it when there is no window.
     */
    @Override
    public BaseDialog setDialogSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = height;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        return this;
    }


    public void setCodeListener(OnCodeListener listener) {
        mListener = listener;
    }

    public interface OnCodeListener {
        void onCodeConfirm(List<GoodsCodeBean> codes);
    }
}
