/*
 * Maps pager positions straight to indexes of the list it was given. createFragment hands back the
 * stored instance rather than building a new one. The list is held by reference, so later changes
 * to it show in getItemCount.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Serves the main screen's tab fragments to its ViewPager2, one page per fragment in list order.
 */
public class NavigationFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public NavigationFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 2 returns fragmentList.get(2). A position at or past the size throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
