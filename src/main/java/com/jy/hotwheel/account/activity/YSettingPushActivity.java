/*
 * Sets up a settings screen whose single bound frame layout receives clicks that read the view id
 * and do nothing further.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

public class YSettingPushActivity extends HWBaseLifeCycleActivity {


    @BindView(R.id.flSwitch)
    public FrameLayout flSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout chosen here must contain flSwitch, since binding it is required.
        setContentView(R.layout.y_activity_setting_more);

    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("更多设置");
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.flSwitch)
    public void onClick(View view) {
        view.getId();
    }
}
