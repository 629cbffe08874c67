/*
 * Gives typed access to the activity_main layout under a RelativeLayout root. It holds a
 * ViewPager2, a BLRelativeLayout, and four bottom navigation tabs named lilv, pssb, rili and wode,
 * each made of a LinearLayout container, an ImageView and a TextView. inflate builds the tree and
 * calls bind, which resolves fourteen children in a fixed order and builds the binding only when
 * every one of them is found. If any is absent, bind throws a NullPointerException naming that ID,
 * so the layout and this class must change together.
 */
package com.talvalix.mytaxirealtimemeterdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLRelativeLayout;
import com.talvalix.mytaxirealtimemeterdisplay.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public final and set once in the private constructor, so a binding never points at
   * different views after bind returns.
   */
  @NonNull
  public final ViewPager2 idViewpager;

  @NonNull
  public final ImageView imgLilv;

  @NonNull
  public final ImageView imgPssb;

  @NonNull
  public final ImageView imgRili;

  @NonNull
  public final ImageView imgWode;

  @NonNull
  public final BLRelativeLayout rlTabAdd;

  @NonNull
  public final LinearLayout tabNavigationBottomLilv;

  @NonNull
  public final LinearLayout tabNavigationBottomPssb;

  @NonNull
  public final LinearLayout tabNavigationBottomRili;

  @NonNull
  public final LinearLayout tabNavigationBottomWode;

  @NonNull
  public final TextView tvLilv;

  @NonNull
  public final TextView tvPssb;

  @NonNull
  public final TextView tvRili;

  @NonNull
  public final TextView tvWode;

  /**
   * Private so that instances come only from bind, which guarantees that no argument is null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 idViewpager,
      @NonNull ImageView imgLilv, @NonNull ImageView imgPssb, @NonNull ImageView imgRili,
      @NonNull ImageView imgWode, @NonNull BLRelativeLayout rlTabAdd,
      @NonNull LinearLayout tabNavigationBottomLilv,
      @NonNull LinearLayout tabNavigationBottomPssb,
      @NonNull LinearLayout tabNavigationBottomRili,
      @NonNull LinearLayout tabNavigationBottomWode, @NonNull TextView tvLilv,
      @NonNull TextView tvPssb, @NonNull TextView tvRili, @NonNull TextView tvWode) {
    this.rootView = rootView;
    this.idViewpager = idViewpager;
    this.imgLilv = imgLilv;
    this.imgPssb = imgPssb;
    this.imgRili = imgRili;
    this.imgWode = imgWode;
    this.rlTabAdd = rlTabAdd;
    this.tabNavigationBottomLilv = tabNavigationBottomLilv;
    this.tabNavigationBottomPssb = tabNavigationBottomPssb;
    this.tabNavigationBottomRili = tabNavigationBottomRili;
    this.tabNavigationBottomWode = tabNavigationBottomWode;
    this.tvLilv = tvLilv;
    this.tvPssb = tvPssb;
    this.tvRili = tvRili;
    this.tvWode = tvWode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, when given, only supplies layout
    // parameters, and attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one; a failed lookup
    // breaks out with id holding that view's ID. For example, if img_rili is missing,
    // id_viewpager, img_lilv and img_pssb are found first, and id equals R.id.img_rili when
    // control reaches the throw.
    missingId: {
      id = R.id.id_viewpager;
      ViewPager2 idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.img_lilv;
      ImageView imgLilv = ViewBindings.findChildViewById(rootView, id);
      if (imgLilv == null) {
        break missingId;
      }

      id = R.id.img_pssb;
      ImageView imgPssb = ViewBindings.findChildViewById(rootView, id);
      if (imgPssb == null) {
        break missingId;
      }

      id = R.id.img_rili;
      ImageView imgRili = ViewBindings.findChildViewById(rootView, id);
      if (imgRili == null) {
        break missingId;
      }

      id = R.id.img_wode;
      ImageView imgWode = ViewBindings.findChildViewById(rootView, id);
      if (imgWode == null) {
        break missingId;
      }

      // The lookup result is typed by the variable it is assigned to, so a view with this ID that
      // is not a BLRelativeLayout throws ClassCastException here rather than breaking out.
      id = R.id.rl_tab_add;
      BLRelativeLayout rlTabAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTabAdd == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_lilv;
      LinearLayout tabNavigationBottomLilv = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomLilv == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_pssb;
      LinearLayout tabNavigationBottomPssb = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomPssb == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_rili;
      LinearLayout tabNavigationBottomRili = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomRili == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_wode;
      LinearLayout tabNavigationBottomWode = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomWode == null) {
        break missingId;
      }

      id = R.id.tv_lilv;
      TextView tvLilv = ViewBindings.findChildViewById(rootView, id);
      if (tvLilv == null) {
        break missingId;
      }

      id = R.id.tv_pssb;
      TextView tvPssb = ViewBindings.findChildViewById(rootView, id);
      if (tvPssb == null) {
        break missingId;
      }

      id = R.id.tv_rili;
      TextView tvRili = ViewBindings.findChildViewById(rootView, id);
      if (tvRili == null) {
        break missingId;
      }

      id = R.id.tv_wode;
      TextView tvWode = ViewBindings.findChildViewById(rootView, id);
      if (tvWode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, idViewpager, imgLilv, imgPssb,
          imgRili, imgWode, rlTabAdd, tabNavigationBottomLilv, tabNavigationBottomPssb,
          tabNavigationBottomRili, tabNavigationBottomWode, tvLilv, tvPssb, tvRili, tvWode);
    }
    // Reports only the first missing view; later ones in the order are not checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
