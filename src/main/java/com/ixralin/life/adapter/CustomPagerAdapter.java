/*
 * Feeds a ViewPager from a fixed list of fragments, with the page count and page order taken
 * straight from that list.
 */
package com.ixralin.life.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页序即列表顺序
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public CustomPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is stored, not copied, so getItem and getCount read it as it stands at
        // each call.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
