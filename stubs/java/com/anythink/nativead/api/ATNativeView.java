// Stand-in for the ad SDK's ATNativeView: the container a native ad is rendered into, a plain FrameLayout (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
