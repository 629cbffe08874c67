/*
 * Binds the ui_base_ad_native layout, whose root is an ATNativeView, and exposes twenty public
 * view fields, one of which is the root itself. inflate creates the view tree and hands it to
 * bind. bind looks up nineteen children by resource ID in a fixed order, reuses the root as
 * nativeAdView, and only then builds the binding. If any lookup fails, bind stops and throws a
 * NullPointerException naming that ID, so a returned binding never holds a null field. Callers
 * then fill or wire the referenced views directly instead of searching the tree themselves.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class UiBaseAdNativeBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind also stores the same object in nativeAdView.
   */
  @NonNull
  private final ATNativeView rootView;

  @NonNull
  public final TextView developerTest;

  @NonNull
  public final TextView functionTest;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * Typed as ATNativeImageView rather than a plain ImageView. The view found under native_ad_logo
   * must be of that class, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final FrameLayout nativeAdShakeViewContainer;

  @NonNull
  public final FrameLayout nativeAdSlideViewContainer;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * This is not a child view: bind assigns the root itself here, so nativeAdView and getRoot() are
   * always the same object.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  @NonNull
  public final RelativeLayout nativeSelfrenderView;

  @NonNull
  public final TextView permissionTest;

  @NonNull
  public final TextView privacyTest;

  @NonNull
  public final LinearLayout sixInfo;

  @NonNull
  public final TextView versionTest;

  /**
   * Takes each reference exactly as found. Because the constructor is private, bind is the only
   * way to build a binding, and it does so only after every lookup has succeeded.
   */
  private UiBaseAdNativeBinding(@NonNull ATNativeView rootView, @NonNull TextView developerTest,
      @NonNull TextView functionTest, @NonNull ImageView nativeAdClose,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo,
      @NonNull FrameLayout nativeAdLogoContainer, @NonNull FrameLayout nativeAdShakeViewContainer,
      @NonNull FrameLayout nativeAdSlideViewContainer, @NonNull TextView nativeAdTitle,
      @NonNull ATNativeView nativeAdView, @NonNull ImageView nativeSelfAdlogo,
      @NonNull RelativeLayout nativeSelfrenderView, @NonNull TextView permissionTest,
      @NonNull TextView privacyTest, @NonNull LinearLayout sixInfo,
      @NonNull TextView versionTest) {
    this.rootView = rootView;
    this.developerTest = developerTest;
    this.functionTest = functionTest;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdShakeViewContainer = nativeAdShakeViewContainer;
    this.nativeAdSlideViewContainer = nativeAdSlideViewContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdView = nativeAdView;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.permissionTest = permissionTest;
    this.privacyTest = privacyTest;
    this.sixInfo = sixInfo;
    this.versionTest = versionTest;
  }

  @Override
  @NonNull
  public ATNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBaseAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBaseAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The add happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_base_ad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBaseAdNativeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every step sets id before it searches, so when a lookup returns null the break leaves id
    // naming that view. For example, if developer_test through native_ad_install_btn are found but
    // native_ad_logo is not, the block exits with id equal to R.id.native_ad_logo. The views found
    // so far are dropped, and later IDs are never checked. Each found view is assigned to its
    // declared type, so a view with the right ID but another class throws ClassCastException
    // rather than the missing-view error.
    missingId: {
      id = R.id.developer_test;
      TextView developerTest = ViewBindings.findChildViewById(rootView, id);
      if (developerTest == null) {
        break missingId;
      }

      id = R.id.function_test;
      TextView functionTest = ViewBindings.findChildViewById(rootView, id);
      if (functionTest == null) {
        break missingId;
      }

      id = R.id.native_ad_close;
      ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_shake_view_container;
      FrameLayout nativeAdShakeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdShakeViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_slide_view_container;
      FrameLayout nativeAdSlideViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSlideViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root needs no lookup and this step leaves id unchanged. A root that is not an
      // ATNativeView throws ClassCastException here, before the remaining six lookups run.
      ATNativeView nativeAdView = (ATNativeView) rootView;

      id = R.id.native_self_adlogo;
      ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      id = R.id.native_selfrender_view;
      RelativeLayout nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }

      id = R.id.permission_test;
      TextView permissionTest = ViewBindings.findChildViewById(rootView, id);
      if (permissionTest == null) {
        break missingId;
      }

      id = R.id.privacy_test;
      TextView privacyTest = ViewBindings.findChildViewById(rootView, id);
      if (privacyTest == null) {
        break missingId;
      }

      id = R.id.six_info;
      LinearLayout sixInfo = ViewBindings.findChildViewById(rootView, id);
      if (sixInfo == null) {
        break missingId;
      }

      id = R.id.version_test;
      TextView versionTest = ViewBindings.findChildViewById(rootView, id);
      if (versionTest == null) {
        break missingId;
      }

      // Execution reaches this point only when all nineteen lookups returned non-null.
      return new UiBaseAdNativeBinding((ATNativeView) rootView, developerTest, functionTest,
          nativeAdClose, nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage,
          nativeAdInstallBtn, nativeAdLogo, nativeAdLogoContainer, nativeAdShakeViewContainer,
          nativeAdSlideViewContainer, nativeAdTitle, nativeAdView, nativeSelfAdlogo,
          nativeSelfrenderView, permissionTest, privacyTest, sixInfo, versionTest);
    }
    // getResourceName maps the numeric ID held in id to its full resource name for the message. If
    // that ID has no name in rootView's resources, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
