/*
 * Shows a static consumption-tip layout with the title bar hidden and its own back arrow,
 * ivTitleBack, whose click runs the base handler and then closes the screen.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

public class YYYConsumptionTipActivity extends HWBaseLifeCycleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yyy_consumption_tip);

    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();
    }


    @Override
    @OnClick(R.id.ivTitleBack)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ivTitleBack) {

            finish();

        }
    }
}
