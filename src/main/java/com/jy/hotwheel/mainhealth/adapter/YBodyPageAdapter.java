/*
 * Supplies a caller-provided list of fragments to a ViewPager, one page per entry, in list order.
 * The list is kept by reference and getCount reads it live, so the caller's changes show after
 * notifyDataSetChanged.
 */
package com.jy.hotwheel.mainhealth.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class YBodyPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    /**
     * 构造函数
     * @param fm
     */
    public YBodyPageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Positions come from getCount. An out-of-range position throws from List.get.
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // notifyDataSetChanged时界面移除fragment
        return POSITION_NONE;
    }
}
