/*
 * Shows the screen reached after a bank card is unbound and offers two exits: the main home page
 * or the add-card screen. Each exit navigates first and then finishes this activity, so pressing
 * back does not return here. Widget setup titles the bar and sets a static flag on
 * YBaoFuCardsActivity, which is state shared across activities.
 */
package com.jy.hotwheel.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.common.Navigator;

public class YBaoFuJieBangSuccessActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.tvGoHome)
    public TextView tvGoHome;
    @BindView(R.id.tvGoAddNewCard)
    public TextView tvGoAddNewCard;
    public static final String DATA_KEY = "DATA";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_baofu_jiebang_success);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(true);
        titleBar.setTitle("解绑银行卡");
        // Writes the static needReload flag on another activity; it is set again each time widgets
        // are initialised.
        YBaoFuCardsActivity.needReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tvGoAddNewCard, R.id.tvGoHome})
    @Override
    public void onClick(View v) {
        // Ids other than the two bound ones fall through the switch with no action.
        switch (v.getId()) {
            case R.id.tvGoHome:
                Navigator.getInstance()
                        .openMainHome(YBaoFuJieBangSuccessActivity.this);
                this.finish();
                break;
            case R.id.tvGoAddNewCard:
                Navigator.getInstance().openBaoFuCardsAdd(this);
                this.finish();
                break;
        }
    }
}
