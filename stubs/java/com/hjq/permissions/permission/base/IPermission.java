// Stand-in for the XXPermissions library's IPermission (stubs/): one Android permission to ask for.
package com.hjq.permissions.permission.base;

public interface IPermission {

    /**
     * The Android permission string, e.g. android.permission.ACCESS_FINE_LOCATION.
     */
    String getPermissionName();
}
