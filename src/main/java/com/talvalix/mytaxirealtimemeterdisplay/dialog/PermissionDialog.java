/*
 * Shows a text-only dialog pinned to the top of the screen, with its message set from the
 * permission_name argument. The window is sized to its content and given a transparent background.
 * Then R.layout.dialog_permission is inflated and only tv_content is filled. The caller shows and
 * dismisses it directly.
 */
package com.talvalix.mytaxirealtimemeterdisplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public class PermissionDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;
    Context context;

    public PermissionDialog(Context context, String permission_name) {
        this.context = context;
        this.dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // TOP replaces the CENTER gravity used by the other dialogs, so the message sits at
            // the top of the screen rather than in the middle.
            layoutParams.gravity = Gravity.TOP;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        dialog.setContentView(view);

        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // This runs after setContentView, since tv_content is looked up in the inflated layout.
        tv_content.setText(permission_name);


    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onSureClickListener();

        void onQuitClickListener();
    }

}
