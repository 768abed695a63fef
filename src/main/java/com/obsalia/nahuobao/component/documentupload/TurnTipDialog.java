/*
 * Small fixed-size tip dialog, 247x159dp. It loads no data, and both the close icon and the
 * confirm button only dismiss it.
 */
package com.obsalia.nahuobao.component.documentupload;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.SizeUtils;
import com.obsalia.nahuobao.basic.listener.IBaseListener;
import com.obsalia.nahuobao.databinding.DocDialogTurnTipBinding;
import com.xuexiang.xui.widget.dialog.BaseDialog;

public class TurnTipDialog extends BaseDialog implements IBaseListener {
    private DocDialogTurnTipBinding binding;

    public TurnTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DocDialogTurnTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initParam();
        initData();
        initViewObservable();
    }

    @Override
    public void initParam() {
        setDialogSize(SizeUtils.dp2px(247), SizeUtils.dp2px(159));
    }

    /**
     * Nothing to load. All content comes from the layout.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        //弹框-取消
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        //弹框-确认
        binding.btnSure.setOnClickListener(v -> {
            // Confirm reports nothing to a caller. It behaves exactly like close.
            dismiss();
        });
    }
}
