/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: lets the app open
 * the camera itself. It must deliver the picture to fragment.onActivityResult(requestCode, ...) with
 * the file's Uri in MediaStore.EXTRA_OUTPUT, as SimpleCameraX.start does.
 */
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnCameraInterceptListener {

    void openCamera(Fragment fragment, int cameraMode, int requestCode);
}
