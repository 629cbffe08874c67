// Stand-in for the XXPermissions library's permission description hook (stubs/): tells the user
// why permissions are asked for while the system dialog is up.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {

    /**
     * Right before the system is asked for requestList (the permissions not yet granted).
     */
    void askWhileRequestPermissions(Activity activity, List<IPermission> requestList);

    /**
     * When the system has answered for requestList, before the callback gets the result.
     */
    void onRequestPermissionEnd(Activity activity, List<IPermission> requestList);
}
