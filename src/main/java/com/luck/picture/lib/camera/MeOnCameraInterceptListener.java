/*
 * Opens a CameraX-based capture screen for the picture selector: each request builds a
 * SimpleCameraX setup with auto-rotation, manual focus, zoom and fixed video settings. It gives
 * the setup a Glide-backed image loader and starts it with the caller's request code.
 */
package com.luck.picture.lib.camera;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

public class MeOnCameraInterceptListener implements OnCameraInterceptListener {
    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        SimpleCameraX camera = SimpleCameraX.of();
        camera.isAutoRotation(true);
        camera.setCameraMode(cameraMode);
        camera.setVideoFrameRate(25);
        camera.setVideoBitRate(3 * 1024 * 1024);
        camera.isDisplayRecordChangeTime(true);
        camera.isManualFocusCameraPreview(true);
        camera.isZoomCameraPreview(true);
        camera.setImageEngine(new CameraImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // camera cannot start from a detached fragment.
        camera.start(fragment.requireActivity(), fragment, requestCode);
    }
}
