/*
 * Shows a popup at the top of the screen that explains each requested permission while the system
 * dialog is up, and removes it when the request ends. onRequestPermissionStart builds one line per
 * permission and shows the popup. onRequestPermissionEnd dismisses it. The popup is held in
 * mPopupWindow between the two calls, so an instance keeps one popup at a time.
 */
package com.obsalia.nahuobao.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionDescription;
import com.obsalia.nahuobao.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限说明：系统询问权限期间，在页面顶部用弹窗说明每项权限的用途（如“相机：用于扫码和拍摄单据”），
 * 询问结束后关闭。
 */
public class PermissionDescription implements OnPermissionDescription {

    /**
     * null whenever no popup is showing.
     */
    private PopupWindow mPopupWindow;

    @Override
    public void onRequestPermissionStart(Activity activity, List<String> permissions) {
        // A PopupWindow needs a live window, so nothing is shown for a finishing or destroyed
        // activity; the matching end call then finds null and does nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The set drops repeated lines and keeps first-seen order. READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO produce the same line, so it appears only once.
        Set<String> lines = new LinkedHashSet<>();
        for (String permission : permissions) {
            int[] res = describe(permission);
            lines.add(activity.getString(res[0]) + activity.getString(R.string.common_permission_colon) + activity.getString(res[1]));
        }
        // Inflated without a parent because the popup provides its own window.
        View view = activity.getLayoutInflater().inflate(R.layout.permission_description_popup, null);
        TextView messageTv = view.findViewById(R.id.tv_permission_description_message);
        messageTv.setText(TextUtils.join("\n", lines));
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the decor view at the top edge with no offset; it spans the full width and
        // is as tall as its text.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, List<String> permissions) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            // Cleared so that a second end call, or an end call with no popup shown, does nothing.
            mPopupWindow = null;
        }
    }

    /** 权限的名称和用途（string 资源） */
    private static int[] describe(String permission) {
        // Returns {name, purpose} string ids. The location permissions share the Bluetooth purpose
        // text, and any permission not listed gets the unknown pair.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return new int[]{R.string.common_permission_camera, R.string.common_permission_description_camera};
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.ACCESS_MEDIA_LOCATION:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return new int[]{R.string.common_permission_image_and_video, R.string.common_permission_description_album};
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return new int[]{R.string.common_permission_nearby_devices, R.string.common_permission_description_blue};
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return new int[]{R.string.common_permission_location, R.string.common_permission_description_blue};
            case Manifest.permission.CALL_PHONE:
                return new int[]{R.string.common_permission_phone, R.string.common_permission_description_call};
            default:
                return new int[]{R.string.common_permission_unknown, R.string.common_permission_description_demo};
        }
    }
}
