/*
 * Bottom-anchored, full-width dialog that shows a warehouse name, an order number and an order
 * serial. Closing and submitting both only dismiss it. The text colour of the name and number
 * follows the current scan type held in CheckActivity.TAB. bingDate writes straight into the
 * binding, so it only works after onCreate has run, that is, after the first show.
 */
package com.obsalia.nahuobao.component.check.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dbvips.lib.tools.utils.SizeUtils;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.check.CheckActivity;
import com.obsalia.nahuobao.databinding.CheckDialogOrderWarehouseBinding;
import com.xuexiang.xui.widget.dialog.BaseDialog;

public class CheckWarehouseDialog extends BaseDialog {
    private CheckDialogOrderWarehouseBinding binding;

    public CheckWarehouseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckDialogOrderWarehouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The dialog spans the full width at 240dp high.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(240));

        // Close and submit behave the same. Neither reports anything to a caller.
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvSubmit.setOnClickListener(v -> {
            dismiss();
        });

        // AppHelper maps the current scan type to a colour resource, which is resolved against
        // this dialog's context.
        int txtRes = AppHelper.getTextRes(CheckActivity.TAB.INSTANCE.getSCANTYPE());
        binding.tvWarehouseName.setTextColor(ContextCompat.getColor(getContext(), txtRes));
        binding.tvOrderNum.setTextColor(ContextCompat.getColor(getContext(), txtRes));
    }

    /**
     * binding is assigned only in onCreate, so calling this before the dialog is first shown
     * dereferences null.
     */
    public void bingDate(String warehouseName, String orderNum, String orderSn) {
        binding.tvWarehouseName.setText(warehouseName);
        binding.tvOrderNum.setText(orderNum);
        binding.tvOrderSn.setText(String.format("订单编号：%s", orderSn));
    }

    /**
     * Adds bottom gravity to the plain resize. If there is no window yet, nothing changes. Returns
     * this for chaining.
     */
    @Override
    public BaseDialog setDialogSize(int setWidth, int setHeight) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = setWidth;
            params.height = setHeight;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

        }
        return this;
    }
}
