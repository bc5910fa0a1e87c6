/*
 * Runs the membership purchase screen: it asks the view model for price data, shows it, and starts
 * a WeChat payment once the user has accepted the service agreement. Three LiveData streams drive
 * the screen after onViewModelReady registers observers. wxPayInfo turns server payment parameters
 * into a PayReq sent to WeChat, buyInfo fills the price, expiry and reward texts, and payResult
 * either opens HWBuySuccessActivity or shows HWBuyVipFailedDialog. onNewIntent asks the view model
 * to query the payment result, which feeds payResult, and the failed dialog's retry callback
 * starts the payment request again.
 */
package com.jy.hotwheel.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.model.BuyInfo;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.vip.viewmodel.HWBuyVipViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.CountDownFormatter;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.common.DialogUtils;
import app.common.Navigator;

public class HWBuyVipActivity extends HWBaseLifeCycleActivity<HWBuyVipViewModel> implements HWBuyVipFailedDialog.OnBuyFailedDialogListenner, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_cost_per_year)
    public TextView mCostPerYearTv;
    @BindView(R.id.tv_cost_per_year_sub)
    public TextView mCostPerYearSubTv;
    @BindView(R.id.tv_deadline)
    public TextView mDeadlineTv;
    @BindView(R.id.tv_deadline_sub)
    public TextView mDeadlineSubTv;
    @BindView(R.id.tv_success_can_get)
    public TextView mSuccessCanGetTv;
    @BindView(R.id.tv_cost_in_fact)
    public TextView mCostInFactTv;

    @BindView(R.id.cb_agree)
    public CheckBox mCb;
    @BindView(R.id.tv_buy_rightnow)
    public TextView mBuyRightNowTv;

    /**
     * entry 表示去过那个特权页
     */
    public static final String KEY_ENTRY = "entry";
    /**
     * Read from the launching intent and forwarded unchanged to HWBuySuccessActivity after a
     * successful payment.
     */
    public Class entryClass;

    /**
     * Builds a '¥'-prefixed price: the symbol at dp_19, the amount at dp_27, and any '/' unit
     * suffix back at dp_19. For "399/年" the text is "¥399/年", so index 0 gets dp_19, indices 1 to
     * 3 get dp_27, and the '/' at index 4 through the end gets dp_19. Because '¥' sits at index 0,
     * the slash check fails only when there is no slash, and then everything after the symbol
     * takes the large size.
     */
    private SpannableString buildPriceSpan(String originPrice) {
        SpannableString spannableString = new SpannableString("¥" + originPrice);

        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_19)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // larger size for the amount, smaller size from the '/' unit suffix on
        if (spannableString.toString().indexOf('/') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_27)), 1, spannableString.toString().indexOf('/'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_19)), spannableString.toString().indexOf('/'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_27)), 1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void handleIntent(Intent intent) {
        entryClass = (Class) intent.getSerializableExtra(KEY_ENTRY);
    }

    @Override
    public void initViews() {
        // The listener only reacts to checking; the agreement state itself is read again from mCb
        // at purchase time.
        mCb.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        viewModel.requestBuyInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_buy_vip);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("购买成为平台共建人");
        // Shown until the buyInfo observer below replaces it with the price from the server.
        mCostPerYearTv.setText(buildPriceSpan("399/年"));
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing; each check records the dialog source and a tracking event.
        if (isChecked) {
            DialogUtils.setSource(3, "特权页开通会员按钮上方");
            BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_BuyVIPServiceContract", null);
        }
    }

    @OnClick({R.id.tv_buy_rightnow, R.id.tv_buy_vip_protocol, R.id.tv_cost_per_year})
    @Override
    public void onClick(View v) {
        // tv_cost_per_year is also routed here but has no case, so its clicks pass through with no
        // effect.
        switch (v.getId()) {
            case R.id.tv_buy_rightnow:
                // The tap is tracked before the agreement check, so attempts without agreement are
                // counted too.
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_WeChatBuyVIPButton", null);
                if (mCb.isChecked()) {
                    viewModel.requestWxPay();
                } else {
                    ToastUtils.show("请同意平台共建人开通购买服务协议");
                }
                break;

            case R.id.tv_buy_vip_protocol:
                Navigator.getInstance().openShowWebView(this, "https://m.shop.example/app/protocol/user-service-protocol");
                break;
        }
    }

    /**
     * Static wrappers that let the anonymous observers below call the private span builder and
     * read viewModel through an explicit activity reference; getViewModel returns the base type,
     * so callers cast it back.
     */
    public static SpannableString formatPriceText(HWBuyVipActivity hwBuyVipActivity, String s) {
        return hwBuyVipActivity.buildPriceSpan(s);
    }

    public static HWBaseViewModel getViewModel(HWBuyVipActivity hwBuyVipActivity) {
        return hwBuyVipActivity.viewModel;
    }

    @Override
    public void onViewModelReady() {
        viewModel.wxPayInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo wxPayInfo) {
                // A new IWXAPI instance is created for each payment payload received.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(HWBuyVipActivity.this, "YOUR_WECHAT_APP_ID");

                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppId();
                request.partnerId = wxPayInfo.getMchId();
                // The server's package field supplies the prepay id, and packageValue is the fixed
                // "Sign=WXPay" string the WeChat SDK expects for app payments. The signature is
                // computed by WXPayInfo from the whole payload.
                request.prepayId = wxPayInfo.getPack();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNonceStr();
                request.timeStamp = wxPayInfo.getTimeStamp();
                request.sign = wxPayInfo.getSign(wxPayInfo);

                request.extData = "ENTRY_BUY_VIP";


                msgApi.sendReq(request);
            }
        });

        viewModel.buyInfo.observe(this, new Observer<BuyInfo>() {
            @Override
            public void onChanged(BuyInfo buyInfo) {
                // All texts come from one BuyInfo: the price is formatted to two decimals, the
                // expiry is 365 days after the server timestamp, and the NB amount is floored by
                // formatPreciseFloor.
                mCostPerYearTv.setText(formatPriceText(HWBuyVipActivity.this, buyInfo.getVipPrice() + "/年"));
                mCostPerYearSubTv.setText("¥" + FormatUtils.formatTwoDecimals(buyInfo.getVipPrice()));
                mCostInFactTv.setText("¥" + FormatUtils.formatTwoDecimals(buyInfo.getVipPrice()));
                mDeadlineTv.setText("有效期至" + CountDownFormatter.formatAfterDays(buyInfo.getTimestamp(), 365));
                mDeadlineSubTv.setText(CountDownFormatter.formatAfterDays(buyInfo.getTimestamp(), 365));
                mSuccessCanGetTv.setText("成功购买成为平台共建人后可获得" + FormatUtils.formatPreciseFloor(buyInfo.getNbNum()) + "NB+" + buyInfo.getVipPrice() + "补贴金哦~");
            }
        });

        viewModel.payResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // On success the current buyInfo value goes out as the buy_info extra;
                // HWBuySuccessActivity keeps it only if it is a GiftInfoBean.
                if (result) {
                    Intent intent = new Intent(HWBuyVipActivity.this, HWBuySuccessActivity.class);
                    intent.putExtra(HWBuySuccessActivity.KEY_ENTRY, entryClass);
                    intent.putExtra(HWBuySuccessActivity.KEY_BUY_INFO, ((HWBuyVipViewModel) getViewModel(HWBuyVipActivity.this)).buyInfo.getValue());
                    startActivity(intent);
                } else {
                    // The dialog reports a retry through onGoOnPay, which issues requestWxPay
                    // again.
                    HWBuyVipFailedDialog failedDialog = new HWBuyVipFailedDialog(HWBuyVipActivity.this);
                    failedDialog.show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    @Override
    public void onGoOnPay() {
        viewModel.requestWxPay();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Every new intent triggers a result query; the logged WXPayResult extra defaults to 1000
        // when absent and plays no part in the decision.
        viewModel.queryPayResult();
        Logger.error("WXPayEntryActivity11", "onNewIntent " + intent.getIntExtra("WXPayResult", 1000));
    }
}
