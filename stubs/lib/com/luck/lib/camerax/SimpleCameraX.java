/*
 * Stand-in for PictureSelector's camera (com.luck.lib.camerax), which no registry serves. There is
 * no camera here: start() takes a plain picture at once (a 640x480 light grey JPEG written to
 * files/camera/ of the app) and hands it to fragment.onActivityResult(requestCode, RESULT_OK, data)
 * with the file's Uri in MediaStore.EXTRA_OUTPUT, as a camera screen returns its shot. The preview
 * and recording settings are kept but have nothing to act on.
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleCameraX {

    private boolean autoRotation;
    private int cameraMode;
    private int videoFrameRate;
    private int videoBitRate;
    private boolean displayRecordChangeTime;
    private boolean manualFocus;
    private boolean zoomPreview;
    private CameraImageEngine imageEngine;

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        return this;
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
        return this;
    }

    public SimpleCameraX setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean display) {
        this.displayRecordChangeTime = display;
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
        this.manualFocus = manualFocus;
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean zoomPreview) {
        this.zoomPreview = zoomPreview;
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        File dir = new File(activity.getFilesDir(), "camera");
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        boolean written = false;
        if (dir.isDirectory() || dir.mkdirs()) {
            try (OutputStream out = new FileOutputStream(file)) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException ignored) {
            }
        }
        bitmap.recycle();
        if (written) {
            Intent data = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } else {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }
}
