/*
 * Gives typed access to the ten TextViews of the activity_taxi_fee_record_detail layout under a
 * LinearLayout root. It only holds the references; setting their text is left to the caller. bind
 * finds all ten views in a fixed order before the private constructor runs, so an instance never
 * has a missing view.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityTaxiFeeRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceMileage;

  @NonNull
  public final TextView tvPriceStart;

  @NonNull
  public final TextView tvServiceDistance;

  @NonNull
  public final TextView tvServiceSpeed;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvWaitPrice;

  /**
   * Private, so the only instances are those bind returns after all ten lookups succeed.
   */
  private ActivityTaxiFeeRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOtherPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceMileage, @NonNull TextView tvPriceStart,
      @NonNull TextView tvServiceDistance, @NonNull TextView tvServiceSpeed,
      @NonNull TextView tvServiceTime, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull TextView tvWaitPrice) {
    this.rootView = rootView;
    this.tvOtherPrice = tvOtherPrice;
    this.tvPrice = tvPrice;
    this.tvPriceMileage = tvPriceMileage;
    this.tvPriceStart = tvPriceStart;
    this.tvServiceDistance = tvServiceDistance;
    this.tvServiceSpeed = tvServiceSpeed;
    this.tvServiceTime = tvServiceTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvWaitPrice = tvWaitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create layout parameters for the root. false keeps inflate
    // returning that root rather than parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_taxi_fee_record_detail, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeRecordDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips every lookup after the failed one, and the final return too, landing at the
    // error path with id still set.
    missingId: {
      id = R.id.tv_other_price;
      TextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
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

      id = R.id.tv_price_start;
      TextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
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

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_wait_price;
      TextView tvWaitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPrice == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; rootView must be a LinearLayout for this
      // cast to succeed, otherwise ClassCastException is thrown.
      return new ActivityTaxiFeeRecordDetailBinding((LinearLayout) rootView, tvOtherPrice, tvPrice,
          tvPriceMileage, tvPriceStart, tvServiceDistance, tvServiceSpeed, tvServiceTime, tvTimeEnd,
          tvTimeStart, tvWaitPrice);
    }
    // For example, if only tv_wait_price is missing, the nine earlier lookups pass and the last
    // check breaks. The message then ends with the full resource name of R.id.tv_wait_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
