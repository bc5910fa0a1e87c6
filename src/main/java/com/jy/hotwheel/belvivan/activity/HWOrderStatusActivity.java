/*
 * Shows one order's details and lets the user pay for it, cancel it, confirm receipt or reorder.
 * handleIntent passes the launch intent to the view model, and initData fetches the user profile
 * and calls remindShipment. onViewModelReady then observes the view model's LiveData: each new
 * HWOrderStatusDetail is stored in fields and rendered for prices, address and rewards, then
 * passed to updateNbExchangeView and renderOrderStatus, which in turn calls updateLogisticsView
 * and updateSelfPickStatus. The pay button's action is picked from the label renderOrderStatus
 * gave it. Payment runs either through a WeChat PayReq, whose result returns via onNewIntent, or
 * through BaoFuPayManager, which reports back to this activity as the YDialogPayListener.
 */
package com.jy.hotwheel.belvivan.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.common.HWRoundImageView;
import com.jy.hotwheel.common.dialog.YYOderStatusSuccessDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.model.YYConsumption;
import com.jy.hotwheel.belvivan.dialog.HWCancelOrderDialog;
import com.jy.hotwheel.belvivan.dialog.HWOpenVipOrderTipDialog;
import com.jy.hotwheel.belvivan.model.HWOrderStatusDetail;
import com.jy.hotwheel.belvivan.viewmodel.HWOrderStatusViewModel;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.JumpExtras;
import app.common.Navigator;
import app.common.NumberParser;
import app.request.SingletonLoader;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.util.AndroidUtils;
import app.util.CountDownFormatter;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements the cancel dialog listener, whose onRefreshRequested cancels the order, and
 * YDialogPayListener, whose callbacks receive the results of payments started from the pay button.
 */
public class HWOrderStatusActivity extends HWBaseLifeCycleActivity<HWOrderStatusViewModel> implements HWCancelOrderDialog.OnCancelOrderDialogListenner, YDialogPayListener {
    @BindView(R.id.fl_coupon)
    public FrameLayout mCouponFl;

    @BindView(R.id.riv_order)
    public HWRoundImageView mRiv;

    @BindView(R.id.tv_coupon)
    public TextView mCouponTv;

    @BindView(R.id.tv_status_title)
    public TextView mStatusTitleTv;

    @BindView(R.id.tv_count)
    public TextView mCountTv;

    @BindView(R.id.tv_has_chosen)
    public TextView mHasChosenTv;
    @BindView(R.id.tv_order_time)
    public TextView mOrderTimeTv;
    @BindView(R.id.tv_total)
    public TextView mTotalTv;

    @BindView(R.id.tv_transport)
    public TextView mTransportTv;

    @BindView(R.id.tv_cancel)
    public TextView mCancelTv;

    @BindView(R.id.tv_pay)
    public TextView mPayTv;

    @BindView(R.id.tv_origin_price)
    public TextView mPriceTv;

    @BindView(R.id.tv_product_name2)
    public TextView mProductName2Tv;

    @BindView(R.id.tv_success_can_get)
    public TextView mSuccessCanGetTv;

    @BindView(R.id.tv_sum_result)
    public TextView mSumResultTv;

    @BindView(R.id.tv_address)
    public TextView mAddressTv;

    @BindView(R.id.tv_name_phone)
    public TextView mNamePhoneTv;

    @BindView(R.id.tv_order_code)
    public TextView mOrderCodeTv;

    @BindView(R.id.tv_productname)
    public TextView mProductNameTv;

    @BindView(R.id.tv_top1)
    public TextView mTop1Tv;

    @BindView(R.id.tv_top2)
    public TextView mTop2Tv;

    @BindView(R.id.tv_top3)
    public TextView mTop3Tv;

    @BindView(R.id.tv_top_btn)
    public TextView mTopBtn;

    @BindView(R.id.tv_NB_exchange_title)
    public TextView mNBExchangeTitleTv;

    @BindView(R.id.tv_NB_exchange)
    public TextView mNBExchangeTv;

    @BindView(R.id.tv_pop_NB_hint_Content)
    public TextView mPopNBHintContent;

    @BindView(R.id.rl_pop_NB_hint)
    public RelativeLayout mPopNBHintLL;

    @BindView(R.id.fl_NB_exchange)
    public FrameLayout mNBExchangeFL;

    /**
     * Intent extra key names; handleIntent reads the "source" extra with a literal string rather
     * than SOURCE_KEY.
     */
    public static final String OID_KEY = "oid";

    public static final String SOURCE_KEY = "source";

    @BindView(R.id.tv_origin_price_old)
    public TextView tvPriceOld;

    @BindView(R.id.tv_transport_old)
    public TextView tvTransPortOld;

    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.llGbBean)
    public LinearLayout llGbBean;
    @BindView(R.id.tvJsPriceBaiYi)
    public TextView tvJsPriceBaiYi;
    @BindView(R.id.tvJsPriceHealth)
    public TextView tvJsPriceHealth;
    @BindView(R.id.tvJsPriceReturn)
    public TextView tvJsPriceReturn;
    @BindView(R.id.tvJsReturnNB)
    public TextView tvJsReturnNB;
    @BindView(R.id.tvJsShouYi)
    public TextView tvJsShouYi;
    @BindView(R.id.tvVipWorth)
    public TextView tvVipWorth;

    @BindView(R.id.tvProductPriceBeanStatus)
    public TextView tvProductPriceBeanStatus;

    @BindView(R.id.tvJsLessPrice)
    public TextView tvJsLessPrice;

    @BindView(R.id.tvCurrentCanUseGb)
    public TextView tvCurrentCanUseGb;

    @BindView(R.id.tvGroupPrice)
    public TextView tvGroupPrice;

    @BindView(R.id.tvGiveVipName)
    public TextView tvGiveVipName;

    @BindView(R.id.tvGivePriceValue)
    public TextView tvGivePriceValue;

    @BindView(R.id.tvJsLessPriceTip)
    public TextView tvJsLessPriceTip;

    @BindView(R.id.tvTipShengJi)
    public TextView tvTipShengJi;

    @BindView(R.id.tvtvTipShengJiDesc)
    public TextView tvtvTipShengJiDesc;

    @BindView(R.id.tvConsumePrice)
    public TextView tvConsumePrice;


    @BindView(R.id.tvOpenPriceCheckout)
    public TextView tvOpenPriceCheckout;

    @BindView(R.id.tvJsReturnNBHealth)
    public TextView tvJsReturnNBHealth;

    @BindView(R.id.tvJsReturnHealthAmt)
    public TextView tvJsReturnHealthAmt;

    @BindView(R.id.flGroupPrice)
    public FrameLayout flGroupPrice;

    @BindView(R.id.flGive)
    public FrameLayout flGive;

    @BindView(R.id.flGiveDr)
    public FrameLayout flGiveDr;

    @BindView(R.id.flConsumePrice)
    public FrameLayout flConsumePrice;

    @BindView(R.id.ivIconShengJi)
    public ImageView ivIconShengJi;

    @BindView(R.id.llBaiyiBu)
    public LinearLayout llBaiyiBu;

    @BindView(R.id.tvReturn)
    public TextView tvReturn;

    @BindView(R.id.llJsReturnNbHealth)
    public LinearLayout llJsReturnNbHealth;

    @BindView(R.id.viewJsReturnNbHealth)
    public View viewJsReturnNbHealth;

    @BindView(R.id.llJsReturnHealthAmt)
    public LinearLayout llJsReturnHealthAmt;

    @BindView(R.id.llYouHuiInfo)
    public LinearLayout llYouHuiInfo;

    @BindView(R.id.llReturnModel)
    public LinearLayout llReturnModel;

    @BindView(R.id.llShowCopyTip)
    public LinearLayout llShowCopyTip;

    @BindView(R.id.ivCloseTip)
    public ImageView ivCloseTip;

    @BindView(R.id.llShowBaiyi)
    public LinearLayout llShowBaiyi;

    @BindView(R.id.llShowHeal)
    public LinearLayout llShowHeal;

    @BindView(R.id.llTopBg)
    public LinearLayout llTopBg;

    @BindView(R.id.flWuLiu)
    public FrameLayout flWuLiu;

    @BindView(R.id.flFreight)
    public FrameLayout flFreight;

    @BindView(R.id.flAddress)
    public FrameLayout flAddress;

    @BindView(R.id.tvWuliuTime)
    public TextView tvWuliuTime;

    @BindView(R.id.tvWuliuState1)
    public TextView tvWuliuState1;

    @BindView(R.id.tvWuliuState2)
    public TextView tvWuliuState2;

    @BindView(R.id.ivWuliuMore)
    public ImageView ivWuliuMore;

    @BindView(R.id.tvWuLiuMsg)
    public TextView tvWuLiuMsg;

    @BindView(R.id.llLogistics1)
    public LinearLayout llLogistics1;

    @BindView(R.id.llLogisticsMore)
    public LinearLayout llLogisticsMore;

    @BindView(R.id.llJsReturnNb)
    public LinearLayout llJsReturnNb;

    @BindView(R.id.llReturnPrice)
    public LinearLayout llReturnPrice;

    @BindView(R.id.llReturnShareEarn)
    public LinearLayout llReturnShareEarn;

    @BindView(R.id.tvFanTitle)
    public TextView tvFanTitle;

    @BindView(R.id.rlPay)
    public RelativeLayout rlPay;

    @BindView(R.id.tvFreightTitle)
    public TextView tvFreightTitle;

    @BindView(R.id.ll_order_total)
    public LinearLayout mOrderTotalLL;

    @BindView(R.id.ivEyes)
    public ImageView ivEyes;

    @BindView(R.id.llTouch)
    public LinearLayout llTouch;

    @BindView(R.id.flGBPrice)
    public FrameLayout flGBPrice;

    @BindView(R.id.flOpenVipCheckOut)
    public FrameLayout flOpenVipCheckOut;

    @BindView(R.id.tvZiTiStatus)
    public TextView tvZiTiStatus;

    @BindView(R.id.llYouJiStatus)
    public LinearLayout llYouJiStatus;

    /**
     * Only one countdown runs at a time: startCountDown cancels this timer before replacing it,
     * and onDestroy cancels it.
     */
    private HWCountDownTimer countDownTimer;

    /**
     * Latest order received from viewModel.orderDetail, along with its address; the click handlers
     * and refreshAddressView read these instead of querying the view model again.
     */
    private HWOrderStatusDetail orderDetail;
    private HWOrderStatusDetail.OrderAddressBean orderAddress;
    /**
     * Price of the bundled membership upgrade; it is 0 when the order has none and is added to the
     * savings total.
     */
    private double giveVipPrice = 0;
    private YYOderStatusSuccessDialog successDialog;
    /**
     * Value of the "source" extra; 1 makes the order observer hide the whole pay bar.
     */
    private int sourceFlag = 0;

    /**
     * Whether the receiver's details are shown in full; false by default, so the address first
     * appears masked and copying it is blocked.
     */
    private boolean isOpen = false;

    /**
     * Amount of the deduction the order item uses, and the balance available for it;
     * renderOrderStatus reads lorleVelAmount for unpaid orders, so the observer must set it first.
     */
    private double lorleVelAmount = 0;
    private double lorleVelAvailable = 0;

    /**
     * Payment deadline in epoch milliseconds, parsed from the order's timeout time only while the
     * order is unpaid; it is passed to BaoFuPayManager.startTimedPay.
     */
    private long timeOutTimestamp = 0;
    /**
     * Only ever set to true, in the order observer, when the order has a positive VIP price; a VIP
     * user paying such an order gets the reorder tip dialog instead.
     */
    public boolean hasVipCheckout = false;

    @Override
    public void handleIntent(Intent intent) {
        // Reading the order from the intent is left to the view model; the activity keeps only the
        // source flag.
        viewModel.loadFromIntent(intent);
        sourceFlag = intent.getIntExtra("source", 0);
    }

    @Override
    public void initData() {
        // Fetches the profile before the order loads, so the VIP checks that read HWLoginManager's
        // user detail use fresh data.
        registerUserInfoListener();
        viewModel.remindShipment();
    }

    @Override
    public void initWidgets() {
        setImmersive(true);
        mPopNBHintLL.setVisibility(View.GONE);
        mNBExchangeFL.setVisibility(View.GONE);

        // Tapping anywhere in llTouch hides the copy-address tip. Returning false does not consume
        // the touch, so child views still get their clicks.
        titleBar.setTitle("订单明细");
        llTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llShowCopyTip.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    public void registerUserInfoListener() {
        // Requests the user profile with default request params. On success the response is parsed
        // as NewbAccountUserInfo and its inner user info is saved in HWLoginManager, which other
        // screens and this one read through getUserDetail().
        Map<String, Object> params = RequestParams.newInstance().toMap();
        TagParam tagParam = new TagParam.Builder(ApiUrls.USER_INFO_URL).intervalLimit(0).build();
        JYOkHttp.get(ApiUrls.USER_INFO_URL, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                NewbAccountUserInfo userInfo = ApiResponse.parse(response, NewbAccountUserInfo.class).mData;
                HWLoginManager.getInstance().saveUserDetail(userInfo.getUserInfo());
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {

            }
        });
    }

    @Override
    public void onRefreshRequested() {
        // Called by HWCancelOrderDialog once the user confirms, which cancels the order through
        // the view model.
        viewModel.cancelOrder();
    }

    @OnClick({R.id.tv_pay, R.id.riv_order, R.id.tv_cancel, R.id.tv_top_btn, R.id.tvReturn, R.id.tvCopyOrderCode, R.id.tvCopyAddress, R.id.ivCloseTip, R.id.rlOrderProductClick, R.id.flWuLiu, R.id.rl_pop_NB_hint, R.id.ivEyes})
    @Override
    public void onClick(View v) {
        // Any bound click first dismisses the copy-address tip if it is showing, so the tip never
        // stays open behind another action.
        if (v.getId() != R.id.llShowCopyTip) {
            if (llShowCopyTip.getVisibility() == View.VISIBLE) {
                llShowCopyTip.setVisibility(View.GONE);
            }
        }
        switch (v.getId()) {
            case R.id.ivCloseTip:
                llShowCopyTip.setVisibility(View.GONE);
                break;
            case R.id.flWuLiu:
                // Builds the logistics page address from the oid in the view model's current order
                // value.
                Navigator.getInstance().openShowWebView(this, "https://m.store.example/app/logistics?orderId=" + viewModel.orderDetail.getValue().getOid());
                break;
            case R.id.ivEyes:
                eyesEvent();
                break;
            case R.id.tvCopyAddress:
                // Copying is allowed only while details are unmasked; when masked, the tip asking
                // the user to reveal them is shown instead. The copied text puts name and phone on
                // the first line and the full address on the second.
                if (isOpen) {
                    if (orderAddress != null) {
                        String temp = orderAddress.getReceiver() + " " + orderAddress.getPhone();
                        AndroidUtils.copyToClipboard(temp + "\n" + orderAddress.getReceiverAddress() + " " + orderAddress.getReceiverAddressDesc());
                        ToastUtils.show("复制成功");
                    }
                } else {
                    llShowCopyTip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvCopyOrderCode:
                if (orderDetail != null) {
                    AndroidUtils.copyToClipboard(orderDetail.getOrderId());
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tvReturn:
                // tvReturn is shown only in statuses 2, 3 and 4 by renderOrderStatus, so this
                // entry point is hidden for unpaid and invalid orders.
                ShareUtils.launchMiniProgramForUser("packages/travel/customer-service-v4/customer-service-v4", "YOUR_MINI_PROGRAM_ID");
                break;
            case R.id.tv_top_btn:
                // In statuses 2, 3 and 4, mTop1Tv holds "merchant：tracking number", so the whole
                // label including the carrier name is copied.
                AndroidUtils.copyToClipboard(mTop1Tv.getText().toString());
                ToastUtils.show("复制物流单号成功");
                break;
            case R.id.rl_pop_NB_hint:
                // Opens the main screen on its shop section; the NB hint row is shown only for
                // orderType 6 in updateNbExchangeView.
                Intent intent = new Intent(this, HWMainActivity.class);
                intent.setAction(JumpExtras.ACTION_GO_SHOP);
                intent.putExtra("tag_shop_fragment", 1);
                startActivity(intent);
                break;
            case R.id.rlOrderProductClick:
                openProductDetail();
                break;
            case R.id.tv_cancel: {
                HWCancelOrderDialog dialog = new HWCancelOrderDialog(this);
                dialog.show(getSupportFragmentManager(), "cancel_order");
                break;
            }
            case R.id.tv_pay: {
                // The pay button has no separate state field, so the action is picked by comparing
                // its label with the strings renderOrderStatus and updateSelfPickStatus set:
                // "立即支付" for unpaid, "确认收货" for awaiting receipt, and "再次购买" or "再来一单" for
                // finished or invalid orders. Changing one of those labels without changing it
                // here disables that action.
                final String text = this.mPayTv.getText().toString();
                if ("再次购买".equals(text) || "再来一单".equals(text)) {
                    // Reorder opens the product detail for the same SKU. Unlike openProductDetail,
                    // it skips the channel and health-order checks.
                    HWOrderStatusDetail data = viewModel.orderDetail.getValue();
                    if (data != null) {
                        Intent mIntent = new Intent(this, HWBelviVanDetailActivity.class);
                        String skuId = data.getOrderItemVo().getSkuId();
                        mIntent.putExtra("skuid", skuId);
                        startActivity(mIntent);
                    }
                } else if ("确认收货".equals(text)) {
                    // Asks the view model to confirm receipt, then lets the base activity refresh
                    // its data.
                    viewModel.confirmReceipt();
                    onDataRefresh();
                } else if ("立即支付".equals(text)) {
                    // A VIP user whose order has a VIP checkout price is told to reorder: the
                    // dialog's reorder callback cancels this order and opens the product again.
                    // Everyone else pays the amount in the order's pay info before the deadline
                    // held in timeOutTimestamp, with this activity receiving the result callbacks.
                    if (HWLoginManager.getInstance().getUserDetail().isVip() && hasVipCheckout) {
                        HWOpenVipOrderTipDialog dialog = new HWOpenVipOrderTipDialog((new HWOpenVipOrderTipDialog.OnOpenVipOrderTipDialogListenner() {
                            @Override
                            public void onReorder() {
                                viewModel.cancelOrder();
                                openProductDetail();
                            }
                        }));
                        dialog.show(getSupportFragmentManager(), "open_vip_order");
                    } else {
                        BaoFuPayManager.getInstance().startTimedPay(this, timeOutTimestamp, orderDetail.getProductType(),viewModel.getOrderId2(),orderDetail.getOrderPayInfo().getPayAmt(),this);
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the detail screen for the ordered SKU. It does nothing for channels 12 and 13, and
     * healthy orders go to the health product screen rather than the standard one.
     */
    private void openProductDetail() {
        HWOrderStatusDetail data = viewModel.orderDetail.getValue();
        if (data.getChannelId() == 12 || data.getChannelId() == 13) {
            return;
        }
        Intent intent;
        if (data.isHealthyOrder()) {
            intent = new Intent(HWOrderStatusActivity.this, YYYHealthBuyDetailActivity.class);
        } else {
            intent = new Intent(HWOrderStatusActivity.this, HWBelviVanDetailActivity.class);
        }
        String skuId = data.getOrderItemVo().getSkuId();
        intent.putExtra("skuid", skuId);
        startActivity(intent);
    }

    @Override
    public void onViewModelReady() {
        // Runs on each new order value and redraws the whole screen. Because it can run more than
        // once, most views are given an explicit visibility in both branches rather than relying
        // on the layout's defaults.
        viewModel.orderDetail.observe(this, new Observer<HWOrderStatusDetail>() {
            @Override
            public void onChanged(HWOrderStatusDetail orderStatusDetail) {
                orderDetail = orderStatusDetail;
                orderAddress = orderDetail.getOrderAddress();

                if (orderDetail.getOrderItemVo() != null) {
                    // Missing or unparsable amounts count as 0, so an order without an item keeps
                    // the previous lorleVelAmount.
                    lorleVelAmount = NumberParser.parseOrZero(orderDetail.getOrderItemVo().getLorleVelAmount());
                }
                lorleVelAvailable = NumberParser.parseOrZero(orderDetail.getLorleVelAvailableBalance());

                if (lorleVelAmount > 0) {
                    flGBPrice.setVisibility(View.VISIBLE);
                    // The bean-price row appears only when the order uses a positive deduction,
                    // and the current-usable hint is always hidden here.
                    tvProductPriceBeanStatus.setText(FormatUtils.formatTwoDecimals("" + lorleVelAmount));
                    tvCurrentCanUseGb.setVisibility(View.GONE);
                } else {
                    flGBPrice.setVisibility(View.GONE);
                }

                // A non-empty VIP price of 0 or less changes nothing, so the VIP checkout row
                // stays as onCreate left it, hidden.
                if (!FormatUtils.isEmptyOrNull(orderDetail.getVipPrice())) {
                    double vipPrice = FormatUtils.parseDoubleSafe(orderDetail.getVipPrice());
                    if (vipPrice > 0) {
                        tvOpenPriceCheckout.setText("¥ " + orderDetail.getVipPrice());
                        flOpenVipCheckOut.setVisibility(View.VISIBLE);
                        hasVipCheckout = true;
                    }
                } else {
                    flOpenVipCheckOut.setVisibility(View.GONE);
                }

                // giveVipMember 1 and 2 differ only in labels, icon and the suffix on tvVipWorth.
                // Any other value hides both rows and resets giveVipPrice to 0, so the upgrade no
                // longer counts toward the savings total.
                if (orderDetail.getGiveVipMember() == 1) {
                    flGive.setVisibility(View.VISIBLE);
                    flGiveDr.setVisibility(View.VISIBLE);
                    tvGiveVipName.setText("升级会员");
                    tvTipShengJi.setText("升级会员");
                    ivIconShengJi.setImageResource(R.mipmap.y_confirm_give_dr_level_1);
                    tvtvTipShengJiDesc.setText("尊享9大权益，每年可省约5000元");
                    String price = orderDetail.getGiveVipMemberPrice();
                    giveVipPrice = NumberParser.parseOrZero(price);
                    tvVipWorth.setText("¥" + price + " /");
                    tvGivePriceValue.setText("¥ " + price);
                } else if (orderDetail.getGiveVipMember() == 2) {
                    flGive.setVisibility(View.VISIBLE);
                    flGiveDr.setVisibility(View.VISIBLE);
                    tvGiveVipName.setText("升级合伙人");
                    tvTipShengJi.setText("升级合伙人");
                    ivIconShengJi.setImageResource(R.mipmap.y_confirm_give_dr_level_2);
                    tvtvTipShengJiDesc.setText("尊享超值11大权益，与平台共创共建");
                    String price = orderDetail.getGiveVipMemberPrice();
                    giveVipPrice = NumberParser.parseOrZero(price);
                    tvVipWorth.setText("¥" + price + " /3");
                    tvGivePriceValue.setText("¥ " + price);
                } else {
                    flGive.setVisibility(View.GONE);
                    flGiveDr.setVisibility(View.GONE);
                    giveVipPrice = 0;
                }

                // refreshAddressView runs right after and overwrites both texts according to
                // isOpen, so the masked form is what the user sees first.
                if (orderDetail.getOrderAddress() != null) {
                    flAddress.setVisibility(View.VISIBLE);
                    mNamePhoneTv.setText(orderDetail.getOrderAddress().getReceiver() + " " + orderDetail.getOrderAddress().getPhone());
                    mAddressTv.setText(orderDetail.getOrderAddress().getReceiverAddress());
                    refreshAddressView();
                } else {
                    flAddress.setVisibility(View.GONE);
                }

                if (orderDetail.getOrderItemVo() != null) {
                    mProductNameTv.setText(orderDetail.getOrderItemVo().getProductName());
                    mProductName2Tv.setText(orderDetail.getOrderItemVo().getSkuName());
                    SingletonLoader.getInstance().load(orderDetail.getOrderItemVo().getPic())
                            .into(mRiv).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).start(HWOrderStatusActivity.this);

                    // Original price sized in three parts by buildPriceSpan: the currency sign at
                    // dp_12, the integer part at dp_19 and the decimals at dp_13.
                    SpannableString spanString = buildPriceSpan(FormatUtils.formatTwoDecimals(orderDetail.getOrderItemVo().getOriginalPrice()), R.dimen.dp_12, R.dimen.dp_19, R.dimen.dp_13);
                    mPriceTv.setText(spanString);

                    mCountTv.setText("x" + orderDetail.getOrderItemVo().getItemCount());
                }
                mOrderCodeTv.setText("订单编号：" + orderDetail.getOrderId());
                mOrderTimeTv.setText("下单时间：" + orderDetail.getOrderTime());
                if (orderDetail.getOrderItemVo() != null) {
                    mTotalTv.setText("¥" + FormatUtils.formatTwoDecimals(orderDetail.getOrderItemVo().getTotalOriginalPrice()));
                }
                // setFlags replaces the paint's flags with strike-through and anti-alias, so both
                // old-price labels show crossed out.
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvTransPortOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (orderDetail.getOrderItemVo() != null) {
                    tvPriceOld.setText("￥" + orderDetail.getOrderItemVo().getOriginalPrice());
                }

                // Subsidy amount on the item, or 0 without an item, used for the consume row and
                // the savings total.
                double tempConsumePrice = orderDetail.getOrderItemVo() == null ? 0 : NumberParser.parseOrZero(orderDetail.getOrderItemVo().getSubsidyAmt());
                double postCost = orderDetail.getProPostCost().doubleValue();

                // The consume row is shown for VIP orders, but a subsidy of 0 or less hides it
                // afterwards, whatever the VIP flag is.
                if (orderDetail.isVip()) {
                    flConsumePrice.setVisibility(View.VISIBLE);
                }
                if (orderDetail.getOrderItemVo() != null) {
                    tvConsumePrice.setText("-￥" + orderDetail.getOrderItemVo().getSubsidyAmt());
                }
                if (tempConsumePrice <= 0) {
                    flConsumePrice.setVisibility(View.GONE);
                }

                // The standard freight counts as saved only when it is not charged. Self-pick
                // orders hide the freight row and add nothing. A charged postCost above 0 also
                // adds nothing. Example: proPostCost 8 with postCost 0 adds 8; with postCost 8
                // charged it adds 0.
                if (orderDetail.getSelfPick() == 1) {
                    flFreight.setVisibility(View.GONE);
                    postCost = 0;
                }

                if (orderDetail.getPostCost().doubleValue() > 0) {
                    postCost = 0;
                }
                // Savings total = subsidy + waived freight + membership upgrade + deduction
                // amount. Example: 10 + 8 + 0 + 5 = 23, formatted with formatTwoDecimals. Only an
                // exact total of 0 clears the text and hides its tip.
                double jian = tempConsumePrice + postCost + giveVipPrice + lorleVelAmount;
                String str = FormatUtils.formatTwoDecimals(jian + "");
                tvJsLessPrice.setText("¥ " + str);
                if (jian == 0) {
                    tvJsLessPrice.setText("");
                    tvJsLessPriceTip.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderDetail.getCouponAmt())) {
                    mCouponFl.setVisibility(View.VISIBLE);
                    mCouponTv.setText("-¥" + FormatUtils.formatTwoDecimals(orderDetail.getCouponAmt()));
                } else {
                    mCouponFl.setVisibility(View.GONE);
                }

                // Pay amount shown in the summary and the top bar. When the pay info has none, it
                // is the item total minus the coupon, each parsed as 0 if missing. Example: 100 -
                // 15 gives 85.0, which the summary formats while mTop2Tv shows the raw double
                // text.
                if (!TextUtils.isEmpty(orderDetail.getOrderPayInfo().getPayAmt())) {
                    mSumResultTv.setText(FormatUtils.formatTwoDecimals(orderDetail.getOrderPayInfo().getPayAmt()));
                    mTop2Tv.setText(FormatUtils.formatTwoDecimals(orderDetail.getOrderPayInfo().getPayAmt()));
                } else {
                    double total = orderDetail.getOrderItemVo() == null ? 0 : NumberParser.parseOrZero(orderDetail.getOrderItemVo().getTotalPrice());
                    double coupon = TextUtils.isEmpty(orderDetail.getCouponAmt()) ? 0 : NumberParser.parseOrZero(orderDetail.getCouponAmt());
                    mSumResultTv.setText(FormatUtils.formatTwoDecimals(total - coupon + ""));
                    mTop2Tv.setText(total - coupon + "");
                }

                // For orderType 5 the item's original price replaces both the total and the
                // summary amount.
                if (orderDetail.getOrderType() == 5 && orderDetail.getOrderItemVo() != null) {
                    mTotalTv.setText("¥" + FormatUtils.formatTwoDecimals(orderDetail.getOrderItemVo().getOriginalPrice()));
                    mSumResultTv.setText(FormatUtils.formatTwoDecimals(orderDetail.getOrderItemVo().getOriginalPrice()));
                }

                // Must stay after every setText on mSumResultTv above, because it rebuilds the
                // span from the text currently shown.
                mSumResultTv.setText(FormatUtils.buildPriceSpanSp26(getApplicationContext(), mSumResultTv.getText().toString()));

                // NB counts and total profit are formatted with formatPreciseFloor, while money
                // amounts use formatTwoDecimals.
                String baiyi = FormatUtils.formatTwoDecimals(orderDetail.getRealSubsidyAmt());
                String backStr = FormatUtils.formatTwoDecimals(orderDetail.getCommissionAmt());
                String nb = FormatUtils.formatPreciseFloor(orderDetail.getNbCount());
                String ss = mSumResultTv.getText() + "";
                String shouyi = FormatUtils.formatPreciseFloor(orderDetail.getTotalProfit());

                tvJsPriceBaiYi.setText("¥ " + baiyi);
                tvJsPriceReturn.setText("¥ " + backStr);
                tvJsReturnNB.setText("NB " + nb);
                tvJsShouYi.setText("¥ " + shouyi);

                double nbInt = NumberParser.parseOrZero(orderDetail.getNbCount());
                double backInt = NumberParser.parseOrZero(orderDetail.getCommissionAmt());

                // The order gives something back when either its NB count or its commission parses
                // above 0.
                boolean hasBack = nbInt > 0 || backInt > 0;
                tvJsReturnNBHealth.setText("NB " + nb);
                tvJsReturnHealthAmt.setText("¥" + FormatUtils.formatTwoDecimals(backInt + ""));

                // Defaults for the return section. The health branch below re-shows the health
                // rows and then hides any that have nothing to show.
                llReturnModel.setVisibility(View.VISIBLE);
                llJsReturnNbHealth.setVisibility(View.GONE);
                llJsReturnHealthAmt.setVisibility(View.GONE);

                if (orderDetail.isHealthyOrder()) {
                    llJsReturnNbHealth.setVisibility(View.VISIBLE);
                    llJsReturnHealthAmt.setVisibility(View.VISIBLE);
                    llShowBaiyi.setVisibility(View.GONE);
                    llShowHeal.setVisibility(View.VISIBLE);

                    // For healthy orders the return model is hidden for non-VIP orders. For VIP
                    // orders it is hidden when there is no health amount and nothing given back;
                    // when only the health amount is missing, just the health row and its divider
                    // are hidden.
                    if (!orderDetail.isVip()) {
                        llReturnModel.setVisibility(View.GONE);
                    } else {
                        if (orderDetail.getHealthyAmount().doubleValue() <= 0 && !hasBack) {
                            llReturnModel.setVisibility(View.GONE);
                        } else if (orderDetail.getHealthyAmount().doubleValue() <= 0) {
                            llShowHeal.setVisibility(View.GONE);
                            viewJsReturnNbHealth.setVisibility(View.GONE);
                        }
                    }

                    if (!hasBack) {
                        llReturnShareEarn.setVisibility(View.GONE);
                    }
                    if (nbInt <= 0) {
                        llJsReturnNbHealth.setVisibility(View.GONE);
                    }
                    if (backInt <= 0) {
                        llJsReturnHealthAmt.setVisibility(View.GONE);
                    }

                    tvJsPriceHealth.setText(orderDetail.getHealthyAmount() + "");

                    // Channels 12 and 13 never show the return model, matching openProductDetail,
                    // which opens nothing for them.
                    if (orderDetail.getChannelId() == 12 || orderDetail.getChannelId() == 13) {
                        llReturnModel.setVisibility(View.GONE);
                    }
                    tvFanTitle.setText("下单成功后可获得");
                } else {
                    llShowHeal.setVisibility(View.GONE);
                    llShowBaiyi.setVisibility(View.VISIBLE);
                }

                // Depends on the current user's VIP flag, not the order's. The text is built here,
                // but the view is hidden a few lines below.
                if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                    mSuccessCanGetTv.setText("下单成功后可获得" + FormatUtils.formatTwoDecimals(orderDetail.getNbCount()) + "NB和补贴¥" + FormatUtils.formatTwoDecimals(orderDetail.getCommissionAmt()));
                } else {
                    mSuccessCanGetTv.setText("下单成功后可获得补贴¥" + FormatUtils.formatTwoDecimals(orderDetail.getCommissionAmt()));
                }

                updateNbExchangeView(orderDetail);
                renderOrderStatus(orderDetail);
                // renderOrderStatus sets this view visible, so hiding it must come after that call
                // to stay hidden.
                mSuccessCanGetTv.setVisibility(View.GONE);

                tvTransPortOld.setText("¥ " + orderDetail.getProPostCost());
                mTransportTv.setText("¥ " + orderDetail.getPostCost());

                // A charged freight shows the plain title and clears the struck-through standard
                // price. Otherwise the title labels the free freight as VIP-only or time-limited
                // according to the order's VIP flag.
                if (orderDetail.getPostCost().doubleValue() > 0) {
                    tvFreightTitle.setText("运费");
                    tvTransPortOld.setText("");
                } else if (orderDetail.isVip()) {
                    tvFreightTitle.setText("运费（VIP专享）");
                } else {
                    tvFreightTitle.setText("运费（限时专享）");
                }

                // Channel 15 hides discount and return info and shows only the freight counted as
                // saved. That value was zeroed earlier for self-pick or charged freight, and it is
                // printed unformatted, e.g. "¥ 8.0".
                if (orderDetail.getChannelId() == 15) {
                    llYouHuiInfo.setVisibility(View.GONE);
                    llReturnModel.setVisibility(View.GONE);
                    tvJsLessPrice.setText("¥ " + postCost);
                }

                // renderOrderStatus always makes rlPay visible, so this source check must follow
                // it.
                if (sourceFlag == 1) {
                    rlPay.setVisibility(View.GONE);
                }
            }
        });

        // A successful operation or WeChat payment repeats the remindShipment call that initData
        // makes at start.
        viewModel.operationResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.remindShipment();
                }
            }
        });

        // Turns the server's WeChat pay fields into a PayReq and hands it to the WeChat app
        // through the SDK. packageValue is a fixed value rather than a server field, and the
        // result returns through onNewIntent.
        viewModel.wxPayInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo wxPayInfo) {
                IWXAPI api = WXAPIFactory.createWXAPI(HWOrderStatusActivity.this, "YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppId();
                request.partnerId = wxPayInfo.getMchId();
                request.prepayId = wxPayInfo.getPack();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNonceStr();
                request.timeStamp = wxPayInfo.getTimeStamp();
                request.sign = wxPayInfo.getSign(wxPayInfo);
                //用于对微信支付回调结果跳转到具体处理页面的区分标识
                request.extData = "ENTRY_ORDER_STATUS";
                api.sendReq(request);
            }
        });

        viewModel.wxPayResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.remindShipment();
                }
            }
        });

        // The success dialog is shown only when the consumption's tip status is 0; null values and
        // other statuses are ignored.
        viewModel.consumption.observe(this, new Observer<YYConsumption>() {
            @Override
            public void onChanged(YYConsumption consumption) {
                if (consumption != null) {
                    if (consumption.getTipStatus() == 0) {
                        showSuccessDialog(consumption);
                    }
                }
            }
        });
    }

    /**
     * Toggles between masked and full receiver details and redraws the address block along with
     * its eye icon.
     */
    private void eyesEvent() {
        Log.d("OrderStatus", "eyesEvent----");
        isOpen = !isOpen;
        refreshAddressView();
    }

    // 按当前显示状态展示收货人信息，隐藏时打码
    private void refreshAddressView() {
        if (orderAddress != null) {
            if (isOpen) {
                ivEyes.setImageResource(R.mipmap.y_icon_order_open_eye);
                mNamePhoneTv.setText(orderAddress.getReceiver() + " " + orderAddress.getPhone());
                mAddressTv.setText(orderAddress.getReceiverAddress() + " " + orderAddress.getReceiverAddressDesc());
            } else {
                ivEyes.setImageResource(R.mipmap.y_icon_order_close_eye);
                // The receiver keeps its first character and the phone is fully masked, while the
                // address desc is fully masked and the main receiver address stays readable.
                // Example: "Alice" becomes "A****".
                String hiddenName = maskString(orderAddress.getReceiver(), 1, orderAddress.getReceiver().length());
                String hiddenPhone = maskString(orderAddress.getPhone(), 0, orderAddress.getPhone().length());
                mNamePhoneTv.setText(hiddenName + " " + hiddenPhone);

                String temp2 = orderAddress.getReceiverAddress();
                String addr = orderAddress.getReceiverAddressDesc();
                addr = maskString(addr, 0, addr.length());
                mAddressTv.setText(temp2 + " " + addr);
            }
        }
    }

    /**
     * 字符串打码
     * start 开始位置
     * end 结束位置
     */
    public String maskString(String originalString, int start, int end) {
        // Replaces characters from start up to, but not including, end with '*', skipping any
        // index past the string's length. Null or empty input comes back unchanged, as does any
        // string whose last index is below start; a one-character name with start 1 is therefore
        // not masked.
        if (originalString == null || originalString.length() == 0) {
            // 如果原始字符串为null或空字符串，返回原始字符串
            return originalString;
        }
        try {
            if (start > originalString.length() - 1) {
                return originalString;
            }
            StringBuilder stringBuilder = new StringBuilder(originalString);
            // 循环将指定范围内的字符替换为"*"
            for (int i = start; i < end; i++) {
                if (i < stringBuilder.length()) { // 确保不会超出字符串长度
                    stringBuilder.setCharAt(i, '*');
                }
            }
            // 返回处理后的字符串
            return stringBuilder.toString();

        } catch (Exception e) {
        }
        return originalString;
    }

    /**
     * Dismisses the dialog if it is already showing, then reuses the same fragment instance with
     * new arguments. After showing it, it POSTs to the consumption tip URL with the consumption id
     * appended, with no params and no callback.
     */
    private void showSuccessDialog(YYConsumption consumption) {
        if (successDialog != null && successDialog.getDialog() != null && successDialog.getDialog().isShowing()) {
            successDialog.dismiss();
        }

        if (successDialog == null) {
            successDialog = new YYOderStatusSuccessDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(YYOderStatusSuccessDialog.DATA, consumption);
        successDialog.setArguments(bundle);
        successDialog.show(getSupportFragmentManager(), "goodBuy");
        String url = ApiUrls.CONSUMPTION_TIP_URL;
        TagParam param = new TagParam.Builder(url + consumption.getId()).build();
        JYOkHttp.post(url + consumption.getId(), null, param, null);
    }

    /**
     * Only NB exchange orders (orderType 6) change here: totals are hidden or struck through, the
     * NB paid and the remaining NB are shown, and the order time is relabelled as exchange time.
     * The hint row is hidden for VIP users, and for non-VIP users when the remaining NB is zero.
     * compareTo ignores BigDecimal scale, so 0.00 also counts as zero.
     */
    private void updateNbExchangeView(HWOrderStatusDetail orderDetail) {
        if (orderDetail.getOrderType() == 6) {
            mOrderTotalLL.setVisibility(View.GONE);
            mSuccessCanGetTv.setVisibility(View.GONE);
            mPopNBHintLL.setVisibility(View.VISIBLE);
            mNBExchangeFL.setVisibility(View.VISIBLE);
            mTotalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            mNBExchangeTv.setText("NB " + orderDetail.getOrderPayInfo().getPayNbNum());
            mPopNBHintContent.setText("剩余NB" + orderDetail.getOrderPayInfo().getSurplusNbNum() + "已存至你的体验金账户");

            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                mPopNBHintLL.setVisibility(View.GONE);
                mNBExchangeTitleTv.setText("NB兑换");
            } else {
                if (BigDecimal.ZERO.compareTo(orderDetail.getOrderPayInfo().getSurplusNbNum()) == 0) {
                    mPopNBHintLL.setVisibility(View.GONE);
                }
            }

            mOrderTimeTv.setText("兑换时间：" + orderDetail.getOrderTime());
        }
    }

    /**
     * Splits "¥" + price into size spans. The sign gets prefixResId. With a '.', the digits before
     * it get integerResId and the '.' and everything after get decimalResId; without one, all
     * digits get integerResId. Example: "12.50" gives spans [0,1), [1,3) and [3,6). Dimensions are
     * converted to whole pixels.
     */
    private SpannableString buildPriceSpan(String price, int prefixResId, int integerResId, int decimalResId) {
        String priceString = "¥" + price;
        SpannableString spanString = new SpannableString(priceString);

        AbsoluteSizeSpan prefixSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(prefixResId));
        spanString.setSpan(prefixSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!(spanString.toString().indexOf('.') > 0)) {
            AbsoluteSizeSpan integerSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(integerResId));
            spanString.setSpan(integerSizeSpan, 1, spanString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            AbsoluteSizeSpan integerSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(integerResId));
            spanString.setSpan(integerSizeSpan, 1, spanString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan decimalSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(decimalResId));
            spanString.setSpan(decimalSizeSpan, spanString.toString().indexOf('.'), spanString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_order_status);
        // Strike-through for the upgrade's face value is set once here, and the VIP checkout row
        // starts hidden until an order with a positive VIP price arrives.
        tvGivePriceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        flOpenVipCheckOut.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update views once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sets the header, top texts and bottom buttons for the order's status. Shared views are reset
     * first because this runs on every order update. Statuses other than 0, 2, 3, 4 and 5 keep
     * only those reset values, and updateSelfPickStatus runs last so self-pick orders can override
     * the result.
     */
    private void renderOrderStatus(HWOrderStatusDetail statusDetail) {
        final int status = statusDetail.getOrderStatus();
        mSuccessCanGetTv.setVisibility(View.VISIBLE);
        tvReturn.setVisibility(View.GONE);

        // -1 when there is no address, so neither shipment branch of case 2 applies and its texts
        // keep their earlier values.
        int shipmentStatus = -1;
        if (statusDetail.getOrderAddress() != null) {
            flWuLiu.setVisibility(View.VISIBLE);
            shipmentStatus = statusDetail.getOrderAddress().getLogisticsStatus();
        } else {
            flWuLiu.setVisibility(View.GONE);
        }
        tvFanTitle.setText("下单成功后可获得");
        rlPay.setVisibility(View.VISIBLE);

        // Runs before the status switch, so unpaid, invalid and self-pick orders can still hide
        // the logistics row afterwards.
        updateLogisticsView(statusDetail);

        llGbBean.setVisibility(View.GONE);
        llTopBg.setBackgroundResource(R.mipmap.order_status_top_bg);

        switch (status) {
            case 0:  //待付款
                flWuLiu.setVisibility(View.GONE);
                mStatusTitleTv.setText("待支付");
                tvFanTitle.setText("下单成功后可获得");
                mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_tobepay), null, null, null);
                mTop1Tv.setVisibility(View.VISIBLE);
                mTop1Tv.setText("待付款¥");

                if (lorleVelAmount > 0) {
                    llGbBean.setVisibility(View.VISIBLE);
                    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(lorleVelAmount + ""));
                } else {
                    llGbBean.setVisibility(View.GONE);
                }

                mTop2Tv.setVisibility(View.VISIBLE);
                mTop3Tv.setVisibility(View.VISIBLE);
                mTopBtn.setVisibility(View.GONE);

                mPayTv.setText("立即支付");
                mPayTv.setVisibility(View.VISIBLE);
                mCancelTv.setVisibility(View.VISIBLE);

                // The countdown runs only while the deadline is later than the view model's
                // timestamp. Example: a deadline of 1,000,600,000 ms against 1,000,000,000 ms
                // gives 600,000 ms, which first shows as 10:00. A past deadline still sets
                // timeOutTimestamp for the pay call but starts no timer.
                String timeOut = statusDetail.getTimeOutTime();
                if (!TextUtils.isEmpty(timeOut)) {
                    timeOutTimestamp = CountDownFormatter.parseToMillis(timeOut);
                    Logger.debug("ORDER_DETAIL1",timeOutTimestamp + " "+viewModel.getTimeStamp());
                    if(timeOutTimestamp > viewModel.getTimeStamp()){
                        long finalTimeOut = timeOutTimestamp - viewModel.getTimeStamp();
                        Logger.debugTime("ORDER_DETAIL2",finalTimeOut);
                        startCountDown(finalTimeOut);
                    }
                }
                break;

            case 2://待收货
                tvReturn.setVisibility(View.VISIBLE);
                // Shipment status 1 means no tracking yet, and only a placeholder text is shown.
                // Status 2 shows "merchant：number" with a copy button and turns the pay button
                // into "确认收货".
                if (shipmentStatus == 1) {
                    mStatusTitleTv.setText("等待揽收");
                    mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_tobecollect), null, null, null);
                    mTop1Tv.setVisibility(View.VISIBLE);
                    mTop1Tv.setText("正在更新快递公司以及快递单号");
                    mTop2Tv.setVisibility(View.GONE);
                    mTop3Tv.setVisibility(View.GONE);
                    mTopBtn.setVisibility(View.GONE);
                    mPayTv.setVisibility(View.GONE);
                    mCancelTv.setVisibility(View.INVISIBLE);
                } else if (shipmentStatus == 2) {
                    mStatusTitleTv.setText("等待收货");
                    mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_tobereceive), null, null, null);
                    mTop1Tv.setVisibility(View.VISIBLE);
                    mTop1Tv.setText(statusDetail.getOrderAddress().getLogisticsMerchant() + "：" + statusDetail.getOrderAddress().getLogisticsNum());
                    mTop2Tv.setVisibility(View.GONE);
                    mTop3Tv.setVisibility(View.GONE);
                    mTopBtn.setVisibility(View.VISIBLE);
                    mTopBtn.setText("复制");

                    mPayTv.setText("确认收货");
                    mPayTv.setVisibility(View.VISIBLE);
                    mCancelTv.setVisibility(View.INVISIBLE);
                }
                break;

            case 3:
                // Statuses 3 and 4 render the same way. The return button depends on
                // getCompleteCanReturn, and the reorder label is set while the pay button stays
                // hidden.
                if (statusDetail.getCompleteCanReturn()) {
                    tvReturn.setVisibility(View.VISIBLE);
                }
                mStatusTitleTv.setText("确认收货");
                mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_completed), null, null, null);
                mTop1Tv.setVisibility(View.VISIBLE);

                if (statusDetail.getOrderAddress() != null) {
                    mTop1Tv.setText(statusDetail.getOrderAddress().getLogisticsMerchant() + "：" + statusDetail.getOrderAddress().getLogisticsNum());
                    mTopBtn.setVisibility(View.VISIBLE);
                    mTopBtn.setText("复制");
                } else {
                    mTop1Tv.setVisibility(View.GONE);
                    mTopBtn.setVisibility(View.GONE);
                }

                mTop2Tv.setVisibility(View.GONE);
                mTop3Tv.setVisibility(View.GONE);

                mPayTv.setText("再来一单");
                mPayTv.setVisibility(View.GONE);
                mCancelTv.setVisibility(View.INVISIBLE);
                break;

            case 4:
                if (statusDetail.getCompleteCanReturn()) {
                    tvReturn.setVisibility(View.VISIBLE);
                }
                mStatusTitleTv.setText("确认收货");
                mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_completed), null, null, null);
                mTop1Tv.setVisibility(View.VISIBLE);

                if (statusDetail.getOrderAddress() != null) {
                    mTop1Tv.setText(statusDetail.getOrderAddress().getLogisticsMerchant() + "：" + statusDetail.getOrderAddress().getLogisticsNum());
                    mTopBtn.setVisibility(View.VISIBLE);
                    mTopBtn.setText("复制");
                } else {
                    mTop1Tv.setVisibility(View.GONE);
                    mTopBtn.setVisibility(View.GONE);
                }

                mTop2Tv.setVisibility(View.GONE);
                mTop3Tv.setVisibility(View.GONE);
                mPayTv.setText("再来一单");
                mPayTv.setVisibility(View.GONE);
                mCancelTv.setVisibility(View.INVISIBLE);
                break;

            // Invalid orders switch to the second header background and hide the logistics row,
            // return model and reward text; the "再次购买" label is set while its button stays hidden.
            case 5:  //无效订单
                flWuLiu.setVisibility(View.GONE);
                llTopBg.setBackgroundResource(R.mipmap.order_status_top_bg_2);
                mStatusTitleTv.setText("无效订单");
                mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_invalid), null, null, null);
                mTop1Tv.setVisibility(View.VISIBLE);
                mTop1Tv.setText("~ 抱歉订单已失效请重新购买 ~");
                mTop2Tv.setVisibility(View.GONE);
                mTop3Tv.setVisibility(View.GONE);
                mTopBtn.setVisibility(View.GONE);

                mPayTv.setText("再次购买");
                mPayTv.setVisibility(View.GONE);
                mCancelTv.setVisibility(View.INVISIBLE);
                mSuccessCanGetTv.setVisibility(View.INVISIBLE);
                llReturnModel.setVisibility(View.GONE);
                break;

        }
        updateSelfPickStatus(statusDetail, status);
    }

    /**
     * Mail status is shown by default and the self-pick status hidden. Self-pick orders hide the
     * logistics row: statuses 2 and 4 show waiting for pickup and offer confirm receipt, and
     * status 3 shows picked up and hides the pay button. More than one logistics package always
     * hides the mail status block.
     */
    private void updateSelfPickStatus(HWOrderStatusDetail statusDetail, int status) {
        llYouJiStatus.setVisibility(View.VISIBLE);
        tvZiTiStatus.setVisibility(View.GONE);
        if (statusDetail.getSelfPick() == 1) {
            flWuLiu.setVisibility(View.GONE);
            switch (status) {
                case 2:
                case 4:
                    mStatusTitleTv.setText("待收货");
                    mStatusTitleTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.order_status_tobecollect), null, null, null);
                    llYouJiStatus.setVisibility(View.GONE);
                    tvZiTiStatus.setVisibility(View.VISIBLE);
                    tvZiTiStatus.setText("等待您自提收货");
                    mPayTv.setText("确认收货");
                    mPayTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    llYouJiStatus.setVisibility(View.GONE);
                    tvZiTiStatus.setVisibility(View.VISIBLE);
                    tvZiTiStatus.setText("已到店自提收货");
                    mPayTv.setVisibility(View.GONE);
                    break;
            }
        }
        if (statusDetail.getLogisticsNum() > 1) {
            llYouJiStatus.setVisibility(View.GONE);
        }
    }

    /**
     * More than one package shows the split-package message instead of the single tracking entry.
     * One package with an address shows the latest third-party tracking description, context and
     * time. In both cases the row can be clicked to open logistics only when the third-party exist
     * status is not 0, with the arrow made invisible otherwise.
     */
    private void updateLogisticsView(HWOrderStatusDetail detail) {
        if (detail.getLogisticsNum() > 1) {
            if (detail.getOrderAddress().getThirdPartLogisticsExistStatus() == 0) {
                flWuLiu.setClickable(false);
                ivWuliuMore.setVisibility(View.INVISIBLE);
            } else {
                flWuLiu.setClickable(true);
                ivWuliuMore.setVisibility(View.VISIBLE);
            }
            flWuLiu.setVisibility(View.VISIBLE);
            llLogistics1.setVisibility(View.GONE);
            llLogisticsMore.setVisibility(View.VISIBLE);
            tvWuLiuMsg.setText("您的快递已拆成" + detail.getLogisticsNum() + "个包裹");

        } else if (detail.getOrderAddress() != null) {
            flWuLiu.setVisibility(View.VISIBLE);
            llLogistics1.setVisibility(View.VISIBLE);
            tvWuLiuMsg.setText("");
            llLogisticsMore.setVisibility(View.GONE);
            tvWuliuState1.setText(detail.getOrderAddress().getThirdPartLogisticsStatusDesc());
            tvWuliuState2.setText(" " + detail.getOrderAddress().getThirdPartLogisticsContext());
            tvWuliuTime.setText("" + detail.getOrderAddress().getThirdPartLogisticsTime());
            if (detail.getOrderAddress().getThirdPartLogisticsExistStatus() == 0) {
                flWuLiu.setClickable(false);
                ivWuliuMore.setVisibility(View.INVISIBLE);
            } else {
                flWuLiu.setClickable(true);
                ivWuliuMore.setVisibility(View.VISIBLE);
            }
        } else {
            flWuLiu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 1000, which differs from ERR_OK, so only a successful WeChat
        // result calls payByWeChat.
        int errorCode = intent.getIntExtra("WXPayResult", 1000);
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            viewModel.payByWeChat();
        }
    }

    /**
     * 开启倒计时
     *
     * @param time 毫秒数
     */
    private void startCountDown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second and writes the remaining mm:ss into mTop3Tv. When it finishes, it
        // calls remindShipment as initData does.
        countDownTimer = new HWCountDownTimer(time, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                mTop3Tv.setText("    剩余时间 " + formatCountDownTime(millisUntilFinished));
            }

            @Override
            public void onFinish2() {
                viewModel.remindShipment();
            }
        };
        countDownTimer.start();
    }

    /**
     * 将毫秒数转换为分:秒
     *
     * @param time 毫秒数
     * @return mm:ss
     */
    private String formatCountDownTime(final long time) {
        // Minutes and seconds are zero-padded to two digits. Example: 125,000 ms is 125 s, giving
        // seconds "05" and minutes "02", returned as "02:05".
        long second = time / 1000L;

        long seconds = second % 60;
        String second1 = "" + (int) seconds;
        long minutes = (second / 60);
        String minute1 = "" + (int) (minutes % 60);

        long hours = (minutes / 60);
        String hour1 = "" + (int) (hours % 24);

        if (hour1.length() == 1) {
            hour1 = "0" + hour1;
        }

        if (minute1.length() == 1) {
            minute1 = "0" + minute1;
        }

        if (second1.length() == 1) {
            second1 = "0" + second1;
        }

        return minute1 + ":" + second1;
    }

    /**
     * Callbacks from the pay flow started by the pay button. Choosing WeChat refreshes the order
     * through the view model, and both success and failure call remindShipment as initData does.
     */
    @Override
    public void goWxPay(YPayChannelBean vo) {
        viewModel.refreshOrder();
    }

    @Override
    public void goBaoPayFailed() {
        viewModel.remindShipment();
    }

    @Override
    public void goBaoFuPaySuccess() {
        viewModel.remindShipment();
    }

    @Override
    public void goBaoFuBindSuccess() {

    }
}
