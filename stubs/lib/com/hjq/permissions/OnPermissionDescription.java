/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the hook that tells the
 * user why permissions are asked for. It is called only when Android has to ask: onRequestPermissionStart
 * just before Android's dialog with the permissions not yet granted, onRequestPermissionEnd with the
 * same list once the answer is in, before the callback hears it.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionDescription {

    void onRequestPermissionStart(Activity activity, List<String> permissions);

    void onRequestPermissionEnd(Activity activity, List<String> permissions);
}
