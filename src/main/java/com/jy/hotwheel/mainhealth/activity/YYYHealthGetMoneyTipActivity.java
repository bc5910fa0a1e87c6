/*
 * Shows a full-screen tip page whose only interaction is a back icon that closes the activity. The
 * layout is set in onCreate, and initWidgets hides the shared title bar so the layout's own back
 * icon takes its place.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

public class YYYHealthGetMoneyTipActivity extends HWBaseLifeCycleActivity {
    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();
    }

    @OnClick({R.id.ivTitleBack})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.ivTitleBack:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yyy_health_get_money_tip);
    }
}
