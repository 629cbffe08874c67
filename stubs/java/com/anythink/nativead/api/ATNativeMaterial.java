// Stand-in for the ad SDK's native material: fixed texts and plain views for a self-rendered ad (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ATNativeMaterial {
    private final Context context;

    ATNativeMaterial(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescriptionText() {
        return "A stand-in native ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "AD";
    }

    /** 1 would be an app download ad; the stand-in serves none. */
    public int getNativeAdInteractionType() {
        return 0;
    }

    /** A plain "AD" label standing where a real ad's image or video would be. */
    public View getAdMediaView() {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
