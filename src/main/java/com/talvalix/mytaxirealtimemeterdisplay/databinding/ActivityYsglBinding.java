/*
 * Gives typed access to five views of the activity_ysgl layout: four LinearLayouts and one
 * TextView, all inside a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * finds all five views before the private constructor runs, so a returned instance never holds a
 * missing view.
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

public final class ActivityYsglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineGxqd;

  @NonNull
  public final LinearLayout lineSjgrxx;

  @NonNull
  public final LinearLayout lineYfxy;

  @NonNull
  public final LinearLayout lineYsxy;

  @NonNull
  public final TextView tvBack;

  private ActivityYsglBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineGxqd,
      @NonNull LinearLayout lineSjgrxx, @NonNull LinearLayout lineYfxy,
      @NonNull LinearLayout lineYsxy, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.lineGxqd = lineGxqd;
    this.lineSjgrxx = lineSjgrxx;
    this.lineYfxy = lineYfxy;
    this.lineYsxy = lineYsxy;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. false makes inflate return the layout's root,
    // which is attached below only when asked.
    View root = inflater.inflate(R.layout.activity_ysgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsglBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The four nested LinearLayouts are found by their own IDs under rootView; the root, also a
    // LinearLayout, comes from the cast below, not from a lookup.
    missingId: {
      id = R.id.line_gxqd;
      LinearLayout lineGxqd = ViewBindings.findChildViewById(rootView, id);
      if (lineGxqd == null) {
        break missingId;
      }

      id = R.id.line_sjgrxx;
      LinearLayout lineSjgrxx = ViewBindings.findChildViewById(rootView, id);
      if (lineSjgrxx == null) {
        break missingId;
      }

      id = R.id.line_yfxy;
      LinearLayout lineYfxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYfxy == null) {
        break missingId;
      }

      id = R.id.line_ysxy;
      LinearLayout lineYsxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYsxy == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout for this
      // cast.
      return new ActivityYsglBinding((LinearLayout) rootView, lineGxqd, lineSjgrxx, lineYfxy,
          lineYsxy, tvBack);
    }
    // If line_gxqd is found but line_sjgrxx is not, id stays at R.id.line_sjgrxx and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
