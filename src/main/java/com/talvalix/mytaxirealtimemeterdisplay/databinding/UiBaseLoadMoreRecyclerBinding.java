/*
 * Binds the ui_base_load_more_recycler layout, whose root is itself a RecyclerView, so bind
 * performs no child lookups. bind casts the root once and stores it under both getRoot and
 * recycler, so the two always refer to the same object.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class UiBaseLoadMoreRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private UiBaseLoadMoreRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBaseLoadMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBaseLoadMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but is not attached here. When attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.ui_base_load_more_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBaseLoadMoreRecyclerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in two
    // @NonNull fields. The check instead throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recycler = (RecyclerView) rootView;

    return new UiBaseLoadMoreRecyclerBinding((RecyclerView) rootView, recycler);
  }
}
