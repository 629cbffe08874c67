/*
 * Empty marker type that banner-capable views implement; it declares no methods.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.inter.banner;

public interface IBannerAdView {
}
