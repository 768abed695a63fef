/*
 * Hosts CaptureFragmentNew in fl_zxing_container and turns its callbacks into an activity result.
 * A decoded code finishes with type 1 and the text, and a failed decode finishes with type 2. A
 * camera that can't open shows a toast and finishes without a result. Callers launch it with
 * start() and read the extras in onActivityResult.
 */
package com.obsalia.nahuobao.basic.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obsalia.nahuobao.R;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.xuexiang.xui.utils.XToastUtils;

/**
 * 扫一扫：用相机（CaptureFragmentNew）扫码，以 RESULT_OK 返回，extra result_type 为 1（成功，result_data 为码的内容）
 * 或 2（失败，result_data 为空）；点返回则 RESULT_CANCELED。
 */
public class CustomCaptureActivity extends AppCompatActivity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_DATA = "result_data";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CustomCaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated from it.
        setTheme(R.style.XQRCodeTheme_Custom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_activity_custom_capture);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        CaptureFragmentNew captureFragment = CaptureFragmentNew.newInstance(R.layout.basic_custom_camera_orange);
        captureFragment.setAnalyzeCallback(new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                finishWithResult(RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                // A failed decode still returns RESULT_OK, so callers tell it apart only by
                // RESULT_TYPE.
                finishWithResult(RESULT_FAILED, "");
            }
        });
        // A non-null error, such as the missing camera permission, closes the screen without
        // setResult, so the caller receives RESULT_CANCELED.
        captureFragment.setCameraInitCallBack(e -> {
            if (e != null) {
                XToastUtils.toast("相机打开失败");
                finish();
            }
        });
        // Both callbacks are set before this commit, so they are already in place when the
        // fragment first resumes.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    private void finishWithResult(int type, String data) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(RESULT_DATA, data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
