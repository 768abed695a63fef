/*
 * Fixed-size 247x159dp dialog that offers two radio choices for a delivery amount. onCreate sizes
 * the dialog, preselects one choice by comparing the amount against a stored limit, and wires the
 * buttons. Confirm dismisses the dialog and reports 0 for the first choice or 1 otherwise to the
 * listener given in the constructor.
 */
package com.obsalia.nahuobao.component.documentupload;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.SPUtils;
import com.dbvips.lib.tools.utils.SizeUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.basic.listener.IBaseListener;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.databinding.DocDialogCodeMoneyBinding;
import com.xuexiang.xui.widget.dialog.BaseDialog;

public class CodeMoneyDialog extends BaseDialog implements IBaseListener {
    private DocDialogCodeMoneyBinding binding;
    /**
     * Set only through the constructor and used only to preselect a radio button.
     */
    private String deliveryAmount;
    private OnCodeListener mListener;

    public CodeMoneyDialog(@NonNull Context context, String deliveryAmount, OnCodeListener listener) {
        super(context);
        this.deliveryAmount = deliveryAmount;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DocDialogCodeMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initParam();
        initData();
        initViewObservable();
    }

    @Override
    public void initParam() {
        setDialogSize(SizeUtils.dp2px(247), SizeUtils.dp2px(159));
    }

    @Override
    public void initData() {
        // With an empty amount, both radio buttons keep their layout state.
        if (!StringUtils.isEmpty(deliveryAmount)) {
            // The limit is read from shared preferences under "exemption_price" and compared with
            // the amount converted by AppHelper.multiplyPrice. An amount equal to the limit still
            // selects the first choice.
            int payLimit = SPUtils.getInstance().getInt("exemption_price");

            if (AppHelper.multiplyPrice(deliveryAmount) <= payLimit) {
                binding.rb01.setChecked(true);
                binding.rb02.setChecked(false);
            } else {
                binding.rb01.setChecked(false);
                binding.rb02.setChecked(true);
            }
        }
    }

    @Override
    public void initViewObservable() {
        //弹框-取消
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        //弹框-确认
        binding.btnSure.setOnClickListener(v -> {
            // The radio views remain readable after dismiss, so the choice is read afterwards.
            dismiss();

            int type;
            // Type 0 requires exactly rb01 checked. Both unchecked, or both checked, yields 1.
            if (binding.rb01.isChecked() && !binding.rb02.isChecked()) {
                type = 0;
            } else {
                type = 1;
            }

            if (mListener != null) {
                mListener.onCreateMethod(type);
            }
        });
    }

    public interface OnCodeListener {
        void onCreateMethod(int type);
    }
}
