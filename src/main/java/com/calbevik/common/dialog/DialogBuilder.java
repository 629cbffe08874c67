/*
 * Builds and shows app dialogs. The nested Builder collects titles, messages, button texts,
 * colours, listeners and cancel flags, and build() turns them into a DialogBuilder. build() either
 * inflates a default alert layout and fills it from those fields, or takes a caller's view and
 * wires click handlers to the button ids the caller gave. Button click handlers read the Builder's
 * listener fields when clicked, not when built, so a listener set after build() still takes
 * effect. The overridden show() returns without doing anything when the dialog is already on
 * screen.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.util.DisplayUtil;

public class DialogBuilder extends Dialog {

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Calling show() again while the dialog is visible returns early, so super.show() runs at most
     * once per visible period.
     */
    @Override
    public void show() {
        if(isShowing()){
            return;
        }
        super.show();
    }

    /**
     * Returns a fresh Builder and does not build anything, so callers chain setters and must
     * finish with build().
     */
    public static final Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private String mTitle;
        private CharSequence mMsg;
        private Spannable mMsgSpannable;
        private String mPositiveButtonText;
        private DialogInterface.OnClickListener mPListener;
        private String mNegativeButtonText;
        private DialogInterface.OnClickListener mNListener;
        private View mView;
        private View mContentView;
        /**
         * View.NO_ID means no custom negative button, and build() then skips its click wiring;
         * mPosBtnId below follows the same rule.
         */
        private int mNegBtnId = View.NO_ID;
        /**
         * -1 marks every int style field here (colours, sizes, spacing) as unset, so passing -1 to
         * a setter keeps the layout's own value.
         */
        private int mNTextColor=-1;
        private Context mContext;
        private boolean mCancel = true;
        private boolean cancelOnTouchOut = false;
        private int mPosBtnId = View.NO_ID;
        private int mPTextColor=-1;
        private int mMessageTextColor = -1;
        /**
         * Read once, when the Builder is constructed; setWindowWidth replaces it, and build()
         * applies it as the root view's width.
         */
        private int mWindowWidth = DisplayUtil.getPopWindowWidth();
        private int mMsgLineSpacing = -1;
        /**
         * Set only by setView, and it decides whether build() attaches handlers to the custom
         * button ids.
         */
        private boolean mIsCustom;
        /**
         * Tip mode makes the dialog non-cancelable whatever mCancel and cancelOnTouchOut say, and
         * hides the negative button and its divider.
         */
        private boolean mIsTip;
        private int mTitleColor = -1;
        private int mTitleSize = -1;
        private boolean mSingleLine = true;
        private int mMsgTextSize  =-1;
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            this.mView = view;
            mIsCustom=true;
            return this;
        }

        public Builder setDialogType(boolean tip){
            this.mIsTip = tip;
            return this;
        }

        public DialogBuilder build() {
            final DialogBuilder dialog = new DialogBuilder(mContext, R.style.dialog_style);
            // With no view from setView, the default layout is inflated and stored in mView, so
            // the code below works on either kind of view.
            if (mView == null) {
                mView =defaultLayout(dialog);
            } else if (mIsCustom) {
                // The id must match a view inside mView; otherwise findViewById returns null and
                // setOnClickListener throws.
                if (mNegBtnId != View.NO_ID) {
                    mView.findViewById(mNegBtnId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener gets the dialog and the clicked view's id as "which",
                            // not a DialogInterface button constant. The dialog is dismissed only
                            // when no listener is set, so a listener that wants it closed must
                            // dismiss it itself.
                            if (mNListener != null) {
                                mNListener.onClick(dialog, v.getId());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                if (mPosBtnId != View.NO_ID) {
                    mView.findViewById(mPosBtnId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPListener != null) {
                                mPListener.onClick(dialog, v.getId());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
            // Layout params are set after this call, on the view that is now the dialog's content.
            dialog.setContentView(mView);
            // Tip mode overrides both cancel flags, so a dialog with setCancelable(true) and
            // setDialogType(true) still cannot be cancelled.
            if(mIsTip){
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }else{
                dialog.setCancelable(mCancel);
                dialog.setCanceledOnTouchOutside(cancelOnTouchOut);
            }
            // Height always wraps the content; only the width can be changed, through
            // setWindowWidth.
            mView.setLayoutParams(new FrameLayout.LayoutParams(mWindowWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Inflates the standard alert and applies only the fields set on the Builder; anything
         * left unset keeps what the layout XML gives.
         */
        private View defaultLayout(final DialogBuilder dialog) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ui_base_dialog_alert, null);
            LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_dialog_bg);
            TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
            TextView message = (TextView) view.findViewById(R.id.tv_dialog_content);
            TextView lButton = (TextView) view.findViewById(R.id.tv_dialog_cancel);
            TextView rButton = (TextView) view.findViewById(R.id.tv_dialog_ok);
            if(mNTextColor!=-1){
                lButton.setTextColor(mNTextColor);
            }

            if(mTitleColor!=-1){
                title.setTextColor(mTitleColor);
            }
            if(mTitleSize!=-1){
                title.setTextSize(mTitleSize);
            }
            // The title is single-line with an end ellipsis unless setTitleSingleLine(false) was
            // called.
            if(mSingleLine){
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);
            }else{
                title.setSingleLine(false);
            }
            if(mPTextColor!=-1){
                rButton.setTextColor(mPTextColor);
            }
            if(mMsgLineSpacing!=-1){
                // The added spacing is in pixels, and the view's existing multiplier is kept, so
                // only the extra gap changes.
                message.setLineSpacing(mMsgLineSpacing,message.getLineSpacingMultiplier());
            }
            if(mMsgTextSize!=-1){
                message.setTextSize(mMsgTextSize);
            }
            if(mMessageTextColor!=-1){
                message.setTextColor(mMessageTextColor);
            }
            // A content view hides the message and is inserted at child index 1 of the background
            // layout, so any message text that was set is not shown.
            if (mContentView != null) {
                message.setVisibility(View.GONE);
                llBg.addView(mContentView, 1);
            }
            // The title becomes visible only when non-empty text was set; otherwise its visibility
            // stays as the layout defines it.
            if(!TextUtils.isEmpty(mTitle)) {
                title.setVisibility(View.VISIBLE);
                title.setText(mTitle);
            }
            // Non-empty plain text wins over a Spannable. If both setMessage overloads were
            // called, the Spannable shows only when the CharSequence is null or empty.
            if(!TextUtils.isEmpty(mMsg)) {
                message.setText(mMsg);
            }else if(mMsgSpannable!=null){
                message.setText(mMsgSpannable);
            }

            if(!TextUtils.isEmpty(mPositiveButtonText)) {
                rButton.setText(mPositiveButtonText);
            }
            if(!TextUtils.isEmpty(mNegativeButtonText)) {
                lButton.setText(mNegativeButtonText);
            }
            // Both default buttons follow the same rule as the custom ones: call the listener if
            // one is set, otherwise dismiss.
            rButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPListener != null) {
                        mPListener.onClick(dialog, v.getId());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            lButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNListener != null) {
                        mNListener.onClick(dialog, v.getId());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // In tip mode only the positive button stays visible.
            if(mIsTip){
                view.findViewById(R.id.dialog_line).setVisibility(View.GONE);
                lButton.setVisibility(View.GONE);
            }
            return view;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setWindowWidth(int windowWidth) {
            this.mWindowWidth = windowWidth;
            return this;
        }

        /**
         * A Spannable argument picks the setMessage(Spannable) overload below, since it is the
         * more specific match, and is stored in a separate field with lower priority.
         */
        public Builder setMessage(CharSequence msg) {
            this.mMsg = msg;
            return this;
        }

        public Builder setMessageTextSize(int textSize){
            this.mMsgTextSize = textSize;
            return this;
        }

        /**
         * The value is added spacing in pixels, applied by defaultLayout with the message's
         * current multiplier.
         */
        public Builder setMessageTextLineSpacing(int height){
            this.mMsgLineSpacing = height;
            return this;
        }

        public Builder setMessage(Spannable spannable) {
            this.mMsgSpannable = spannable;
            return this;
        }

        public Builder setTitleColor(int color){
            this.mTitleColor = color;
            return this;
        }

        public Builder setTitleSize(int size){
            this.mTitleSize = size;
            return this;
        }

        public Builder setTitleSingleLine(boolean single){
            this.mSingleLine = single;
            return this;
        }

       public Builder setMessageTextColor(int textColor){
            this.mMessageTextColor=textColor;
            return this;
        }

        /**
         * Resolves the string at once through the application instance, not through mContext, and
         * overwrites any CharSequence message set before.
         */
        public Builder setMessage(int msgID) {
            this.mMsg = CApplication.getInstance().getResources().getString(msgID);
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.mCancel = cancel;
            return this;
        }

        /**
         * The listener and click-wiring rules are shared with setCustomPositiveButton, since both
         * write mPListener.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.mPositiveButtonText = text;
            this.mPListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener,int textColor) {
            this.mPositiveButtonText = text;
            this.mPListener = listener;
            this.mPTextColor = textColor;
            return this;
        }
        /**
         * Changes only the listener and keeps any button text set earlier.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = text;
            this.mNListener = listener;
            return this;
        }
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener,int textColor) {
            this.mNegativeButtonText = text;
            this.mNListener = listener;
            this.mNTextColor=textColor;
            return this;
        }
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.mNListener = listener;
            return this;
        }

        /**
         * 设置取消文本和事件
         *
         * @param textId
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            setNegativeButton(mContext.getApplicationContext().getString(textId), listener);
            return this;
        }

        /**
         * 自定义确定按钮及监听
         *
         * @param id
         * @param listener
         * @return
         */
        public Builder setCustomPositiveButton(int id, DialogInterface.OnClickListener listener) {
            // Takes effect only for a view given through setView; the id is looked up in that view
            // during build().
            this.mPosBtnId = id;
            this.mPListener = listener;
            return this;
        }

        public Builder setCustomNegativeButton(int id, DialogInterface.OnClickListener listener) {
            this.mNegBtnId = id;
            this.mNListener = listener;
            return this;
        }

        /**
         * 设置确定文本和事件
         *
         * @param textId
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            setPositiveButton(mContext.getApplicationContext().getString(textId), listener);
            return this;
        }

        /**
         * Used only by the default layout, where it takes the message's place.
         */
        public Builder setContentView(View contentView) {
            this.mContentView = contentView;
            return this;
        }

        public Builder setTouchOutCancel(boolean isOut) {
            this.cancelOnTouchOut = isOut;
            return this;
        }
    }
}
