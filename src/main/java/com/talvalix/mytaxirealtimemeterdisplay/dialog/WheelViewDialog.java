/*
 * Shows a bottom sheet with a title and a wheel picker over the given strings, and returns the
 * chosen entry on confirm. Unlike the other dialogs it uses BottomSheetDialog and skips the window
 * setup, so the sheet keeps its own placement. Both text buttons use OnMultiClickListener and
 * report to the listener, which is read at tap time.
 */
package com.talvalix.mytaxirealtimemeterdisplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.utils.OnMultiClickListener;

import java.util.List;

public class WheelViewDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;

    public WheelViewDialog(Context context, List<String> stringList, String title) {
        dialog = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheelview, null);
        dialog.setContentView(view);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        WheelView wheel_view = dialog.findViewById(R.id.wheel_view);
        tv_title.setText(title);
        // The wheel is filled only from stringList, so every item it holds is a String, which the
        // cast in the confirm handler relies on.
        wheel_view.setData(stringList);
        tv_cancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClickListener();
                }
            }
        });
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    // Reports the item under the wheel's selection at the moment of the tap. The
                    // sheet stays open until dismiss is called.
                    onDialogClickListener.onSureClickListener((String) wheel_view.getCurrentItem());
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
        void onSureClickListener(String time);

        void onCancelClickListener();
    }

}
