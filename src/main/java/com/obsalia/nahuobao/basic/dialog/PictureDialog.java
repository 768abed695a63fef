/*
 * The image URL is held in a field and read only when showDialog runs, so setPic_url must come
 * first. A later setPic_url changes nothing on screen until showDialog is called again. The close
 * handlers are attached once, in the constructor.
 */
package com.obsalia.nahuobao.basic.dialog;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.dialog.BaseDialog;

/**
 * 全屏显示一张网络图片（Glide 加载），点图片或关闭按钮关闭。
 */
public class PictureDialog extends BaseDialog {

    private final ImageView mPictureIv;
    private String pic_url;

    public PictureDialog(Context context) {
        super(context, R.layout.basic_dialog_picture);
        mPictureIv = findViewById(R.id.iv_picture);
        mPictureIv.setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /** 显示 setPic_url 设置的图片 */
    public void showDialog() {
        show();
        // The size is applied after show(), on every showDialog call.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Glide.with(getContext()).load(pic_url).into(mPictureIv);
    }
}
