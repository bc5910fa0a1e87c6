/*
 * Payment-success screen that reads an HWBelviVanOrderCreate from the "data" intent extra and
 * shows what was paid in cash, in beans, or both. updatePriceVisibility works out, from the two
 * amounts, whether to show the price row, the cash text, the joining text and the bean group. The
 * buttons lead to the shop, the order status screen, electric charging or a customer-service mini
 * program, and two of them also close this screen.
 */
package com.jy.hotwheel.lorlevel.paysuccess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.belvivan.model.HWBelviVanOrderCreate;

import app.common.Navigator;
import app.common.NumberParser;
import app.util.FormatUtils;

public class YGbPaySuccessActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.llViewPrice)
    public LinearLayout llViewPrice;
    @BindView(R.id.tvProductPrice)
    public TextView tvProductPrice;
    @BindView(R.id.llGbBean)
    public LinearLayout llGbBean;
    @BindView(R.id.tvProductPriceAdd)
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.tvGoActivity)
    public TextView tvGoActivity;

    /**
     * Set from the intent in initData. It stays null when the extra is absent, and then the price
     * update and the order button do nothing.
     */
    public HWBelviVanOrderCreate orderCreate;

    /**
     * Cases, traced: both amounts empty hides the row. Cash 10 with beans 0 shows only the cash
     * price, and cash 0 with beans 5 shows only the bean group. Both positive shows the cash
     * price, the joining text and the beans. If neither amount counts as empty but both are zero
     * or less, the row stays visible with both parts hidden.
     */
    private void updatePriceVisibility() {
        if (orderCreate == null)
            return;

        if (FormatUtils.isEmptyOrNull(orderCreate.getPayAmount()) && FormatUtils.isEmptyOrNull(orderCreate.getPayLorleVelAmount())) {
            llViewPrice.setVisibility(View.GONE);
        } else {
            llViewPrice.setVisibility(View.VISIBLE);
            if (NumberParser.parseOrZero(orderCreate.getPayAmount()) > 0) {
                tvProductPrice.setVisibility(View.VISIBLE);
                // tvProductPriceAdd is toggled together with the cash price, so a bean-only
                // payment shows no joining text before the bean amount; a cash-only payment
                // hides it again below.
                tvProductPriceAdd.setVisibility(View.VISIBLE);
                tvProductPrice.setText("¥" + FormatUtils.formatTwoDecimals(orderCreate.getPayAmount()));
            } else {
                tvProductPrice.setVisibility(View.GONE);
                tvProductPriceAdd.setVisibility(View.GONE);
            }
            if (NumberParser.parseOrZero(orderCreate.getPayLorleVelAmount()) > 0) {
                llGbBean.setVisibility(View.VISIBLE);
                tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(orderCreate.getPayLorleVelAmount()));
            } else {
                llGbBean.setVisibility(View.GONE);
                tvProductPriceAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both checks guard the cast; without the extra, orderCreate stays null and the price
        // update is skipped.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            orderCreate = (HWBelviVanOrderCreate) getIntent().getSerializableExtra("data");
            updatePriceVisibility();
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        // The price row starts hidden; only updatePriceVisibility makes it visible again.
        llViewPrice.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivBack2, R.id.tvQZD, R.id.tvGoOrder, R.id.tvQCZH, R.id.tvGoActivity, R.id.tvQTJ})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every tap, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvGoActivity:
                // tvQZD opens the same shop screen, but only this button also closes the success
                // screen.
                Navigator.getInstance().openMainShop(this);
                finish();
                break;
            case R.id.tvGoOrder:
                if (orderCreate != null) {
                    // Opens order status for this order's oid; without order data the tap does
                    // nothing.
                    Intent intent = new Intent(this, HWOrderStatusActivity.class);
                    intent.putExtra("oid", orderCreate.getOid());
                    startActivity(intent);
                }
                break;
            case R.id.ivBack2:
                finish();
                break;
            case R.id.tvQZD:
                Navigator.getInstance().openMainShop(this);
                break;
            case R.id.tvQCZH:
                Navigator.getInstance().openElectricCharge(this);
                break;
            case R.id.tvQTJ:
                // Launches the mini program at the customer-service page path, with the given id
                // string as the second argument.
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "YOUR_MINI_PROGRAM_ID");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_pay_success_activity);
    }
}
