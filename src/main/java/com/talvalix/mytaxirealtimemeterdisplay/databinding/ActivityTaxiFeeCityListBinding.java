/*
 * Gives typed access to the two views of the activity_taxi_fee_city_list layout, a CityIndexView
 * and a RecyclerView, under a FrameLayout root. Inflating always goes through bind, which finds
 * both views before the private constructor runs, so a returned instance always holds both
 * references.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.view.CityIndexView;

public final class ActivityTaxiFeeCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CityIndexView cityIndex;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTaxiFeeCityListBinding(@NonNull FrameLayout rootView,
      @NonNull CityIndexView cityIndex, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cityIndex = cityIndex;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters; the root is added to parent afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taxi_fee_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeCityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // city_index is checked first, so if both views are missing the error names city_index and
    // recycler is never looked up.
    missingId: {
      id = R.id.city_index;
      CityIndexView cityIndex = ViewBindings.findChildViewById(rootView, id);
      if (cityIndex == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityTaxiFeeCityListBinding((FrameLayout) rootView, cityIndex, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
