/*
 * Binds the activity_reward_video layout: a LinearLayout root holding one required Button stored
 * as tvRewardVideo. inflate builds the tree, optionally attaches it, and passes it to bind, which
 * returns the binding or throws when the button ID is absent.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button to match the lookup in bind; a view with this ID of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final Button tvRewardVideo;

  private ActivityRewardVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvRewardVideo) {
    this.rootView = rootView;
    this.tvRewardVideo = tvRewardVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout parameters; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_reward_video;
      Button tvRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type.
      return new ActivityRewardVideoBinding((LinearLayout) rootView, tvRewardVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
