/*
 * Feeds a ViewPager from a list of fragments, one page per fragment, with tab titles taken from a
 * second list at the same index.
 */
package com.bellavan.baseutillib.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 页面适配器：页面与标题按同一顺序一一对应。
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept as passed. titles may be null or shorter than fragments, and pages
     * beyond it get no title.
     */
    public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The tab title; a position beyond the title list has none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
