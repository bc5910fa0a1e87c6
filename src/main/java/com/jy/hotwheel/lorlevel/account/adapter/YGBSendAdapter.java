/*
 * Supplies two ViewPager2 pages, each a YGBSendItemFragment built from its page index and the same
 * amount given at construction.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jy.hotwheel.lorlevel.account.fragment.YGBSendItemFragment;

public class YGBSendAdapter extends FragmentStateAdapter {
    private static final int PAGE_COUNT = 2;
    /**
     * Fixed at construction and passed to both pages.
     */
    private double amount = 0;

    public YGBSendAdapter(@NonNull FragmentActivity fragmentActivity, double num) {
        super(fragmentActivity);
        amount = num;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 builds page type 1; position 0, or any other index, builds type 0.
        switch (position) {
            case 1:
                return new YGBSendItemFragment(1, amount);
            default:
                return new YGBSendItemFragment(0, amount);
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
