/*
 * Hosts one fragment page for VIP members. handleIntent can replace showType with an Intent extra.
 * onCreate sets the layout, and showVipFragment then attaches a YYYVipOpenHighterFragment under
 * the tag "open_vip", built with whatever showType holds at that moment. An existing fragment
 * found by that tag is reused, so a recreated activity does not stack a second copy.
 */
package com.jy.hotwheel.mainvip.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.mainvip.fragment.YYYVipOpenHighterFragment;

/**
 * 开通过VIP会员的高级用户页面
 */
public class YYYVipOpenHigherActivity extends HWBaseLifeCycleActivity {

    /**
     * Intent extra key read by handleIntent. When the extra is absent, the current showType is
     * kept as the default.
     */
    public static final String EXTRA_SHOW_TYPE = "show_type";

    private Fragment fragment;
    private FragmentManager fragmentManager;

    /**
     * Only reaches the fragment when a new one is constructed. A fragment found again by its tag
     * keeps the type it was created with.
     */
    public int showType = YYYVipOpenHighterFragment.SHOW_OPEN_SUPER_VIP;

    private void showVipFragment(Bundle saveInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // Looking up by tag first lets a fragment restored after recreation be reused instead of
        // adding a duplicate into R.id.content.
        fragment = null == fragmentManager ? null : fragmentManager.findFragmentByTag("open_vip");
        if (null == fragment) {
            fragment = new YYYVipOpenHighterFragment(showType);
        }
        if(null == fragmentManager) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding only when not already added avoids adding the same fragment instance twice.
        // show() still runs either way, so a hidden restored fragment becomes visible.
        if(!fragment.isAdded()) {
            transaction.add(R.id.content, fragment, "open_vip");
        }
        transaction.show(fragment);
        // The commit is allowed even after instance state has been saved.
        // executePendingTransactions then applies it at once, so the fragment is attached before
        // onCreate continues.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        showType = intent.getIntExtra(EXTRA_SHOW_TYPE, showType);
    }

    @Override
    public void initWidgets() {
        // 设置状态栏相关
        setupStatusBar(false);
        hideTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yyy_activity_vip_open_higher);
        showVipFragment(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
