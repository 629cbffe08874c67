/*
 * Shows the static layout activity_gxqd; its only behavior is a back control that finishes the
 * activity, so it reads no extras and loads no data.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import android.view.View;

import com.calbevik.common.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public class SharingInformationActivity extends BaseActivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }
}
