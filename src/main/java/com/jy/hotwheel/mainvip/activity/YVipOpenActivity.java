/*
 * Opening-membership screen that hosts one fragment in the content container and offers a back
 * button. The static isShowing flag is true from onCreate until onDestroy, so other code can ask
 * whether such a screen is alive. handleIntent reads an optional show type. A new intent with no
 * action that carries the pay-result extra sets the pay-success flag on WXPayEntryActivity.
 */
package com.jy.hotwheel.mainvip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;

/**
 * 开通会员界面
 *
 */

public class YVipOpenActivity extends HWBaseLifeCycleActivity
{
    public static final String SHOW_TYPE_KEY = "show_type";
    /**
     * Shared by all instances: set in onCreate and cleared in onDestroy.
     */
    public static boolean isShowing = false;


    @BindView(R.id.ivBackOpenVip)
    public ImageView ivBackOpenVip;//返回键

    private Fragment vipFragment;
    private FragmentManager fragmentManager;
    /**
     * Default 0 is kept when the launching intent has no show_type extra.
     */
    public int showType = 0;

    private void showVipFragment(Bundle savedInstanceState)
    {
        fragmentManager = getSupportFragmentManager();

        // Looks up by tag first, so a fragment the FragmentManager restored after re-creation is
        // reused instead of a second copy being added.
        vipFragment = fragmentManager.findFragmentByTag("open_vip_2");
        if(vipFragment == null)
            vipFragment = new YYYVipFragment() ;

        if(fragmentManager == null)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds only when not yet attached; show() also makes a restored fragment visible if it was
        // hidden.
        if(!vipFragment.isAdded())
            transaction.add(R.id.content, vipFragment, "open_vip_2");
        transaction.show(vipFragment);
        transaction.commitAllowingStateLoss();
        // Runs the commit at once, so the fragment is attached before onCreate continues.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void handleIntent(Intent intent)
    {
        super.handleIntent(intent);
        showType = intent.getIntExtra(SHOW_TYPE_KEY, showType);
    }

    @Override
    public void initWidgets()
    {
        setupStatusBar(false);
        hideTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_vip_open);

        isShowing = true;

        showVipFragment(savedInstanceState);

        // 设置状态栏模式
        StatusBarUtil.setStatusBarMode(this, true);

        //返回键
        ivBackOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        isShowing = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only intents without an action are checked; the flag is set when the pay-result extra is
        // present, whatever its value.
        if(TextUtils.isEmpty(intent.getAction()))
        {
            if(intent.hasExtra("PayBaoFuResult"))
                WXPayEntryActivity.vipPaySuccess = true;
        }
    }
}
