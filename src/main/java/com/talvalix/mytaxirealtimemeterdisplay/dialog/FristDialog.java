/*
 * Shows a centered consent dialog whose body text names LCAppcation.packageName and embeds two
 * tappable links, one for the user agreement and one for the privacy policy. The constructor sizes
 * the window, inflates R.layout.dialog_first, builds the text through initPrivacyTv, and wires the
 * quit text and the confirm button to the listener. Tapping a link opens WebActivity through the
 * hosting BaseActivity, with a bundle that names the document. Neither button dismisses the dialog
 * by itself.
 */
package com.talvalix.mytaxirealtimemeterdisplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public class FristDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;
    /**
     * The link handlers use this to start WebActivity, so it must be a BaseActivity: generateSpan
     * casts it when a link is tapped.
     */
    Context context;

    public FristDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        dialog.setContentView(view);

        QMUIRoundButton btn_confirm = dialog.findViewById(R.id.btn_confirm);
        TextView tv_quit = dialog.findViewById(R.id.tv_quit);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        // This must run after setContentView, because tv_title comes from the inflated layout.
        initPrivacyTv(tv_title);

        tv_quit.setOnClickListener(new View.OnClickListener() {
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


    /**
     * 初始化隐私协议，用户协议
     */
    private void initPrivacyTv(TextView tvTitle) {
        // 行间距
        tvTitle.setLineSpacing(8, 1);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would be drawn but would not respond.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // setText replaces any text from the layout first, and the appends below then add the
        // plain pieces and the two spans in reading order.
        tvTitle.setText("欢迎使用" + LCAppcation.packageName+"，我们非常重视您的隐私和个人信息保护。在您使用" + LCAppcation.packageName+"前，请认真阅读");
        tvTitle.append(generateSpan("《用户协议》", "UserAgreement"));
        tvTitle.append("和");
        tvTitle.append(generateSpan("《隐私政策》", "PrivacyPolicy"));
        tvTitle.append("，其中的条款对应用获取的信息用途进行详细的说明，以便于您了解数据收集于传输的安全性和可靠性。您同意并接受全部条款后，即可使用" + LCAppcation.packageName+"的完整功能。");
    }

    /**
     * 生成SpannableString
     */
    private SpannableString generateSpan(String name, String linkFlag) {
        // The span covers the whole name, from 0 to name.length(). SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // plain text appended right after it, such as "和", from becoming part of the link.
        SpannableString spannableString = new SpannableString(name);
        //设置文字超链接,也可以使用URLSpan，但是这里使用ClickableSpan
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // The branch depends on the span text. "《隐私政策》" yields the privacy title and flag,
                // and any other name, such as "《用户协议》", yields the user agreement values.
                if (name.contains("《隐私政策》")) {
                    bundle.putString("title", "隐私政策");
                    bundle.putString("linkFlag", "PrivacyPolicy");
                } else {
                    bundle.putString("title", "用户协议");
                    bundle.putString("linkFlag", "UserAgreement");
                }

                // The channel and app id are read from LCAppcation's static fields at tap time, so
                // changes made after the dialog was built are included.
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                ((BaseActivity) context).toClass(WebActivity.class, bundle);
            }

            // Replaces the default link look by setting the text color and turning off the
            // underline. Any Throwable is only printed, so the method still returns normally.
            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    ds.setColor(-13011969);
                    ds.setUnderlineText(false);//去掉下滑线
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
