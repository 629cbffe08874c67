/*
 * Builds a centered two-button confirmation dialog that shows the constructor's text and forwards
 * taps to a caller-supplied listener. The constructor does all the setup: it sizes the window,
 * inflates R.layout.dialog_double, fills the title and wires three clickable views. The cancel
 * button and the close text both report onQuitClickListener, and confirm reports
 * onSureClickListener. No handler dismisses the dialog, so the caller decides when to call
 * dismiss.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.utils.OnMultiClickListener;

public class CommonDialog {
    private Dialog dialog;
    /**
     * The handlers read this at tap time, so it may be set after construction; while it is null,
     * taps do nothing.
     */
    private OnDialogClickListener onDialogClickListener;

    public CommonDialog(Context context, String text) {
        this.dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The params object is edited and written back with setAttributes so CENTER gravity
            // applies, and the transparent background lets the layout's own shape show instead of
            // the default window frame.
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double, null);
        dialog.setContentView(view);

        // These lookups only find views after setContentView has attached the inflated layout;
        // before that they return null and setText would throw.
        QMUIRoundButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton btn_confirm = dialog.findViewById(R.id.btn_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_close = dialog.findViewById(R.id.tv_close);

        tv_title.setText(text);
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
                    onDialogClickListener.onSureClickListener();
                }
            }
        });
        // Overrides onMultiClick instead of onClick, but it reaches the same quit callback as
        // btn_cancel.
        tv_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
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

    public interface OnDialogClickListener {
        void onSureClickListener();

        void onQuitClickListener();
    }

}
