/*
 * Hosts HWReNewVipFragment in the R.id.content container and finishes when the back icon is
 * tapped. onCreate sets the layout before setupFragment, so the container exists when the fragment
 * transaction runs.
 */
package com.jy.hotwheel.vip.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.vip.fragment.HWReNewVipFragment;

public class HWReNewVipActivity extends HWBaseLifeCycleActivity {
    private FragmentManager fragmentManager;
    private Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_renew_vip);
        setupFragment(savedInstanceState);
    }

    private void setupFragment(Bundle savedInstanceState) {

        fragmentManager = getSupportFragmentManager();
        // A fragment restored under the "renew" tag is reused, so the add branch only runs for a
        // newly built one. savedInstanceState is not read.
        fragment = fragmentManager.findFragmentByTag("renew");
        if (fragment == null) fragment = new HWReNewVipFragment();
        if (fragmentManager == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (this.fragment.isAdded() == false) {
            transaction.add(R.id.content, this.fragment, "renew");
        }
        // show makes the fragment visible even if an earlier transaction had hidden it.
        transaction.show(this.fragment);
        // Committing with allowed state loss keeps the transaction from being rejected after state
        // was saved. executePendingTransactions then runs it at once, so the fragment is attached
        // before onCreate returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        setupStatusBarPlaceholder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ivBack)
    @Override
    public void onClick(View v) {
        // super.onClick runs first, so base-class handling still applies before the back id is
        // checked.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
