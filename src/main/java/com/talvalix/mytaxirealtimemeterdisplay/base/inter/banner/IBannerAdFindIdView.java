/*
 * Extends the banner view contract with access to its banner FrameLayout.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.inter.banner;

import android.widget.FrameLayout;

public interface IBannerAdFindIdView extends IBannerAdView {

    FrameLayout getBannerFrameLayout();

}
