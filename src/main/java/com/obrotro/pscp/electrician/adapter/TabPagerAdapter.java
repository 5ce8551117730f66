/*
 * Supplies tab fragments and their titles to a pager by position. The page count comes from
 * fragments alone, so titles needs at least as many entries, or getPageTitle throws for the extra
 * positions.
 */
package com.obrotro.pscp.electrician.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：fragments 与 titles 按位置一一对应
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * FragmentPagerAdapter asks for a position only when it holds no fragment for it yet; the
     * stored instance is returned as is.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
