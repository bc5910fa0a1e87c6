/*
 * Supplies a ViewPager with fragments from a list: the page count is the list size, and page n is
 * the list's n-th fragment.
 */
package com.jy.hotwheel.advertise.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HWAdvertisePagerAdapter extends FragmentPagerAdapter {
    /**
     * The one-argument constructor keeps this empty list, which gives zero pages. The two-argument
     * one replaces it with the caller's list itself, so later changes to that list change the
     * pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public HWAdvertisePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    public HWAdvertisePagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }
}
