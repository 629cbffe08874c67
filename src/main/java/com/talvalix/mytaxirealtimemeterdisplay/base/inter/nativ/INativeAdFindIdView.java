/*
 * Native ad view contract plus getters for a self-render View and its ATNativeView.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.inter.nativ;

import android.view.View;

import com.anythink.nativead.api.ATNativeView;

public interface INativeAdFindIdView extends INativeAdView {

    View getSelfRenderView();

    ATNativeView getATNativeView();

}
