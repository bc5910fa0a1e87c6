/*
 * Hosts a single YTravelFragment in R.id.content under a titled bar. onCreate sets the layout and
 * then attaches the fragment, reusing one found under the "open_vip" tag so that a restored
 * instance is not added twice; handleIntent reads an optional show type.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.mainhealth.fragment.YTravelFragment;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;

public class YTravelActivity extends HWBaseLifeCycleActivity implements YYYMainHealthListener {

    private Fragment fragment;
    public static final String SHOW_TYPE = "show_type";
    public int showType = 0;
    private FragmentManager fragmentManager;

    private void initFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored under the same tag; otherwise a new instance is added.
        fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("open_vip") : null;
        if (fragment == null) {
            // The new fragment receives this activity as its listener.
            fragment = new YTravelFragment(this);
        }

        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment, "open_vip");
        }
        fragmentTransaction.show(fragment);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // and executePendingTransactions runs it now so the fragment is attached before onCreate
        // returns.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Falls back to the current value, which is 0 unless set earlier, when the extra is
        // missing.
        showType = intent.getIntExtra(SHOW_TYPE, showType);
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("康旅行");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_travel);
        initFragment(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void changeLink(final String url, int type) {

    }

    @Override
    public void goParentTop() {

    }
}
