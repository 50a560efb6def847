/*
 * Feeds a FragmentPagerAdapter from a caller-supplied fragment list, with page titles taken from a
 * parallel array indexed by the same page position.
 */
package com.example.oralshow.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    private String[] mTitles;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                              String[] titles) {
        super(fm);
        this.mFragments = fragments;
        // With null titles mTitles stays unset; otherwise getPageTitle needs at least one title
        // per fragment.
        if (titles != null)
            this.mTitles = titles;
    }

    /**
     * Swaps only the reference; the pager sees the new list after the caller notifies it.
     */
    public void setFragments(List<Fragment> list) {
        this.mFragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
