/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: picks pictures from
 * the gallery or takes one with the camera, for the calling activity.
 *
 * create(activity).openGallery(..)/openCamera(..)...forResult(requestCode) starts
 * PictureSelectorSupporterActivity for that requestCode (it must be declared in the manifest). The
 * gallery there lists the image files (jpg, jpeg, png, webp, gif, bmp) found under the device's
 * public Pictures and DCIM folders, newest first, to tick up to setMaxSelectNum and confirm with
 * "完成"; the camera takes a plain picture at once (SimpleCameraX). The chosen pictures go through
 * the compress engine, and the activity finishes with RESULT_OK and an Intent that
 * obtainSelectorList reads, which Android hands to the caller's onActivityResult (back or an empty
 * camera: RESULT_CANCELED).
 *
 * HOW A RUN FEEDS IT: put image files into Environment.getExternalStoragePublicDirectory(
 * DIRECTORY_PICTURES or DIRECTORY_DCIM) before opening the gallery. Under Robolectric, launch the
 * started activity yourself and pass its result back:
 *     IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
 *     PictureSelectorSupporterActivity a = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, r.intent).setup().get();
 *     (gallery: tick the CheckBoxes, click "完成")
 *     shadowOf(caller).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {

    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    /** context must be the activity that receives the result. */
    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context, false, selectMimeType);
    }

    public PictureSelectionModel openCamera(int selectMimeType) {
        return new PictureSelectionModel(context, true, selectMimeType);
    }

    /** The pictures in a result Intent; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return list instanceof ArrayList ? (ArrayList<LocalMedia>) list : new ArrayList<>();
    }
}
