/*
 * Feeds a fixed, caller-supplied list of fragments and a matching list of tab titles to a
 * ViewPager. The page count comes from the fragment list, and titles are looked up by the same
 * index, so both lists must be the same length and in the same order.
 */
package com.garderel.jplistensimple.statistics;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titles;


    /**
     * The behavior flag is handed to FragmentPagerAdapter; the other constructor uses the
     * superclass default instead.
     */
    public MyPageAdapter(FragmentManager fm, int behavior, List<Fragment> list, List<String> titles) {
        super(fm, behavior);
        this.list = list;
        this.titles = titles;
    }

    public MyPageAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter returns the fragment the FragmentManager already holds for this
        // position, and only calls getItem when there is none.
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
