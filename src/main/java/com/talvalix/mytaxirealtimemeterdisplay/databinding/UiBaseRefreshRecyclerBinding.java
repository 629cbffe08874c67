/*
 * Binds the ui_base_refresh_recycler layout, whose root is itself a SwipeRefreshLayout. bind casts
 * the root and stores the same object both as the private root and as refreshLayout. As a result,
 * refresh state set through either reference affects one view.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class UiBaseRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is a public alias of the private root, the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private UiBaseRefreshRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBaseRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBaseRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added only in the branch below. That branch
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_base_refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBaseRefreshRecyclerBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below without error and be stored in both @NonNull fields.
    // This check throws first, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new UiBaseRefreshRecyclerBinding((SwipeRefreshLayout) rootView, refreshLayout);
  }
}
