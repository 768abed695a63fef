/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: a fragment without a view
 * that asks Android for the missing permissions of one request and hands the answer on. It removes
 * itself once the answer is in. A permission counts as granted when the answer or a fresh check says so.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5150;

    private List<String> all;
    private List<String> missing;
    private OnPermissionDescription description;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> all, List<String> missing,
                        OnPermissionDescription description, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = all;
        fragment.missing = missing;
        fragment.description = description;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName() + "@" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the request that added it was lost.
            remove();
            return;
        }
        if (description != null) description.onRequestPermissionStart(requireActivity(), missing);
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        Activity activity = requireActivity();
        List<String> answered = Arrays.asList(permissions);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : all) {
            int i = answered.indexOf(permission);
            boolean ok = XXPermissions.isGranted(activity, permission)
                    || (i >= 0 && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            if (ok) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) doNotAskAgain = true;
            }
        }
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        remove();
        if (description != null) description.onRequestPermissionEnd(activity, missing);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
    }

    private void remove() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
