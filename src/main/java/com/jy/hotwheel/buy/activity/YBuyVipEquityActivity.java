/*
 * Shows the price of a yearly VIP membership and takes the user through paying for it. The price
 * comes from a gift-goods object passed in the Intent or, failing that, from the third entry of a
 * shared price list. It is stored as the string later handed to the payment manager. Pressing the
 * open button with the agreement box ticked asks the view model for hasParent, and whatever it
 * emits starts the payment manager. The manager calls back here either to finish on success or to
 * request WeChat order data, which the wxPayInfo observer turns into a request to the WeChat app,
 * and payResult then opens a success screen or a retry dialog.
 */
package com.jy.hotwheel.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyOpenVipDialog;
import com.jy.hotwheel.common.model.YYVipPriceOpenValueBean;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.viewmodel.YYYVipViewModel;
import com.jy.hotwheel.vip.activity.HWBuySuccessActivity;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.DialogUtils;
import app.common.Navigator;
import app.pay.BaoFuPayManager;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

public class YBuyVipEquityActivity extends HWBaseLifeCycleActivity<YYYVipViewModel> implements HWBuyVipFailedDialog.OnBuyFailedDialogListenner, YDialogPayListener {

    /**
     * Filled by handleIntent from the yyGiftGoodsBean extra. When it is null, initData falls back
     * to the shared price list.
     */
    public YYGiftGoodsBean giftGoods;
    @BindView(R.id.tvOpenPrice)
    public TextView tvOpenPrice;
    @BindView(R.id.tvOpenPriceOriginal)
    public TextView tvOpenPriceOriginal;
    @BindView(R.id.cb_agree)
    public CheckBox checkBox;
    private WXPayInfo payInfo;
    private Activity activity;
    /**
     * Channel code passed unchanged to both the payment manager and requestWxPay.
     */
    private int payType = 7;
    /**
     * Final price string from the chosen bean. It is set in initData and sent by startPay.
     */
    private String price;

    /**
     * Grows the tappable area of view by extraSize pixels on every side through a TouchDelegate on
     * its parent. The work is posted to the parent so the hit rect is read after layout. For a
     * 50x50 view at (10,10) with extraSize 40, the rect (10,10,60,60) becomes (-30,-30,100,100),
     * which is 130x130. A parent holds one delegate, so a later call for a sibling replaces this
     * one.
     */
    public static void expandTouchArea(final View view, final int extraSize) {
        // Requires the parent to be a View, or the cast throws.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= extraSize;
                bounds.bottom += extraSize;
                bounds.left -= extraSize;
                bounds.right += extraSize;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }

    @Override
    public void handleIntent(Intent backData) {
        // The extra is read twice, once to test for null and once to cast. Any other Serializable
        // under this key would fail the cast.
        if (backData != null && backData.getSerializableExtra("yyGiftGoodsBean") !=null){
            giftGoods = (YYGiftGoodsBean) backData.getSerializableExtra("yyGiftGoodsBean");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // giftGoods must already be set by handleIntent for its prices to appear. Otherwise index
        // 2 of DialogUtils.vipPriceValues is used, which needs that list to hold at least three
        // items.
        if(giftGoods != null){
            tvOpenPrice.setText(FormatUtils.formatTwoDecimals(giftGoods.getFinalPrice()));
            // The original price, formatted to two decimals like the final price, sits between a
            // fixed label and a yearly suffix.
            tvOpenPriceOriginal.setText("原价 " + FormatUtils.formatTwoDecimals(giftGoods.getOriginPrice()) + "/年");
            price = giftGoods.getFinalPrice();
        }else{
            YYVipPriceOpenValueBean valueBean = DialogUtils.vipPriceValues.get(2);
            tvOpenPrice.setText(FormatUtils.formatTwoDecimals(valueBean.getPrice()));
            tvOpenPriceOriginal.setText("原价 " + FormatUtils.formatTwoDecimals(valueBean.getOriginalPrice()) + "/年");
            price = valueBean.getPrice();
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        // Extends the agreement checkbox's tap area by 40 px on each side.
        expandTouchArea(checkBox, 40);
        BuriedTracker.getInstance().trackEvent("ZLHVIPDetailPage","Show","");


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_detail_open_vip);
        // Kept for the observers and the click handler, whose anonymous classes need an Activity
        // context.
        activity = this;
    }

    @Override
    public void onViewModelReady() {
        super.onViewModelReady();
        // Fires when requestWxPay, triggered from goWxPay, delivers order data. The fields are
        // copied into a WeChat PayReq and sent to the WeChat app. extData is returned with the
        // payment response, so the WeChat callback can tell this purchase apart.
        viewModel.wxPayInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo mWxPayInfo) {
                payInfo = mWxPayInfo;
                IWXAPI wxapi;
                wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();

                payReq.appId = payInfo.getAppId();
                payReq.partnerId = payInfo.getMchId();
                payReq.prepayId = payInfo.getPack();
                // Fixed package value required by the WeChat app-payment request, not taken from
                // the server data.
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = payInfo.getNonceStr();
                payReq.timeStamp = payInfo.getTimeStamp();
                payReq.extData = "ENTRY_BUY_VIP";
                payReq.sign = payInfo.getSign(payInfo);

                wxapi.sendReq(payReq);
            }
        });

        // true opens the success screen with HWMainActivity's class as the entry extra. false
        // shows the failure dialog, whose continue action comes back through onGoOnPay.
        viewModel.payResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(activity, HWBuySuccessActivity.class);
                    intent.putExtra("entry", HWMainActivity.class);
                    startActivity(intent);
                } else {
                    HWBuyVipFailedDialog failedDialog = new HWBuyVipFailedDialog(YBuyVipEquityActivity.this);
                    failedDialog.show(getSupportFragmentManager(), "");
                }
            }
        });
        // The emitted value is ignored, so any result of loadHasParent, true or false, starts
        // payment.
        viewModel.hasParent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                startPay();
            }
        });
    }

    /** 开始支付 */
    public void startPay() {
        // Passes this activity as both the context and the YDialogPayListener, so the outcome
        // returns through goBaoFuPaySuccess or goWxPay below.
        BaoFuPayManager.getInstance().startOpenPay(this, price, payType, "5",this);
    }

    @Override
    public void goBaoFuPaySuccess() {
        // Sets static flags so the VIP fragment refreshes and the WeChat entry screen treats the
        // purchase as done, then closes this screen.
        YYYVipFragment.needRefreshVip = true;
        WXPayEntryActivity.vipPaySuccess = true;
        finish();
    }

    @Override
    public void goBaoFuBindSuccess() {

    }

    @Override
    public void goWxPay(YPayChannelBean yPayChannelBean) {
        // The channel bean is not used. The request always uses payType, and the answer arrives
        // through the wxPayInfo observer.
        viewModel.requestWxPay(payType);
    }

    @Override
    public void goBaoPayFailed() {

    }

    @Override
    @OnClick({R.id.ivBack2, R.id.llOpenVip,R.id.tv_register_protocol})
    public void onClick(View v) {
        // The base class sees every click first. The switch then handles only the three ids bound
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack2:
                finish();
                break;
            case R.id.tv_register_protocol:
                Navigator.getInstance().openShowWebView(activity, "https://m.shop.example/app/protocol/user-register-protocol");
                break;
            case R.id.llOpenVip://开通vip
                BuriedTracker.getInstance().trackEvent("ZLHVIPDetailPage","BuyVIPButton","");

                // Payment starts only with the agreement ticked. Otherwise the privacy dialog asks
                // first: confirming ticks the box and continues the same way, while disagreeing
                // does nothing.
                if (checkBox.isChecked()) {
                    viewModel.loadHasParent();
                } else {
                    new YPrivacyOpenVipDialog(new YPrivacyOpenVipDialog.OnPrivacyListenner() {
                        @Override
                        public void onConfirm() {
                            checkBox.setChecked(true);
                            viewModel.loadHasParent();
                        }

                        @Override
                        public void onDisagree() {

                        }
                    }).show(getSupportFragmentManager(), "YPrivacyOpenVipDialog");
                }
                break;
        }
    }

    @Override
    public void onGoOnPay() {
        // A retry from the failure dialog reuses the stored price and payType.
        startPay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
