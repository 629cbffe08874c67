/*
 * Empty marker interface for native ad views; it declares no methods.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.inter.nativ;

public interface INativeAdView {
}
