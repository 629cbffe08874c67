// Stand-in for the XXPermissions library's request fragment (stubs/): a headless fragment that
// asks the system for permissions and splits the answer into granted and denied lists.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;

    private List<IPermission> mAlreadyGranted;
    private List<IPermission> mRequestList;
    private OnPermissionDescription mDescription;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(FragmentActivity activity, List<IPermission> alreadyGranted,
                       List<IPermission> requestList, OnPermissionDescription description,
                       OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAlreadyGranted = alreadyGranted;
        fragment.mRequestList = requestList;
        fragment.mDescription = description;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mRequestList == null) {
            // Re-created by the system after its request was lost: nobody waits for it.
            detach();
            return;
        }
        if (!mRequested) {
            mRequested = true;
            String[] names = new String[mRequestList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = mRequestList.get(i).getPermissionName();
            }
            requestPermissions(names, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mRequestList == null) {
            return;
        }
        List<IPermission> granted = new ArrayList<>(mAlreadyGranted);
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mRequestList) {
            if (isGranted(permission.getPermissionName(), permissions, grantResults)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        List<IPermission> requestList = mRequestList;
        OnPermissionDescription description = mDescription;
        OnPermissionCallback callback = mCallback;
        mRequestList = null;
        mCallback = null;
        mDescription = null;
        FragmentActivity activity = getActivity();
        detach();
        if (description != null && activity != null) {
            description.onRequestPermissionEnd(activity, requestList);
        }
        if (callback != null) {
            callback.onResult(granted, denied);
        }
    }

    /**
     * An answer that is missing (an interrupted request) counts as denied.
     */
    private static boolean isGranted(String name, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (name.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
