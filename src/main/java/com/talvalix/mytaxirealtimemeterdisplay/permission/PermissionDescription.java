/*
 * Links two permission-request callbacks through the mDialog field. The first inflates the popup
 * layout, sets a fixed message and shows it in a dialog pinned to the window's top. The second
 * dismisses that dialog if it is still showing and clears the field.
 */
package com.talvalix.mytaxirealtimemeterdisplay.permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.base.IPermission;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.PermissionDescriptionPopupBinding;

import java.util.List;

/**
 * Tells the user why location is asked for, at the top of the screen, while the system asks.
 */
public class PermissionDescription implements OnPermissionDescription {
    private Dialog mDialog;

    @Override
    public void askWhileRequestPermissions(Activity activity, List<IPermission> requestList) {
        PermissionDescriptionPopupBinding binding = PermissionDescriptionPopupBinding.inflate(activity.getLayoutInflater());
        binding.tvPermissionDescriptionMessage.setText("定位权限说明：用于计价时获取您的位置，按行驶距离计算里程费用。");
        mDialog = new Dialog(activity);
        mDialog.setContentView(binding.getRoot());
        // The gravity is set on the dialog's window before show, so the dialog opens at the top
        // rather than centred.
        mDialog.getWindow().setGravity(Gravity.TOP);
        mDialog.show();
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later end call does nothing.
        mDialog = null;
    }
}
