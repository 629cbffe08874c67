/*
 * Binds the ui_base_ad_banner layout, whose single FrameLayout is the root itself, so no child
 * lookups are needed. bind casts the root once and stores it both as the private root and as
 * flBannerAd, so getRoot and flBannerAd are the same object.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class UiBaseAdBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBannerAd;

  private UiBaseAdBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBannerAd) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBaseAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBaseAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached here. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ui_base_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBaseAdBannerBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would be stored in two
    // @NonNull fields. The check instead throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flBannerAd = (FrameLayout) rootView;

    return new UiBaseAdBannerBinding((FrameLayout) rootView, flBannerAd);
  }
}
