package com.garderel.jplistensimple.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of MainActivity's bottom navigation, in the order of the given list. The pages rely on
 * setUserVisibleHint, so the adapter keeps the visible-hint behaviour.
 */
public class BottomNaviAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BottomNaviAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
