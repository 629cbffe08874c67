// Stand-in for the XXPermissions library's entry point (stubs/): checks the permissions, asks the
// system for the missing ones through a headless fragment and reports granted and denied lists.
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final FragmentActivity mActivity;
    private final List<IPermission> mPermissions = new ArrayList<>();
    private OnPermissionDescription mDescription;

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        mDescription = description;
        return this;
    }

    /**
     * All granted already: the callback is called at once. Otherwise the description is shown and
     * the system is asked for the missing ones; the callback follows the system's answer.
     */
    public void request(OnPermissionCallback callback) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onResult(granted, new ArrayList<IPermission>());
            }
            return;
        }
        if (mDescription != null) {
            mDescription.askWhileRequestPermissions(mActivity, missing);
        }
        PermissionFragment.launch(mActivity, granted, missing, mDescription, callback);
    }

    private boolean isGranted(IPermission permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission.getPermissionName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
