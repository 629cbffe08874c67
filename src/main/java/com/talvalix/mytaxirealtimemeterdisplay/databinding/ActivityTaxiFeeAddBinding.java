/*
 * Gives typed access to the nine views of the activity_taxi_fee_add layout, all under a
 * LinearLayout root: six EditText inputs, two BLRadioButton choices and one BLTextView. Both
 * inflate overloads end in bind, and bind can also be given a view tree that was inflated
 * elsewhere. bind finds every required view before it calls the private constructor. An instance
 * therefore exists only when all nine views were found, and its fields never change afterwards.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityTaxiFeeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDistanceStart;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPriceMileage;

  @NonNull
  public final EditText etPriceStart;

  @NonNull
  public final EditText etTimeFree;

  @NonNull
  public final EditText etTimePrice;

  @NonNull
  public final BLRadioButton rbDay;

  @NonNull
  public final BLRadioButton rbNight;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing itself.
   */
  private ActivityTaxiFeeAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDistanceStart, @NonNull EditText etName,
      @NonNull EditText etPriceMileage, @NonNull EditText etPriceStart,
      @NonNull EditText etTimeFree, @NonNull EditText etTimePrice,
      @NonNull BLRadioButton rbDay, @NonNull BLRadioButton rbNight, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.etDistanceStart = etDistanceStart;
    this.etName = etName;
    this.etPriceMileage = etPriceMileage;
    this.etPriceStart = etPriceStart;
    this.etTimeFree = etTimeFree;
    this.etTimePrice = etTimePrice;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiFeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiFeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root. Passing false
    // makes inflate return the layout's own root instead of parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_taxi_fee_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiFeeAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path while id
    // still holds the ID just tried.
    missingId: {
      id = R.id.et_distance_start;
      EditText etDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceStart == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price_mileage;
      EditText etPriceMileage = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMileage == null) {
        break missingId;
      }

      id = R.id.et_price_start;
      EditText etPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (etPriceStart == null) {
        break missingId;
      }

      id = R.id.et_time_free;
      EditText etTimeFree = ViewBindings.findChildViewById(rootView, id);
      if (etTimeFree == null) {
        break missingId;
      }

      id = R.id.et_time_price;
      EditText etTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (etTimePrice == null) {
        break missingId;
      }

      id = R.id.rb_day;
      BLRadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      BLRadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which backs the @NonNull fields; the
      // cast needs the tree's root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityTaxiFeeAddBinding((LinearLayout) rootView, etDistanceStart, etName,
          etPriceMileage, etPriceStart, etTimeFree, etTimePrice, rbDay, rbNight, tvSave);
    }
    // For example, if et_distance_start is found but et_name is not, id is left at R.id.et_name
    // and the message ends with its full resource name, in package:id/et_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
