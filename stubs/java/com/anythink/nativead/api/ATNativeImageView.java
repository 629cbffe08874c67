// Stand-in for the ad SDK's ATNativeImageView: a plain ImageView for layouts (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
