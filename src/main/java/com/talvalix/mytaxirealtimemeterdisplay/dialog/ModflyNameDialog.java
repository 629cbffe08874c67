/*
 * Shows a centered dialog with a name input and two buttons, and passes the typed text to the
 * caller on confirm. The constructor sizes the window, inflates R.layout.dialog_modfly_name and
 * wires both buttons. The listener is read when a button is tapped, so it can be set after
 * construction. Cancel reports onQuitClickListener with no value. Neither handler closes the
 * dialog; the caller must call dismiss.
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
import android.widget.EditText;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public class ModflyNameDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;

    public ModflyNameDialog(Context context) {
        this.dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modfly_name, null);
        dialog.setContentView(view);

        QMUIRoundButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton btn_confirm = dialog.findViewById(R.id.btn_confirm);
        // Captured by the confirm handler below, so the field's contents are read at each tap
        // rather than at construction.
        EditText et_name = dialog.findViewById(R.id.et_name);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    // The text is passed as typed, with no trimming or checks, so an untouched
                    // field gives an empty string and surrounding spaces are kept.
                    onDialogClickListener.onSureClickListener(et_name.getText().toString());
                }
            }
        });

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

    /**
     * onSureClickListener receives the field's current text. Validating it and closing the dialog
     * are left to the implementer.
     */
    public interface OnDialogClickListener {
        void onSureClickListener(String name);

        void onQuitClickListener();
    }
}
