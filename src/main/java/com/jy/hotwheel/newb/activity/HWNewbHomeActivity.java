/*
 * Hosts one home fragment inside R.id.content and fades a top bar in as the page scrolls. onCreate
 * inflates the layout, finds the top bar and back views, points both back buttons at
 * onBackPressed, and adds the fragment. updateTopBarAlpha is public, so the scroll position is
 * pushed in from outside; it cross-fades the top bar against the back icon and switches the status
 * bar font at the halfway point.
 */
package com.jy.hotwheel.newb.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.newb.fragment.HWNewbHomeFragment;

/**
 * Description: 新客专享专页.
 */
public class HWNewbHomeActivity extends HWBaseLifeCycleActivity  {
    private static final String FRAGMENT_TAG = "nb_home";

    private View backView;
    private View topBarView;

    /**
     * The tag lookup means a fragment the manager already restored is reused, so the activity
     * never ends up stacking two copies after recreation; commitAllowingStateLoss lets the add go
     * through even after state has been saved.
     */
    private void addHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new HWNewbHomeFragment();
            FragmentTransaction transition = fm.beginTransaction();
            transition.add(R.id.content, fragment, FRAGMENT_TAG);
            transition.commitAllowingStateLoss();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onBackTopClick(View view) {
        onBackPressed();
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
    }

    /**
     * Clamps scrollY to 0..255 and maps it to 0..1, snapping anything under 0.3 to 0 and over 0.95
     * to 1; e.g. scrollY 128 gives about 0.50, so the bar and back icon are each half visible and
     * the dark status bar font turns on. It needs onCreate to have set topBarView and backView
     * first.
     */
    public void updateTopBarAlpha(int scrollY) {
        int threshold = 255;
        int result = Math.max(scrollY, 0);
        result = Math.min(result, threshold);
        float alpha = result / (float) threshold;
        if(alpha < 0.3f) {
            alpha = 0;
        } else if(alpha > 0.95f) {
            alpha = 1;
        }
        topBarView.setAlpha( alpha);
        backView.setAlpha(1-alpha);

        StatusBarUtil.setDarkFont(this, (alpha>=0.5f));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_newb_home);
        // Light font matches the fully transparent top bar at scroll 0, the same state
        // updateTopBarAlpha produces for small offsets.
        StatusBarUtil.setDarkFont(this, false);
        topBarView = findViewById(R.id.flTopBar);
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.iv_back_top).setOnClickListener(v -> onBackTopClick(v));
        addHomeFragment();
    }
}
