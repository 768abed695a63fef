/*
 * Shows a QR code image for collecting refund payments and lets the user submit a purchase
 * document from the same screen. initView reads an optional VoucherDetailBean from the launching
 * Intent, prefills the market, floor, shop and document fields, and requests the code. The
 * response value under "ali_refund_qr_code" is loaded by Glide as an image source into ivQrcode.
 * The submit button sends the five field texts through httpRepository().uploadRefundDocuments,
 * then toasts and closes on success.
 */
package com.obsalia.nahuobao.component.paymentcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;

import com.bumptech.glide.Glide;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.CashierInputFilter;
import com.obsalia.nahuobao.databinding.PayActivityReceiveBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.voucher.VoucherDetailBean;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Map;

/**. 二维码收款单
 * Description: 二维码收款单
 */
public class PayReceiveActivity extends IBaseDataActivity<PayActivityReceiveBinding> {

    /**
     * Intent extra key for a parcelable VoucherDetailBean; without it every prefilled field falls
     * back to an empty string.
     */
    public final static String KEY_VOUCHER_BEAN = "key_voucher_bean";

    // 二维码单据实体
    private VoucherDetailBean needVoucherBean;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setTitle("二维码").setLeftClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // Null when the caller put no extra, which is why each setText below checks it.
        needVoucherBean = getIntent().getParcelableExtra(KEY_VOUCHER_BEAN);
        viewBinder().etMarketName.setText(needVoucherBean != null ? needVoucherBean.getMarketName() : "");
        viewBinder().etFloorName.setText(needVoucherBean != null ? needVoucherBean.getFloorName() : "");
        viewBinder().etShopName.setText(needVoucherBean != null ? needVoucherBean.shop_name : "");
        viewBinder().etDocumentSn.setText(needVoucherBean != null ? needVoucherBean.document_sn : "");
        // The filter is installed before any typing, so only text it accepts reaches submitPC.
        viewBinder().etPurchaseAmount.setFilters(new InputFilter[]{new CashierInputFilter()});

        // 获取二维码
        getReceiveCode();
    }

    @Override
    public void initListener() {
        viewBinder().btnSubmit.setOnClickListener(v -> submitPC());

    }

    /**
     * Reads the fields as currently shown, so a user's edits to the prefilled values are what gets
     * uploaded.
     */
    private void submitPC(){
        String marketName = viewBinder().etMarketName.getText().toString();  // 市场
        String floorName = viewBinder().etFloorName.getText().toString();   // 楼层
        String shopName = viewBinder().etShopName.getText().toString();   // 店铺号
        String purchaseAmount = viewBinder().etPurchaseAmount.getText().toString(); // 采购金额
        String documentSn = viewBinder().etDocumentSn.getText().toString();   // 采购单号

        // An empty amount is sent unchanged as ""; otherwise it is replaced by the string form of
        // AppHelper.multiplyPrice's result.
        if (!StringUtils.isEmpty(purchaseAmount)) {
            purchaseAmount = AppHelper.multiplyPrice(purchaseAmount) + "";
        }

        // 提交单据
        httpRepository().uploadRefundDocuments(marketName, floorName, shopName, purchaseAmount, documentSn, new ResponseFlowable<Map<String, String>>(loadingDialog()) {
            // The returned map is not read; success only toasts and closes the screen.
            @Override
            public void onSuccess(Map<String, String> map) {
                showToast("单据创建成功");
                finish();
            }

            @Override
            public void onError(ResponseThrowable e) {
                // The screen stays open with the entered values, so the user can press submit
                // again.
                showErrorToast(e);
            }
        });
    }

    private void getReceiveCode() { // 获取二维码
        httpRepository().getReceiveCode(new ResponseFlowable<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                // A null map gives ""; a missing key gives null from Map.get. Either value is
                // handed straight to Glide.
                String aliCode = stringStringMap != null ? stringStringMap.get("ali_refund_qr_code") : "";
                showQRImage(aliCode);
            }

            @Override
            public void onError(ResponseThrowable e) {
                showErrorToast(e);
            }
        });
    }

    /**
     * Encodes the text itself into a 400 by 400 bitmap with no logo, unlike showQRImage, which
     * loads the text as an image source.
     */
    private void showQRCode(String aliCode) { // 制作二维码
        Bitmap qrCode = XQRCode.createQRCodeWithLogo(aliCode, 400, 400, null);
        viewBinder().ivQrcode.setImageBitmap(qrCode);
    }

    private void showQRImage(String aliCode){
        // Loading into ivQrcode replaces whatever image the view held before.
        Glide.with(getContext()).load(aliCode).into(viewBinder().ivQrcode);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.pay_activity_receive;
    }

    @Override
    public boolean isShowTitleBar() {
        // Returning true makes the base class show the title bar configured in initTitleBar.
        return true;
    }

}
