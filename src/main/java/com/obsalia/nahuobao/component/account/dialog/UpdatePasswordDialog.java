/*
 * Dialog for changing the password. onCreate inflates the binding, initParam sizes the window, and
 * initViewObservable wires the close button, the forget link and the confirm button. Confirm
 * checks the fields in a fixed order and toasts only the first failure. A valid form is handed to
 * the listener set through setConfirmListener.
 */
package com.obsalia.nahuobao.component.account.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.SizeUtils;
import com.obsalia.nahuobao.basic.listener.IBaseListener;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.account.forget.ForgetActivity;
import com.obsalia.nahuobao.databinding.UserUpdatePasswordBinding;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

/**
 * 修改密码：输入原密码、新密码和确认密码，校验通过后交给 OnConfirmListener（弹窗不关闭，由调用方在修改成功后关闭）。
 * “忘记密码？”打开找回密码页。
 */
public class UpdatePasswordDialog extends BaseDialog implements IBaseListener {
    private UserUpdatePasswordBinding binding;
    private OnConfirmListener mListener;

    public UpdatePasswordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViewObservable runs, because that method reads its
        // views.
        binding = UserUpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initParam();
        initData();
        initViewObservable();
    }

    @Override
    public void initParam() {
        // 300dp wide, with the height fitting the content.
        setDialogSize(SizeUtils.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
        binding.itemClose.setOnClickListener(v -> dismiss());
        // Opens the reset screen without closing the dialog.
        binding.itemTxF.setOnClickListener(v -> ActivityUtils.startActivity(ForgetActivity.class));
        binding.itemBtn.setOnClickListener(v -> {
            String oldPassword = String.valueOf(binding.item01EditText.getText());
            String newPassword = String.valueOf(binding.item02EditText.getText());
            String rePassword = String.valueOf(binding.item03EditText.getText());
            // Only the new password is checked against AppHelper.regular; the old one only has to
            // be non-empty. Example: a new and a confirm password both "abc12" pass the match
            // check but fail the 6-character minimum.
            if (oldPassword.isEmpty()) {
                XToastUtils.toast("原密码不能为空");
            } else if (newPassword.isEmpty()) {
                XToastUtils.toast("新密码不能为空");
            } else if (rePassword.isEmpty()) {
                XToastUtils.toast("确认密码不能为空");
            } else if (!newPassword.equals(rePassword)) {
                XToastUtils.toast("新密码与确认密码不一致");
            } else if (!AppHelper.regular(2, newPassword)) {
                XToastUtils.toast("密码长度6至20位,字母加数字");
            } else if (mListener != null) {
                // rePassword is still passed on, although at this point it always equals
                // newPassword.
                mListener.onConfirm(oldPassword, newPassword, rePassword);
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public UpdatePasswordDialog setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(String oldPassword, String newPassword, String rePassword);
    }
}
