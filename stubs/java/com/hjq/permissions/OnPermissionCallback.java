// Stand-in for the XXPermissions library's OnPermissionCallback (stubs/): the outcome of a request.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called once on the main thread; every asked permission is in exactly one of the two lists,
     * so an empty deniedList means all were granted.
     */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
