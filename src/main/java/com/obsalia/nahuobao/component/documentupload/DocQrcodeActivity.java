/*
 * Full-screen page that reads a shop name and a URL from intent extras. It shows the shop name as
 * a heading and the URL as a 400x400 QR code. The close area finishes the activity.
 */
package com.obsalia.nahuobao.component.documentupload;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.databinding.DocActivityQrcodeBinding;
import com.xuexiang.xqrcode.XQRCode;

/**
 * 二维码页面
 */
public class DocQrcodeActivity extends IBaseDataActivity<DocActivityQrcodeBinding> {
    /**
     * 档口名称
     */
    public static final String KEY_SHOP = "key_shop";
    /**
     * 连接
     */
    public static final String KEY_URL = "key_Url";

    @Override
    public void initView() {
        // Extras are read by KEY_SHOP and KEY_URL. A missing extra comes back null.
        showShopName(getIntent().getStringExtra(KEY_SHOP));
        showQRCode(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void initListener() {
        viewBinder().flClose.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 显示档口名称
     *
     * @param shop
     */
    private void showShopName(String shop) {
        // A null or empty shop name leaves the heading as laid out.
        if (!StringUtils.isEmpty(shop)) {
            viewBinder().tvShopName.setText(String.format("%s档口：", shop));
        }
    }

    /**
     * 显示二维码，并且配置参数
     *
     * @param url
     */
    private void showQRCode(String url) {
        // Encodes the URL into a 400x400 pixel bitmap with no logo overlay.
        Bitmap bitmap = XQRCode.createQRCodeWithLogo(url, 400, 400, null);
        viewBinder().ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.doc_activity_qrcode;
    }
}
