/*
 * Pager adapter that serves a caller-built list of WebViewFragment pages by position; the list is
 * kept by reference, so its size and order define the pages.
 */
package com.jy.hotwheel.buy.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WebViewFragmentAdapter extends FragmentPagerAdapter {

    private List<WebViewFragment> fragments;

    /**
     * behavior is passed straight to FragmentPagerAdapter and decides which lifecycle state
     * off-screen pages reach.
     */
    public WebViewFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<WebViewFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
