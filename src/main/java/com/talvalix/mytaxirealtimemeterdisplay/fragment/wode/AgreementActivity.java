/*
 * Shows a screen of four tappable rows: three open WebActivity with a bundle that differs only in
 * title and linkFlag ("UserAgreement", "PrivacyPolicy", "SDKAgreement") and always carries
 * channel, weishiAppId, oaid and agreementTimeoutMode read from LCAppcation at click time, while
 * the fourth opens SharingInformationActivity with no extras. The row views are bound in setView
 * and wired in setClick, so setView has to run first.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.utils.OnMultiClickListener;

public class AgreementActivity extends BaseActivity {

    /**
     * Row containers are kept as fields because setClick attaches listeners to them after setView
     * has assigned them; a null here when setClick runs would throw.
     */
    private LinearLayout line_yfxy;
    private LinearLayout line_ysxy;
    private LinearLayout line_gxqd;
    private LinearLayout line_sjgrxx;

    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy=fvbi(R.id.line_yfxy);
        line_ysxy=fvbi(R.id.line_ysxy);
        line_gxqd=fvbi(R.id.line_gxqd);
        line_sjgrxx=fvbi(R.id.line_sjgrxx);
    }

    @Override
    protected void setClick() {
        // The back control is looked up directly instead of stored, since it is only needed for
        // this one listener that closes the screen.
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle is built on every tap, so LCAppcation values that change after
                // the screen opens are still picked up; the same six keys repeat in the other two
                // web rows.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("linkFlag", "UserAgreement");
                bundle.putString("channel",LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class, bundle);
            }
        });
        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("linkFlag", "PrivacyPolicy");
                bundle.putString("channel",LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class, bundle);
            }
        });
        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "SDK共享清单");
                bundle.putString("linkFlag", "SDKAgreement");
                bundle.putString("channel",LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class, bundle);
            }
        });
        // Unlike the other rows this uses OnMultiClickListener and passes no bundle, so the target
        // screen receives none of the app-wide identifiers.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                toClass(SharingInformationActivity.class);
            }
        });
    }

    @Override
    protected void setData() {

    }


}
