package com.calbevik.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: onCreate sets the layout from setLayout() (when it is not 0), then runs setView,
 * setClick and setData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        if (isUseFullScreenMode()) {
            // Must run before any setContentView: no title bar, no status bar.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int layout = setLayout();
        if (layout != 0) {
            setContentView(layout);
        }
        setView();
        setClick();
        setData();
    }

    /**
     * Full-screen without a title bar unless a subclass returns false.
     */
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * The layout to set, or 0 when the subclass sets its content view itself.
     */
    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setClick();

    protected abstract void setData();

    @SuppressWarnings("unchecked")
    public <T extends View> T fvbi(int id) {
        return (T) findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, (Bundle) null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toClass(Class<?> cls, int requestCode) {
        toClass(cls, null, requestCode);
    }

    public void toClass(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows a loading dialog (a spinner); a second call while it shows does nothing.
     */
    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dissmiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dissmiss();
        mLoadingDialog = null;
        super.onDestroy();
    }
}
