/*
 * Runs a utility-bill top-up screen: it loads a grid of price options and the user's saved account
 * from two GET requests, and lets the user choose a price, optionally add a VIP purchase, and
 * confirm payment in a dialog. Both responses come back through ChargeCallback, which tells them
 * apart by request tag and hands them to setPhoneChargeData and setAccountData. A saved account
 * unlocks the price grid; without one, tapping a price or the charge button shakes the
 * account-number row instead. The selected price position, the VIP toggle and the subsidy amounts
 * are shared state that updateChargeInfo, updateBuTieText and updateGoChargeButton read to redraw
 * the banners and the bottom button.
 */
package com.jy.hotwheel.charge.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.charge.adapter.YElectricChargePriceAdapter;
import com.jy.hotwheel.charge.dialog.YElectricChargePaySuccessDialog;
import com.jy.hotwheel.charge.dialog.YElectricChargeSureDialog;
import com.jy.hotwheel.charge.interfaces.YChargeFailedListener;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.hotwheel.charge.model.YPhoneChargeBean;
import com.jy.hotwheel.charge.model.YPhoneChargeSkuBean;
import com.jy.hotwheel.charge.model.YPhoneChargeSureBean;
import com.jy.hotwheel.charge.model.YPhoneNumIspBean;
import com.jy.hotwheel.charge.model.YShareEarnBean;
import com.jy.hotwheel.common.dialog.YComDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.model.YYVipPriceOpenValueBean;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.DialogUtils;
import app.common.NumberParser;
import app.common.Navigator;
import app.dialog.MainDialogManager;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.pay.WxPayManager;
import app.stats.BuriedTracker;
import app.userlevel.UserLevelText;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public class YElectricChargeActivity extends HWBaseLifeCycleActivity {



    /**
     * Whether the user has ticked the option to buy VIP along with this top-up; it is reset to
     * false on widget setup, on a user-info change and after a successful payment.
     */
    private boolean isVipSelected = false;

    /**
     * Static, so the expanded or collapsed state of the charge tip is shared by every instance and
     * kept for the life of the process, not per screen.
     */
    private static boolean tipExpanded = false;

    /**
     * Holds the price options plus the selected position (negative when nothing is selected), the
     * VIP flag and the can-use flag that most of this screen's logic reads.
     */
    private YElectricChargePriceAdapter priceAdapter;

    /**
     * Last charge-info response that had data; updateChargeInfo looks up the selected price in its
     * sku list by adapter position, so the two must stay in the same order.
     */
    private YPhoneChargeBean phoneChargeBean;

    /**
     * Set to this in onCreate and used as the context for navigation calls from click handlers.
     */
    private Activity activity;


    @BindView(R.id.recyclerCharge)
    public RecyclerView recyclerCharge; //充值价格列表

    @BindView(R.id.viewPhoneNum)
    public View viewPhoneNum;

    @BindView(R.id.flOpenVip)
    public FrameLayout flOpenVip; //openVip

    @BindView(R.id.flVipInfo)
    public FrameLayout flVipInfo; //vipInfo


    @BindView(R.id.tvShareInfo)
    public TextView tvShareInfo; //shareInfo


    @BindView(R.id.tvPrice)
    public TextView tvPrice; //price加粗


    @BindView(R.id.ivSelectedVip)
    public ImageView ivSelectedVip; //vip点击按钮

    @BindView(R.id.tvUp)
    public TextView tvUp; //up

    @BindView(R.id.ivBack)
    public ImageView ivBack; //返回按钮

    @BindView(R.id.flUpOrDown)
    public FrameLayout flUpOrDown;

    //provinceInfo
    @BindView(R.id.tvArea)
    public TextView tvArea;

    //DW
    @BindView(R.id.tvDW)
    public TextView tvDW;

    @BindView(R.id.flAccInfo)
    public FrameLayout flAccInfo;

    @BindView(R.id.flElectricNum)
    public FrameLayout flElectricNum;

    @BindView(R.id.scrollCharge)
    public NestedScrollView scrollCharge;

    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;

    //tvBuTie
    @BindView(R.id.tvBuTie)
    public TextView tvBuTie;

    @BindView(R.id.llGoCharge)
    public LinearLayout llGoCharge; // 底部按钮颜色

    @BindView(R.id.tvShareInfoTip)
    public TextView tvShareInfoTip;

    @BindView(R.id.ivBack2)
    public ImageView ivBack2;

    @BindView(R.id.tvShareInfo2)
    public TextView tvShareInfo2;

    @BindView(R.id.llChargeTip)
    public LinearLayout llChargeTip;

    @BindView(R.id.tvGoCharge)
    public TextView tvGoCharge;

    @BindView(R.id.tvElectricNum)
    public TextView tvElectricNum;

    @BindView(R.id.tvAccNum)
    public TextView tvAccNum;

    @BindView(R.id.tvAccNumMark)
    public TextView tvAccNumMark;

    @BindView(R.id.llBuTie)
    public LinearLayout llBuTie;

    @BindView(R.id.tvBuTitle)
    public TextView tvBuTitle;


    /**
     * Subsidy money and NB count for the selected price, read from its share-earn data in
     * updateChargeInfo and shown by updateBuTieText; they stay 0 until a price with share-earn
     * data is selected.
     */
    public double buTieAmount = 0;
    public double buTieNbCount = 0;

    private YElectricAccountBean accountBean;

    /**
     * Horizontal shake played on the account-number text to draw attention when no account is set;
     * built once in onCreate and reused.
     */
    public TranslateAnimation chargeAnimation;

    /**
     * Kept so that a confirm dialog already on screen is dismissed before a new one is shown.
     */
    private YElectricChargeSureDialog sureDialog;

    private YElectricChargePaySuccessDialog paySuccessDialog;

    /**
     * Runs paySuccessRunnable after a payment; onDestroy removes any pending post so it cannot run
     * once the screen is gone.
     */
    private Handler handler = new Handler();

    private Runnable paySuccessRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep a plain Activity reference for the navigation helpers used by the click handlers
        // and by getActivity.
        activity = this;
        setContentView(R.layout.y_electric_charge);
        // Start with the VIP banners and the account card hidden; updateChargeInfo and
        // setAccountData show them once data arrives.
        flOpenVip.setVisibility(View.GONE);
        flVipInfo.setVisibility(View.GONE);
        flAccInfo.setVisibility(View.GONE);
        // Price options are laid out three per row.
        recyclerCharge.setLayoutManager(new GridLayoutManager(this, 3));

        // Moves 10 px left to 10 px right in 200 ms; a repeat count of 2 with REVERSE plays it
        // three times, going right, back left, then right again, about 600 ms in all.
        chargeAnimation = new TranslateAnimation(-10, 10, 0, 0);
        chargeAnimation.setDuration(200);
        chargeAnimation.setRepeatCount(2);
        chargeAnimation.setRepeatMode(Animation.REVERSE);

        // Loads the VIP prices that showSureDialog and updateChargeInfo later read from
        // DialogUtils.vipPrices under key 2.
        DialogUtils.loadVipPrices();
        BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage", "");
        // Posted 2000 ms after a successful payment so that the user-info listener is registered
        // again once the success dialog is up.
        paySuccessRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("yangyy", "runnablePaySuccess-------");
                registerUserInfoListener();
            }
        };
        // With null, only the tip's expanded or collapsed state is applied; no price data is
        // touched.
        setPhoneChargeData(null);
    }

    private void handleIspInfo(YPhoneNumIspBean chargeUrl) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop a pending success callback so it does not run on a destroyed screen.
        if (handler != null && paySuccessRunnable != null) {
            handler.removeCallbacks(paySuccessRunnable);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The wxPay extra is set to true when a payment succeeds and this activity is started
        // again; it marks the intent as a return from a successful payment.
        boolean wxPay = intent.getBooleanExtra("wxPay", false);
        // The price data is always reloaded, paid or not.
        requestChargeInfo();
        if (wxPay) {
            // After a successful payment, clear the VIP toggle, show the success dialog and
            // re-register the user-info listener 2000 ms later.
            isVipSelected = false;
            refreshVipSelection();
            showPaySuccessDialog();
            handler.postDelayed(paySuccessRunnable, 2000);
        }

        // An account passed in the intent is applied directly and the account request is skipped;
        // without one, the account is fetched from the server.
        if (intent.getSerializableExtra("currentShowAcc") != null) {
            YElectricAccountBean currentShowAcc = (YElectricAccountBean) intent.getSerializableExtra("currentShowAcc");
            if (currentShowAcc != null) {
                setAccountData(currentShowAcc);
                return;
            }
        }
        requestAccountInfo();
    }

    public YElectricAccountBean resolveAccount(YElectricAccountBean currentShowAcc) {
        return currentShowAcc;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this screen to MainDialogManager as tab 7 each time it starts.
        MainDialogManager.getInstance().onTabSelected(this, 7);

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("yangyy", "onPause---");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("yangyy", "onResume---");

    }

    @Override
    public void initData() {
        super.initData();
        // Fetches both the price list and the saved account; each response is applied on its own
        // when it arrives.
        requestAllData();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        isVipSelected = false;
        setupStatusBar(false);
        hideTitleBar();
        scrollCharge.scrollTo(0, 0);
        // The adapter starts empty and is filled by setPhoneChargeData once the charge-info
        // response arrives.
        priceAdapter = new YElectricChargePriceAdapter(R.layout.y_electric_charge_price_item, new ArrayList<>());
        recyclerCharge.setAdapter(priceAdapter);
        // Draws the bottom button in its disabled grey look, since nothing is selected yet.
        updateGoChargeButton();
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Selection rules: a logged-out user is sent to login; without an account (can-use
                // false) the account row shakes; an item whose status is 2 cannot be selected; any
                // other item becomes the selection and the price banners are redrawn for it.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    if (getPriceAdapter(YElectricChargeActivity.this).isCanUsed()) {
                        if (getPriceAdapter(YElectricChargeActivity.this).getData().get(position).getStatus() != 2) {
                            getPriceAdapter(YElectricChargeActivity.this).setSelectedPosition(position);
                            getPriceAdapter(YElectricChargeActivity.this).notifyDataSetChanged();
                            refreshChargeInfo(YElectricChargeActivity.this, getPhoneChargeBean(YElectricChargeActivity.this));
                        }
                    } else {
                        playElectricNumHint(YElectricChargeActivity.this);
                    }
                    // The button is redrawn after every logged-in tap, even when the selection did
                    // not change.
                    refreshGoChargeButton(YElectricChargeActivity.this);
                } else {
                    Navigator.getInstance().openLoginWithEntry(getActivity(YElectricChargeActivity.this), YElectricChargeActivity.class);
                }
            }
        });


        //set alpha for top bar
        scrollCharge.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {

                // Top-bar opacity follows the scroll: scrollY up to 31 gives 0, and above that
                // scrollY / 255 is used, capped at 255. Values below 0.3 snap to fully transparent
                // and values above 0.6 snap to fully opaque. For example, 50 gives 0.196 and
                // becomes 0, 100 gives 0.39 and is kept, and 200 gives 0.78 and becomes 1, so only
                // scrollY from about 77 to 153 shows a partial fade.
                if (scrollY <= 31) {
                    flTopBar.setAlpha((float) 0.0);
                } else {
                    float alpha = ((float) (scrollY > 255 ? 255 : scrollY)) / 255;
                    flTopBar.setAlpha(alpha);
                    if (alpha < 0.3) {
                        flTopBar.setAlpha((float) 0.0);
                    }
                    if (alpha > 0.6) {
                        flTopBar.setAlpha((float) 1.0);
                    }
                }

            }
        });

    }


    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        // A change in login or user info can change VIP status and prices, so the VIP toggle is
        // cleared and both requests are sent again.
        isVipSelected = false;
        refreshVipSelection();
        requestAllData();
    }


    //弹出支付成功弹窗
    public void showPaySuccessDialog() {

        // Only one success dialog is kept: any one still showing is dismissed before a new one
        // replaces it.
        if (paySuccessDialog != null && paySuccessDialog.getDialog() != null && paySuccessDialog.getDialog().isShowing()) {
            paySuccessDialog.dismiss();
        }

        paySuccessDialog = new YElectricChargePaySuccessDialog();
        Bundle bundle = new Bundle();
        paySuccessDialog.setArguments(bundle);
        paySuccessDialog.show(getSupportFragmentManager(), "YElectricChargePaySuccessDialog");
    }


    /**
     * Precondition: the adapter must have a selection of 0 or more, because the item is read with
     * getSelectedPosition directly. The llGoCharge handler checks this before calling.
     */
    public void showSureDialog() {

        YPhoneChargeSkuBean item = priceAdapter.getData().get(priceAdapter.getSelectedPosition());

        if (item != null) {

            YPhoneChargeSureBean chargeSureBean = new YPhoneChargeSureBean();
            chargeSureBean.setLocalElectricAccountBean(accountBean);

            chargeSureBean.setChannelGoodsId(item.getChannelGoodsId());

            // The VIP bundle price applies only when the toggle is on and the user is not already
            // VIP. It adds the item's VIP final price to the VIP price stored under key 2; for
            // example, 95 + 10 gives a pay amount of 105 with vipType 1. In every other case the
            // plain final price is charged with vipType 0.
            if (isVipSelected && !(HWLoginManager.getInstance().getUserDetail()).isVip()) {
                if (isVipSelected) {
                    BigDecimal payAmt = new BigDecimal(item.getVipFinalPrice());
                    BigDecimal vipPrice = new BigDecimal(DialogUtils.vipPrices.get(Integer.valueOf(2)).getPrice());
                    chargeSureBean.setVipType(1);
                    chargeSureBean.setPayAmt(payAmt.add(vipPrice));
                }
            } else {
                BigDecimal finalPrice = new BigDecimal(item.getFinalPrice());
                chargeSureBean.setVipType(0);
                chargeSureBean.setPayAmt(finalPrice);
            }

            // As with the success dialog, an open confirm dialog is dismissed before the new one
            // is shown.
            if (sureDialog != null && sureDialog.getDialog() != null && sureDialog.getDialog().isShowing()) {
                sureDialog.dismiss();
            }

            sureDialog = new YElectricChargeSureDialog();
            Bundle bundle = new Bundle();
            // The dialog gets the account, the goods id, the pay amount and the VIP type through
            // its argument bundle.
            bundle.putSerializable(YElectricChargeSureDialog.DATA, chargeSureBean);
            sureDialog.setArguments(bundle);
            sureDialog.show(getSupportFragmentManager(), "yPhoneChargeSureDialog");

            sureDialog.setYChargeFailedListener(new YChargeFailedListener() {
                @Override
                public void onFailed() {

                    // Shown when the confirm dialog reports failure without data; its text says an
                    // earlier top-up order is still being charged and must finish before another
                    // one.
                    new YComDialog().show(getSupportFragmentManager(), "提示###您目前已有一笔充值中的订单，请充值完成后再充下一笔");

                }

                @Override
                public void onFailedWithBean(YPhoneChargeSureBean bean) {
                    // A failure that carries a bean hands its order id and amount to
                    // BaoFuPayManager with channel code "13". On success this activity is started
                    // again with wxPay set, and a switch to goWxPay sends the order to
                    // WxPayManager instead.
                    BaoFuPayManager.getInstance().startChargePay(YElectricChargeActivity.this, "13", bean.getOrderId(), bean.getPayAmount(), new YDialogPayListener() {
                        @Override
                        public void goBaoFuPaySuccess() {
                            Intent i = new Intent(YElectricChargeActivity.this, YElectricChargeActivity.class);
                            i.putExtra("wxPay", true);
                            startActivity(i);
                        }

                        @Override
                        public void goBaoFuBindSuccess() {

                        }

                        @Override
                        public void goWxPay(YPayChannelBean bean) {
                            WxPayManager.getInstance().requestWxPay(YElectricChargeActivity.this, "13", bean.getOid(), "ENTRY_ELECTRIC_CHARGE_PAY");
                        }

                        @Override
                        public void goBaoPayFailed() {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair is handled here. A result with no account falls
        // back to fetching the account from the server, and a returned account is applied
        // directly.
        if (requestCode == 10510 && resultCode == 10511) {
            if (data == null || data.getSerializableExtra("currentShowAcc") == null) {
                requestAccountInfo();
            } else {
                YElectricAccountBean currentShowAcc = (YElectricAccountBean) data.getSerializableExtra("currentShowAcc");
                if (currentShowAcc != null) {
                    setAccountData(currentShowAcc);
                } else {
                    requestAccountInfo();
                }
            }
        }
    }


    @OnClick({R.id.ivShare, R.id.ivShare2, R.id.ivBack, R.id.flUpOrDown, R.id.ivBack2, R.id.ivSelectedVip, R.id.tvGoSuccessInfo, R.id.flAccInfo, R.id.llGoCharge, R.id.tvGoPhoneChargeOrder, R.id.tvAddService, R.id.flElectricNum})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.flElectricNum:
                // Logged-in users open the web page for editing the account number; others go to
                // login first and then come back to this screen.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openShowWebView(activity, "https://m.charge-app.example/app/charging-fee/account-number-edit");
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;
            case R.id.flAccInfo:
                // The current account, possibly null, is passed along, and the result comes back
                // through onActivityResult.
                Navigator.getInstance().openElectricAccountForResult(activity, accountBean);
                break;
            case R.id.tvAddService:

                if (HWLoginManager.getInstance().isLoggedIn()) {
                    ShareUtils.launchMiniProgramWithPath("packages/customer-service/customer-service/customer-service");
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;

            case R.id.tvGoSuccessInfo:
                Navigator.getInstance().openShowWebView(activity, "https://article.charge-app.example/article/2023/01/4825ef5d8670710f.html");
                break;

            case R.id.llGoCharge:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_PrepaidPhoneImmediately", "");
                // Charge-button flow: logged out goes to login; with a selection the confirm
                // dialog opens; with no selection and no account the account row shakes; with an
                // account but no selection a toast asks the user to pick a price.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    if (priceAdapter.getSelectedPosition() >= 0) {
                        if (HWLoginManager.getInstance().isLoggedIn()) {
                            showSureDialog();
                        } else {
                            Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                        }
                    } else {
                        if (!priceAdapter.isCanUsed()) {
                            startElectricNumAnimation();
                        } else {
                            ToastUtils.show("请选择充值套餐");
                        }
                    }
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;
            case R.id.tvGoPhoneChargeOrder:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openShowWebView(activity, "https://m.charge-app.example/app/charging-fee-rechargeRecord");
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;
            case R.id.ivSelectedVip:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    // Toggling VIP redraws the check icon, the price items and the subsidy row,
                    // but not the banners drawn by updateChargeInfo.
                    isVipSelected = !isVipSelected;
                    refreshVipSelection();
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;
            case R.id.flUpOrDown:
                // Flips the shared static flag, so the new state also applies to any other
                // instance of this screen.
                tipExpanded = !tipExpanded;
                updateChargeTip();
                break;
            case R.id.ivShare:
            case R.id.ivShare2:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_ShareButton", "");

                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openElectricChargeShare(YElectricChargeActivity.this);
                } else {
                    Navigator.getInstance().openLoginWithEntry(activity, YElectricChargeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static helpers that forward to instance members; the item-click listener reaches the
     * activity's state and methods through them.
     */
    public static YElectricChargePriceAdapter getPriceAdapter(YElectricChargeActivity yElectricChargeActivity) {
        return yElectricChargeActivity.priceAdapter;
    }

    public static YPhoneChargeBean getPhoneChargeBean(YElectricChargeActivity yElectricChargeActivity) {
        return yElectricChargeActivity.phoneChargeBean;
    }

    //刷新价格信息
    public static void refreshChargeInfo(YElectricChargeActivity yElectricChargeActivity, YPhoneChargeBean phoneChargeBean) {
        yElectricChargeActivity.updateChargeInfo(phoneChargeBean);
    }

    public static void playElectricNumHint(YElectricChargeActivity yElectricChargeActivity) {
        yElectricChargeActivity.startElectricNumAnimation();
    }

    public static void refreshGoChargeButton(YElectricChargeActivity yElectricChargeActivity) {
        yElectricChargeActivity.updateGoChargeButton();
    }

    public static Activity getActivity(YElectricChargeActivity yElectricChargeActivity) {
        return yElectricChargeActivity.activity;
    }

    /**
     * Handles both requests; each callback first checks the request tag. The loading indicator and
     * error toasts apply only to the charge-info request, so a failed account request shows
     * nothing to the user.
     */
    public class ChargeCallback implements ICallback {
        private ChargeCallback() {

        }

        @Override
        public void onBegin(TagParam tagParam) {
            String tag = tagParam.getTag();
            if (ApiUrls.chargeInfoUrl.equals(tag)) {
                toggleLoading(true);
            }
        }

        @Override
        public void onError(int statusCode, String apiName, TagParam tagParam) {
            String tag = tagParam.getTag();
            if (ApiUrls.chargeInfoUrl.equals(tag)) {
                toggleLoading(false);
                // The apiName argument is shown to the user as the toast text.
                ToastUtils.show(apiName);
            }

        }

        @Override
        public void onSuccess(TagParam tagParam, String response) throws JSONException {
            String tag = tagParam.getTag();
            if (ApiUrls.chargeInfoUrl.equals(tag)) {
                toggleLoading(false);
                // A parsed response with no data reaches setPhoneChargeData as null, which leaves
                // the previous price list in place.
                YPhoneChargeBean mData = ApiResponse.parse(response, YPhoneChargeBean.class).mData;
                applyPhoneChargeData(YElectricChargeActivity.this, mData);
            } else if ((ApiUrls.accountInfoUrl).equals(tag)) {
                YElectricAccountBean mData = ApiResponse.parse(response, YElectricAccountBean.class).mData;
                // A null account here puts the screen back into its no-account state, with the
                // price grid locked.
                applyAccountData(YElectricChargeActivity.this, mData);
            }
        }
    }

    private void requestChargeInfo() {
        String chargeUrl = ApiUrls.chargeInfoUrl;

        TagParam tagParam = new TagParam.Builder(chargeUrl)
                .intervalLimit(0)
                .build();

        RequestParams params = RequestParams.newInstance();

        Map<String, Object> paramsMap = params.toMap();
        // The charge-info request always carries the same fixed carrier value, on top of the
        // common request parameters.
        paramsMap.put("carrier", "国家电网公司");
        JYOkHttp.get(chargeUrl, paramsMap, tagParam, new ChargeCallback());
    }

    private void requestAccountInfo() {

        String chargeUrl = ApiUrls.accountInfoUrl;

        TagParam tagParam = new TagParam.Builder(chargeUrl)
                .intervalLimit(0)
                .build();

        RequestParams params = RequestParams.newInstance();

        Map<String, Object> paramsMap = params.toMap();
        // The account request sends only the common parameters.
        JYOkHttp.get(chargeUrl, paramsMap, tagParam, new ChargeCallback());
    }

    private void refreshVipSelection() {
        // Keeps the check icon, the adapter's VIP pricing and the subsidy row in step with
        // isVipSelected.
        ivSelectedVip.setSelected(isVipSelected);
        priceAdapter.setOpenVip(isVipSelected);
        priceAdapter.notifyDataSetChanged();
        //刷新

        updateBuTieText(isVipSelected);

    }

    private void setPhoneChargeData(YPhoneChargeBean phoneChargeBean) {
        // The tip state is applied even when the data is null, which is why onCreate can call this
        // with null.
        updateChargeTip();
        if (phoneChargeBean != null) {
            this.phoneChargeBean = phoneChargeBean;
            // Replaces the whole price list; the selected position is not reset here, so it refers
            // by index into the new list.
            priceAdapter.setList(phoneChargeBean.getSkus());
            updateChargeInfo(phoneChargeBean);
        }
    }


    private void startElectricNumAnimation() {
        tvElectricNum.startAnimation(chargeAnimation);
        // Besides the shake, the account-number underline turns red, and nothing here resets that
        // color.
        viewPhoneNum.setBackgroundColor(Color.parseColor("#FF0054"));
    }

    private void updateBuTieText(boolean isSelectedVip) {

        // The subsidy row shows only while VIP is selected and at least one of money or NB is
        // positive. With both present it reads like "¥ <money> + NB <count>"; with only NB, the
        // plus sign is left out.
        if (isSelectedVip) {

            if (buTieAmount > 0 || buTieNbCount > 0) {
                llBuTie.setVisibility(View.VISIBLE);
                StringBuffer content = new StringBuffer();
                if (buTieAmount > 0) {
                    content.append("¥ ").append(FormatUtils.formatPreciseFloor(buTieAmount + ""));
                }
                if (buTieNbCount > 0) {
                    if (buTieAmount > 0) {
                        content.append(" + ");
                    }
                    content.append("NB " + FormatUtils.formatPreciseFloor(buTieNbCount + ""));
                }
                tvBuTie.setText(content);
            } else {
                llBuTie.setVisibility(View.GONE);
            }

        } else {
            llBuTie.setVisibility(View.GONE);
        }


    }

    private void updateGoChargeButton() {

        // The selected state keeps whatever text the button already has; the default label is set
        // only in the unselected state.
        if (priceAdapter.getSelectedPosition() >= 0) {
            llGoCharge.setBackgroundResource(R.drawable.yyy_gradient_ac00e1_7800ff);
            tvGoCharge.setTextColor(Color.parseColor("#FFFFFF"));
            tvBuTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvBuTie.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            llGoCharge.setBackgroundColor(Color.parseColor("#E6E6E6"));
            tvGoCharge.setText("立即充值");
            tvGoCharge.setTextColor(Color.parseColor("#474747"));
            tvBuTitle.setTextColor(Color.parseColor("#474747"));
            tvBuTie.setTextColor(Color.parseColor("#474747"));
        }

    }

    private void setAccountData(YElectricAccountBean lastAccNum) {
        // The field is set before the null check, so a null account also clears the account used
        // by the confirm dialog and the account screen.
        accountBean = lastAccNum;
        if (lastAccNum != null) {
            flAccInfo.setVisibility(View.VISIBLE);
            flElectricNum.setVisibility(View.GONE);
            // Setting can-use unlocks price selection; with a null account it is locked again and
            // price taps shake the account row instead.
            priceAdapter.setCanUsed(true);
            priceAdapter.notifyDataSetChanged();
            if (!FormatUtils.isEmptyOrNull(lastAccNum.getRemark())) {
                tvAccNumMark.setText(lastAccNum.getRemark());
            } else {
                tvAccNumMark.setText("充值户号");
            }

            tvAccNum.setText(lastAccNum.getAccountNum());
            // The region line joins the province and city values through
            // FormatUtils.joinProvinceCity.
            tvDW.setText("充值单位：" + lastAccNum.getIsp());

            String area = FormatUtils.joinProvinceCity(lastAccNum.getChargeProv(), lastAccNum.getChargeCity());

            tvArea.setText("所属地区：" + area);

        } else {
            flAccInfo.setVisibility(View.GONE);
            flElectricNum.setVisibility(View.VISIBLE);
            priceAdapter.setCanUsed(false);
            priceAdapter.notifyDataSetChanged();
        }
        updateGoChargeButton();
    }

    private void updateChargeInfo(YPhoneChargeBean phoneChargeBean) {

        // Redraws the VIP banners for the selected price. The subsidy fields are reset and read
        // again only when a price is selected; with no selection, earlier values are kept but the
        // subsidy row is hidden.
        if (phoneChargeBean == null) {
            return;
        }

        String fixAmtStr = "";
        boolean showBuTie = false;
        if (priceAdapter.getSelectedPosition() >= 0) {
            if (phoneChargeBean.getSkus() != null && phoneChargeBean.getSkus().get(priceAdapter.getSelectedPosition()) != null) {
                buTieAmount = 0;
                buTieNbCount = 0;
                YPhoneChargeSkuBean item = phoneChargeBean.getSkus().get(priceAdapter.getSelectedPosition());
                // A discount label is built only when the subsidy amount is positive; it later
                // switches on the "享优惠" phrase and the comma in the VIP banner.
                if (item.getSubsidyAmtD() > 0) {
                    fixAmtStr = "¥ " + item.getSubsidyAmt();
                }

                if (item.getShareEarn() != null) {
                    YShareEarnBean yShareEarnBean = item.getShareEarn();
                    buTieAmount = NumberParser.parseOrZero((yShareEarnBean.getBelviVanEarnAmt()));
                    buTieNbCount = NumberParser.parseOrZero(yShareEarnBean.getBelviVanNbCount());
                    showBuTie = true;
                    updateBuTieText(isVipSelected);
                }
            }

        } else {
            llBuTie.setVisibility(View.GONE);
        }

        // VIP users see the info banner only when the selected price has share-earn data; it is
        // then hidden again. Non-VIP users see the open-VIP offer instead.
        if (HWLoginManager.getInstance().isVip()) {

            flOpenVip.setVisibility(View.GONE);
            flVipInfo.setVisibility(View.VISIBLE);

            String aLevelInfo = UserLevelText.getInstance().getLevelLabel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            if (showBuTie) {
                StringBuilder content = new StringBuilder();
                content.append(aLevelInfo).append("下单");
                if (!FormatUtils.isEmptyOrNull(fixAmtStr)) {
                    content.append("享优惠 ");
                }
                StringBuilder temp = new StringBuilder();
                StringBuilder temp2 = new StringBuilder();
                StringBuilder buTieLabel = new StringBuilder();
                StringBuilder buTieNb = new StringBuilder();

                if (buTieAmount > 0 || buTieNbCount > 0) {
                    temp.append("还可得");
                }

                // 同时有补贴金额和NB时用加号连接
                String plus = buTieAmount > 0 && buTieNbCount > 0 ? " +" : "";

                // The comma separates the discount from the "还可得" phrase only when both are
                // present.
                String comma = !FormatUtils.isEmptyOrNull(fixAmtStr) && !FormatUtils.isEmptyOrNull(temp.toString()) ? "，" : "";

                // Forces the subsidy row to show for VIP users whatever the toggle state is, since
                // they do not need to buy VIP to get the subsidy.
                updateBuTieText(true);

                if (buTieAmount > 0) {
                    temp2.append(" ¥ ").append(FormatUtils.formatTwoDecimals(buTieAmount + ""));
                    buTieLabel.append("补贴");
                }
                if (buTieNbCount > 0) {
                    buTieNb.append(" NB " + FormatUtils.formatPreciseFloor(buTieNbCount + ""));
                }
                // Order: red discount, comma, "还可得", "补贴", red money amount, plus sign, then the
                // NB part in purple. Empty pieces add nothing except their empty font tags.
                content.append("<font color='#FF0054'>").append(fixAmtStr).append("</font>")
                        .append(comma).append(temp).append(buTieLabel)
                        .append("<font color='#FF0054'>").append(temp2).append("</font>")
                        .append(plus).append("<font color='#8400ff'>").append(buTieNb).append("</font>");

                tvShareInfo2.setText(Html.fromHtml(content.toString()));
            } else {
                flVipInfo.setVisibility(View.GONE);
            }

        } else {
            // Non-VIP users are shown what the subsidy would be with VIP; with no share-earn data
            // both values format from 0.
            String buTieYuan = "¥" + FormatUtils.formatTwoDecimals(buTieAmount + "");
            String buTieNum = "NB" + FormatUtils.formatPreciseFloor(buTieNbCount + "");

            StringBuilder content = new StringBuilder();
            YYVipPriceOpenValueBean shopOpenBean = DialogUtils.vipPrices.get(2);
            // If no VIP price is stored under key 2, the open-VIP banner and share text are left
            // as they were.
            if (shopOpenBean != null) {
                String vipPrice = FormatUtils.formatTwoDecimals(shopOpenBean.getPrice() + "");
                tvPrice.setText(FormatUtils.buildPriceSpanSp22(tvPrice.getContext(), vipPrice));

                flOpenVip.setVisibility(View.VISIBLE);
                flVipInfo.setVisibility(View.GONE);
                content.append("<font color='#FF0054'>").append(buTieYuan).append("</font>")
                        .append("<font color='#FF0054'>+</font>")
                        .append(buTieNum);
                tvShareInfo.setText(Html.fromHtml(content.toString()));
            }

            // With no price selected the open-VIP offer is hidden, even when a VIP price exists.
            if (priceAdapter.getSelectedPosition() < 0) {
                flOpenVip.setVisibility(View.GONE);
            }
        }


    }

    public static void applyPhoneChargeData(YElectricChargeActivity yElectricChargeActivity, YPhoneChargeBean phoneChargeBean) {
        yElectricChargeActivity.setPhoneChargeData(phoneChargeBean);
    }

    public static void applyAccountData(YElectricChargeActivity yElectricChargeActivity, YElectricAccountBean accountData) {
        yElectricChargeActivity.setAccountData(accountData);
    }

    private void updateChargeTip() {
        // The tip body and the collapse control are shown or hidden together.
        if (tipExpanded) {
            llChargeTip.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
        } else {
            llChargeTip.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
        }
    }

    /**
     * The two requests run on their own, and their responses can arrive in either order.
     */
    private void requestAllData() {
        requestChargeInfo();
        requestAccountInfo();
    }
}
