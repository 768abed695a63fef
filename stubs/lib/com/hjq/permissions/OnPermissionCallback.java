/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the answer to a request.
 * onGranted gets the permissions that are granted (allGranted when that is all of them); onDenied
 * gets the rest, with doNotAskAgain when Android will no longer show its dialog for one of them.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
