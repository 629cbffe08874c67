// Stand-in for the ad SDK's ATNativeAdView: a plain FrameLayout, the view native callbacks name (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
