/*
 * Dialog that collects a payee's Alipay account, account name and receipt QR code before a
 * transfer. It keeps the purchase amount, the remote QR address that gets submitted and the local
 * image path used for preview. Its setters may run before or after onCreate: they update views
 * only once the binding exists. Camera, gallery and preview actions are handed to an
 * OnTurnListener, and the image itself arrives through setPayeeQrcode. setPreloadAccountNumber
 * fetches saved accounts for an order into a dropdown, and choosing one fills in the QR code and
 * name.
 */
package com.obsalia.nahuobao.component.documentupload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dbvips.lib.tools.utils.ScreenUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.basic.listener.IBaseListener;
import com.obsalia.nahuobao.databinding.DocDialogTurnMoneyBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.user.AccountNumber;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinnerAdapter;

import java.util.List;

public class TurnMoneyDialog extends BaseDialog implements IBaseListener {
    private DocDialogTurnMoneyBinding binding;
    /**
     * Kept so that an amount set before onCreate can be shown by initData.
     */
    private String deliveryAmount;
    /**
     * Remote QR address. It stays empty until setPayeeQrcode runs, and submit is refused while it
     * is empty.
     */
    private String aliUrl = "";
    /**
     * Local image path, used only to display and preview the QR image.
     */
    private String localUrl = "";

    /**
     * May be null. Every action checks it before calling.
     */
    private OnTurnListener mListener;

    public TurnMoneyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DocDialogTurnMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initParam();
        initData();
        initViewObservable();
    }

    @Override
    public void initParam() {
        // The width is four fifths of the screen width, and the height wraps the content.
        setDialogSize(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {
        // An amount set before the dialog was first shown is applied here.
        if (deliveryAmount != null) {
            binding.tvPurchaseAmount.setText(String.format("本次拿货金额：%s", deliveryAmount));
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
            // The checks run in order: account, QR address, name. The first one that fails shows a
            // toast and returns, so the dialog stays open.
            String aliNumber = binding.etAliNumber.getText() + "";
            if (StringUtils.isEmpty(aliNumber)) {
                XToastUtils.toast("请先输入收款方支付宝账号");
                return;
            }

            // Only the remote QR address is submitted, so it must be set; a local path alone is
            // not enough.
            if (StringUtils.isEmpty(aliUrl)) {
                XToastUtils.toast("请先上传收款方收款二维码");
                return;
            }

            String aliName = binding.etAliName.getText() + "";
            if (StringUtils.isEmpty(aliName)) {
                XToastUtils.toast("请填写与收款账户开户姓名完全一致的姓名");
                return;
            }

            // Dismisses only after every check passes, then hands all three values to the
            // listener.
            dismiss();
            if (mListener != null) {
                mListener.onTurnMethod(aliNumber, aliUrl, aliName);
            }
        });

        // The dialog does not pick images itself. It only asks the listener to open the camera or
        // the gallery.
        binding.vAfterCamera.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectCamera();
            }
        });

        binding.vAfterPic.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectPicture();
            }
        });

        // Preview is offered only once a local path has been set.
        binding.ivAfterImage.setOnClickListener(v -> {
            if (mListener != null && !StringUtils.isEmpty(localUrl)) {
                mListener.onShowPicture(localUrl);
            }
        });
    }

    /**
     * Resets only the account and name text. The QR addresses and image stay as they were. Does
     * nothing before onCreate.
     */
    public void clear() {
        if (binding != null) {
            if (binding.etAliNumber != null) {
                binding.etAliNumber.setText("");
            }

            if (binding.etAliName != null) {
                binding.etAliName.setText("");
            }
        }
    }

    /**
     * 设置拿货金额
     *
     * @param deliveryAmount
     */
    public void setPurchaseAmount(String deliveryAmount) {
        // Before onCreate the amount is only stored, and initData shows it when the views are
        // created.
        if (binding != null && binding.tvPurchaseAmount != null) {
            binding.tvPurchaseAmount.setText(String.format("本次拿货金额：%s", deliveryAmount));
        }

        this.deliveryAmount = deliveryAmount;
    }

    /**
     * 设置收款二维码
     *
     * @param localUrl 本地地址
     * @param ossUrl   远程地址
     */
    public void setPayeeQrcode(String localUrl, String ossUrl) {
        // Before onCreate only the two addresses are stored. The image view is filled only when
        // the binding exists. The image replaces the upload hint.
        if (binding != null) {
            if (binding.ivAfterImage != null) {
                Glide.with(getContext()).load(localUrl).into(binding.ivAfterImage);
                binding.ivAfterImage.setVisibility(View.VISIBLE);
            }
            if (binding.tvAfterImage != null) {
                binding.tvAfterImage.setVisibility(View.GONE);
            }
        }

        // Overwritten even with an empty value, which then blocks submit until a new address is
        // set.
        aliUrl = ossUrl;
        this.localUrl = localUrl;
    }

    /**
     * 收款类型姓名
     *
     * @param aliName
     */
    public void setPayeeName(String aliName) {
        // The name is not stored in a field, so calling this before onCreate has no effect.
        if (binding != null) {
            if (binding.etAliName != null) {
                binding.etAliName.setText(aliName);
            }
        }
    }

    /**
     * 支付宝账号
     *
     * @param orderId
     */
    @SuppressLint("CheckResult")
    public void setPreloadAccountNumber(int orderId) {
        // A non-positive order id skips the request. Errors are ignored and leave the account
        // field as a plain input.
        if (orderId > 0) {
            DataRepositoryManager.Companion.getInstance().getHttpRepository().getShopAccountNumber(orderId, new ResponseFlowable<List<AccountNumber>>() {
                @Override
                public void onError(ResponseThrowable e) {

                }

                @Override
                public void onSuccess(List<AccountNumber> list) {
                    // Uses the binding, so the dialog must have been created by the time the
                    // response arrives. The dropdown text size matches the edit field.
                    binding.etAliNumber.setAdapter(new EditSpinnerAdapter<>(list)
                            .setTextColor(ResUtils.getColor(getContext(), R.color.color_101010))
                            .setTextSize(binding.etAliNumber.getEditText().getTextSize())
                    );

                    binding.etAliNumber.setOnItemClickListener((parent, view, position, id) -> {
                        if (list != null) {
                            AccountNumber bean = list.get(position);
                            // Saved accounts only carry a remote QR address. It serves both for
                            // display and for submission, so picking an account satisfies the QR
                            // check.
                            setPayeeQrcode(bean.ali_qr_code_url, bean.ali_qr_code_url);
                            setPayeeName(bean.ali_account_name);
                        }
                    });
                }
            });
        }
    }

    /**
     * May be set before or after the dialog is shown, because each click reads the field at that
     * moment.
     */
    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.mListener = onTurnListener;
    }

    public interface OnTurnListener {
        /**
         * 提交转账数据
         *
         * @param number 支付宝账号
         * @param url    支付宝二维码
         * @param name   收款方姓名
         */
        void onTurnMethod(String number, String url, String name);

        /**
         * 打开相册
         */
        void onSelectPicture();

        /**
         * 打开相机
         */
        void onSelectCamera();

        /**
         * 预览
         */
        void onShowPicture(String url);
    }
}
