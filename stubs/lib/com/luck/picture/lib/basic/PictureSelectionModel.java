/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the settings of one
 * pick, taken by PictureSelectorSupporterActivity when forResult starts it (see PictureSelector).
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {

    /** The pick that the supporter activity serves (engines can't travel in an Intent). */
    static PictureSelectionModel current;

    private final Context context;
    final boolean camera;
    final int mimeType;
    int maxSelectNum = 9;
    boolean displayCamera = true;
    List<LocalMedia> selectedData = new ArrayList<>();
    ImageEngine imageEngine;
    CompressFileEngine compressEngine;
    OnCameraInterceptListener cameraInterceptListener;

    PictureSelectionModel(Context context, boolean camera, int mimeType) {
        this.context = context;
        this.camera = camera;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Pictures shown as already ticked (matched by getPath() to the file's path). */
    public PictureSelectionModel setSelectedData(List<LocalMedia> selectedData) {
        this.selectedData = selectedData == null ? new ArrayList<>() : new ArrayList<>(selectedData);
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        this.cameraInterceptListener = listener;
        return this;
    }

    /** Whether the gallery offers a "拍照" entry that takes a picture instead. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, PictureSelectorSupporterActivity.class), requestCode);
    }

    /** The camera straight away, result to the activity. */
    public void forResultActivity(int requestCode) {
        forResult(requestCode);
    }
}
