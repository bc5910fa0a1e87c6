/*
 * Shows a post-payment screen with fixed texts and takes the order id from the launching intent.
 * Tapping the view-order text opens HWOrderStatusActivity with that id and closes this screen.
 */
package com.jy.hotwheel.belvivan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

public class HWPaySuccessActivity extends HWBaseLifeCycleActivity {

    public static final String EXTRA_OID = "oid";

    public String orderId;
    public Class targetClass;
    @BindView(R.id.tv_tip)
    public TextView mTipTv;
    @BindView(R.id.tv_tosee)
    public TextView mToSeeTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_buy_success);
    }

    @Override
    public void handleIntent(Intent data) {
        // The extra is read as Serializable and cast to String. If it is absent, orderId stays
        // null and is passed on unchanged.
        orderId = (String) data.getSerializableExtra(EXTRA_OID);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("支付成功");
        mTipTv.setText("努力发货中，请保持手机畅通");
        mToSeeTv.setText("查看订单");
    }

    @Override
    @OnClick(R.id.tv_tosee)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tosee) {
            Intent intent = new Intent(this, HWOrderStatusActivity.class);
            intent.putExtra(EXTRA_OID, orderId);
            startActivity(intent);
            // Finishing right after starting the status screen keeps this page out of the back
            // stack, so Back from the order status screen does not return here.
            finish();
        }
    }
}
