/*
 * Gives typed access to the nine views of the activity_taxi_fee_correction layout under a
 * FrameLayout root: four BLEditText inputs, two BLTextView controls and three plain TextViews. The
 * inflate overloads build the tree and hand it to bind. bind finds all nine views in a fixed order
 * and only then calls the private constructor, so every public field is set once and is non-null.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityTaxiFeeCorrectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLEditText etDistanceTotal;

  @NonNull
  public final BLEditText etOtherPrice;

  @NonNull
  public final BLEditText etServiceTime;

  @NonNull
  public final BLEditText etWaitPrice;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvServiceDistance;

  @NonNull
  public final TextView tvServiceSpeed;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTaxiFeeCorrectionBinding(@NonNull FrameLayout rootView,
      @NonNull BLEditText etDistanceTotal, @NonNull BLEditText etOtherPrice,
      @NonNull BLEditText etServiceTime, @NonNull BLEditText etWaitPrice,
      @NonNull BLTextView tvFinish, @NonNull BLTextView tvSave,
      @NonNull TextView tvServiceDistance, @NonNull TextView tvServiceSpeed,
      @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.etDistanceTotal = etDistanceTotal;
    this.etOtherPrice = etOtherPrice;
    this.etServiceTime = etServiceTime;
    this.etWaitPrice = etWaitPrice;
    this.tvFinish = tvFinish;
    this.tvSave = tvSave;
    this.tvServiceDistance = tvServiceDistance;
    this.tvServiceSpeed = tvServiceSpeed;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's root rather than parent; attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_taxi_fee_correction, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeCorrectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_distance_total;
      BLEditText etDistanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceTotal == null) {
        break missingId;
      }

      id = R.id.et_other_price;
      BLEditText etOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPrice == null) {
        break missingId;
      }

      id = R.id.et_service_time;
      BLEditText etServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (etServiceTime == null) {
        break missingId;
      }

      id = R.id.et_wait_price;
      BLEditText etWaitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etWaitPrice == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // IDs such as tv_save and tv_service_distance are also looked up by the other layouts'
      // bindings. They are the same app-wide R.id constants, and this lookup finds a match under
      // this rootView only.
      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_service_distance;
      TextView tvServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDistance == null) {
        break missingId;
      }

      id = R.id.tv_service_speed;
      TextView tvServiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSpeed == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null; the cast needs rootView to be a
      // FrameLayout and throws ClassCastException if it is not.
      return new ActivityTaxiFeeCorrectionBinding((FrameLayout) rootView, etDistanceTotal,
          etOtherPrice, etServiceTime, etWaitPrice, tvFinish, tvSave, tvServiceDistance,
          tvServiceSpeed, tvServiceTime);
    }
    // id holds the ID whose lookup failed: if etDistanceTotal and etOtherPrice are found but
    // et_service_time is not, the message ends with the full name of R.id.et_service_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
