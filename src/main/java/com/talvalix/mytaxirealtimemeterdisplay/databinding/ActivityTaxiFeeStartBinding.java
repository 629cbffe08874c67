/*
 * Gives typed access to the eleven views of the activity_taxi_fee_start layout under a FrameLayout
 * root: three BLTextView controls and eight plain TextViews. Either inflate overload builds the
 * tree and passes it to bind, which can also be called on a tree inflated elsewhere. bind finds
 * all eleven views before the private constructor runs, so every field of a returned instance is
 * set once and is non-null.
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

import com.noober.background.view.BLTextView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityTaxiFeeStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceMileage;

  @NonNull
  public final TextView tvPriceOther;

  @NonNull
  public final TextView tvPriceStart;

  @NonNull
  public final TextView tvPriceWaite;

  @NonNull
  public final TextView tvServiceDistance;

  @NonNull
  public final TextView tvServiceSpeed;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final BLTextView tvTravelCorrection;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityTaxiFeeStartBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvFinish,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceMileage,
      @NonNull TextView tvPriceOther, @NonNull TextView tvPriceStart,
      @NonNull TextView tvPriceWaite, @NonNull TextView tvServiceDistance,
      @NonNull TextView tvServiceSpeed, @NonNull TextView tvServiceTime,
      @NonNull BLTextView tvStart, @NonNull BLTextView tvTravelCorrection) {
    this.rootView = rootView;
    this.tvFinish = tvFinish;
    this.tvPrice = tvPrice;
    this.tvPriceMileage = tvPriceMileage;
    this.tvPriceOther = tvPriceOther;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceWaite = tvPriceWaite;
    this.tvServiceDistance = tvServiceDistance;
    this.tvServiceSpeed = tvServiceSpeed;
    this.tvServiceTime = tvServiceTime;
    this.tvStart = tvStart;
    this.tvTravelCorrection = tvTravelCorrection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root; parent is used only to build
    // layout parameters for it.
    View root = inflater.inflate(R.layout.activity_taxi_fee_start, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; the root is added
      // before bind checks its views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break below skips straight to the lines after this block, leaving id at the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_mileage;
      TextView tvPriceMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMileage == null) {
        break missingId;
      }

      id = R.id.tv_price_other;
      TextView tvPriceOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOther == null) {
        break missingId;
      }

      id = R.id.tv_price_start;
      TextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tv_price_waite;
      TextView tvPriceWaite = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWaite == null) {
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

      id = R.id.tv_start;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // tv_travel_correction is the last lookup, so it is reached only when the ten views before
      // it were all found.
      id = R.id.tv_travel_correction;
      BLTextView tvTravelCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelCorrection == null) {
        break missingId;
      }

      // Every reference here is non-null; the cast requires rootView to be a FrameLayout and
      // throws ClassCastException otherwise.
      return new ActivityTaxiFeeStartBinding((FrameLayout) rootView, tvFinish, tvPrice,
          tvPriceMileage, tvPriceOther, tvPriceStart, tvPriceWaite, tvServiceDistance,
          tvServiceSpeed, tvServiceTime, tvStart, tvTravelCorrection);
    }
    // For example, a layout that has tv_finish and tv_price but lacks tv_price_mileage leaves id
    // at R.id.tv_price_mileage, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
