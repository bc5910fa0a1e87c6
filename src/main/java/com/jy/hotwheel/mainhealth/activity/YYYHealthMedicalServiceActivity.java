/*
 * Shows a medical service page whose bottom bar depends on membership. Taps on the title-bar right
 * button, the appointment text and the open-VIP text reach onClick, which routes each through
 * Navigator. initWidgets sets the title-bar icon and title. The layout must be inflated before the
 * visibility check, because the two bound FrameLayouts come from it.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.common.Navigator;

public class YYYHealthMedicalServiceActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.flBottomGoH5)
    public FrameLayout flBottomGoH5;

    @BindView(R.id.flBottomOpenVip)
    public FrameLayout flBottomOpenVip;

    @Override
    public void initWidgets() {
        titleBar.setLeftImageResource(R.mipmap.yyy_media_service_left);
        titleBar.setTitle("绿通服务");
    }

    @OnClick({R.id.flRight, R.id.tvGoAppointment,R.id.tvGoOpenVip})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.flRight:
                // Both web entries open in the app's web view through Navigator: the record page
                // here and the appointment form in the next case.
                Navigator.getInstance().openShowWebView(this, "https://m.health-service.example/app/health/register/record");
                break;
            case R.id.tvGoAppointment:
                Navigator.getInstance().openShowWebView(this, "https://m.health-service.example/app/health/register/form");
                break;
            case R.id.tvGoOpenVip:
                // Opening VIP goes to the VIP tab in the app rather than to a web page.
                Navigator.getInstance().openMainVipOrLogin(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yy_health_adapter_food_media_service);
        // A VIP user sees the flBottomGoH5 block. Everyone else sees the open-VIP block, including
        // a user whose detail has not loaded (null). Exactly one of the two blocks is visible.
        if (HWLoginManager.getInstance().getUserDetail() !=null&& HWLoginManager.getInstance().getUserDetail().isVip())
        {
            flBottomGoH5.setVisibility(View.VISIBLE);
            flBottomOpenVip.setVisibility(View.GONE);
        }
        else
        {
            flBottomGoH5.setVisibility(View.GONE);
            flBottomOpenVip.setVisibility(View.VISIBLE);
        }
    }
}
