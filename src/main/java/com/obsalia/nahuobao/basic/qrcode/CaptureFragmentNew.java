/*
 * Camera view for scanning. The host passes a layout id through newInstance, sets the two
 * callbacks, then feeds captured frames or image paths to analyze. Each onResume checks the camera
 * permission and reports the result through CameraInitCallBack, with null meaning success. analyze
 * hands the image to QRCodeAnalyzeUtils, which reports through the AnalyzeCallback set earlier.
 * Both callbacks are plain fields, so they must be set before the fragment resumes or a frame
 * arrives.
 */
package com.obsalia.nahuobao.basic.qrcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

/**
 * 扫码的相机画面（布局由 newInstance 指定，含 preview_view 与 viewfinder_view）。
 * 这里的相机没有镜头：有相机权限即算打开成功（onResume 时经 CameraInitCallBack 告知），
 * 相机拍到的画面是交给 analyze 的图片，用 zxing 识别其中的条码或二维码，结果交给 AnalyzeCallback。
 */
public class CaptureFragmentNew extends Fragment {

    private static final String KEY_LAYOUT_ID = "key_layout_id";

    private QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    /**
     * The layout id travels in the arguments Bundle, so it is restored along with the fragment
     * after recreation.
     */
    public static CaptureFragmentNew newInstance(int layoutId) {
        CaptureFragmentNew fragment = new CaptureFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAYOUT_ID, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newInstance, because there
        // are then no arguments.
        return inflater.inflate(requireArguments().getInt(KEY_LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the callback can fire again each time the screen comes back,
        // for example after the user returns from granting the permission in settings.
        super.onResume();
        // 打开相机
        if (cameraInitCallBack != null) {
            boolean granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            cameraInitCallBack.callBack(granted ? null : new SecurityException("没有相机权限"));
        }
    }

    /** 相机拍到一帧画面：识别其中的码 */
    public void analyze(Bitmap frame) {
        QRCodeAnalyzeUtils.analyzeBitmap(frame, analyzeCallback);
    }

    /** 相机拍到的画面是图片文件 path：识别其中的码 */
    public void analyze(String path) {
        QRCodeAnalyzeUtils.analyzeBitmap(path, analyzeCallback);
    }

    public void setAnalyzeCallback(QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    /** 相机打开的结果：成功时 e 为 null */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }
}
