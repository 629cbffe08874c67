/*
 * Binds the view_home_new_empty layout, a LinearLayout root holding one BLTextView under
 * tv_add_taxi_fee, which callers reach through tvAddTaxiFee. Both inflate overloads delegate to
 * bind. If that view is absent, bind throws a NullPointerException naming the ID.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ViewHomeNewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BLTextView. A view with this ID but of another class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final BLTextView tvAddTaxiFee;

  private ViewHomeNewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvAddTaxiFee) {
    this.rootView = rootView;
    this.tvAddTaxiFee = tvAddTaxiFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without the root being attached. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_home_new_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNewEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before the search so that, on break, it names the missing view for the error
    // message below.
    missingId: {
      id = R.id.tv_add_taxi_fee;
      BLTextView tvAddTaxiFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTaxiFee == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here.
      return new ViewHomeNewEmptyBinding((LinearLayout) rootView, tvAddTaxiFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
