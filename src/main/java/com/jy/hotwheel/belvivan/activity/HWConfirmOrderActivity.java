/*
 * Runs an order-confirmation page for one product SKU: it shows price, freight, coupon, subsidy
 * and gold-bean figures, lets the user change the quantity and the delivery or pickup address, and
 * submits the order through HWConfirmOrderViewModel. Address state takes one of two modes: a
 * YSelectedAddressBean in selectedAddress once selectedAddressLive emits, or, while that stays
 * null, an HWAddressModel held as the tag of mReceiverLl. submitOrder, onActivityResult,
 * handleBack and handleCalculate each branch on that mode. Count changes, a received coupon, a new
 * SKU, an address pick in selected-address mode and VIP toggling all end in refreshOrderPrice,
 * which runs handleCalculate for freight before filling the labels, refreshShareEarnView and
 * updateTotalLabel. Observers registered in onViewModelReady react to created orders and pay data,
 * start WeChat or BaoFu pay, and leave the page on success.
 */
package com.jy.hotwheel.belvivan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.common.HWRoundImageView;
import com.jy.hotwheel.common.dialog.YOrderDetailLeaveDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.interfaces.YYYOpenVipGuideListener;
import com.jy.hotwheel.common.model.YYVipPriceOpenValueBean;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.belvivan.interfaces.YConfirmOrderListener;
import com.jy.hotwheel.belvivan.interfaces.YYYChooseOpenVipListener;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.model.HWBelviVanOrderCreate;
import com.jy.hotwheel.belvivan.model.YOpenVipShengBean;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.model.YYPickAddressBean;
import com.jy.hotwheel.belvivan.viewmodel.HWConfirmOrderViewModel;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.BaoFuPayManager;
import app.request.SingletonLoader;
import app.belvivan.view.OpenVipView;
import app.sellout.dialog.SellOutDialogManager;
import app.stats.BuriedTracker;
import app.common.DialogUtils;
import app.common.NumberParser;
import app.common.Navigator;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener interfaces let the leave dialog, the buy-failed dialog, the open-VIP view and the
 * BaoFu pay manager call back into this page; each callback ends in submitOrder, a reprice, a pay
 * query or a page change.
 */
public class HWConfirmOrderActivity extends HWBaseLifeCycleActivity<HWConfirmOrderViewModel> implements
        HWBuyVipFailedDialog.OnBuyFailedDialogListenner, YYYChooseOpenVipListener, YYYOpenVipGuideListener,
        YConfirmOrderListener,
        YDialogPayListener {


    @Override
    public void goBaoFuBindSuccess() {
    }

    @Override
    public void goBaoPayFailed() {

    }

    /**
     * Called by BaoFu pay, since needPayLive's observer passes this activity as the listener; it
     * opens the success page with the order the view model created and finishes, so back does not
     * land on a paid order.
     */
    @Override
    public void goBaoFuPaySuccess() {
        //支付成功跳转
        Navigator.getInstance().openGbPaySuccess(this, viewModel.getOrderCreate());
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The view model keeps the parsed launch extras; this page reads them back only through
        // the view model's LiveData fields and flags.
        viewModel.readIntentExtras(intent);
    }

    /**
     * The flag must be cleared before onBackPressed, or handleBack would show the leave
     * dialog again.
     */
    @Override
    public void onConfirmClick() {
        shouldConfirmLeave = false;
        onBackPressed();

    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("确认订单");
        // skuLive must hold a value after publishData, because the next line dereferences it
        // without a null check.
        viewModel.publishData();
        // currentOrderId holds the SKU id and is sent with every tracking event on this page.
        currentOrderId = viewModel.skuLive.getValue().getId();
        BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_Show", currentOrderId);
    }

    public static String freeKey = "KEY_IS_FREE";
    public static String monthKey = "KEY_IS_MONTH";

    @Override
    public void onCancelClick() {
        // Cancelling the VIP prompt still submits the order, with vipFlag as it stands.
        submitOrder();
    }

    @Override
    public void onOpenVipClick() {
        // Opening VIP from the prompt submits as well; vipFlag was already set through
        // onVipSelected.
        submitOrder();
    }

    @Override
    public void onVipDeselected() {
        // isOpenVip makes refreshOrderPrice use the non-VIP final price and decides VIP free
        // freight; vipFlag 0 is what the create-order calls receive.
        isOpenVip = false;
        vipFlag = 0;
        refreshOrderPrice();
    }

    @Override
    public boolean handleBack() {
        // While shouldConfirmLeave is true, back shows the leave dialog and returns false, so the
        // page stays open; the dialog's confirm path clears the flag.
        if (shouldConfirmLeave) {
            // hasGb is true when the SKU's per-unit gold-bean amount parses above zero, and it is
            // passed to the dialog together with the remaining stock.
            boolean hasGb = NumberParser.parseOrZero(viewModel.skuLive.getValue().getLorleVelAmount()) > 0;
            leaveDialog = new YOrderDetailLeaveDialog(this, hasGb, viewModel.skuLive.getValue().getSurplusStock());
            leaveDialog.show(getSupportFragmentManager(), "yOrderDetailLeaveDialog");
            return false;
        } else {
            // Leaving hands the current address back with result code 200: the selected-address
            // bean under SELECTED_RESULT_KEY, or in default mode the tagged HWAddressModel under
            // resultKey, which is null when no address was chosen.
            if (selectedAddress != null) {
                Intent intent = getIntent();
                intent.putExtra(HWAddressManageActivity.SELECTED_RESULT_KEY, selectedAddress);
                setResult(resultCodeOk, intent);
            } else {
                Intent intent = getIntent();
                intent.putExtra(resultKey, (HWAddressModel) mReceiverLl.getTag());
                setResult(resultCodeOk, intent);
            }
            return super.handleBack();
        }
    }

    /**
     * These are the pickup points from the product detail. The detail observer sets them, and
     * openAddressManage passes them on as an ArrayList extra.
     */
    private List<YYPickAddressBean> pickAddresses;
    @Override
    public void goWxPay(YPayChannelBean channelBean) {
        // With a pay channel the view model queries that channel's order id; without one it
        // queries the order it created itself.
        if (channelBean != null) {
            viewModel.queryOrder(channelBean.getOid());
        } else {
            viewModel.queryCurrentOrder();
        }

    }
    @Override
    public void onCloseGuide() {
        payPresenter.selectVip();
    }
    /**
     * Styles the two delivery tabs so only one looks active. The chosen tab gets white text on the
     * purple drawable, and the other gets grey text on a light grey background. Only the look
     * changes; the choice itself lives in selectedAddress.
     */
    public void updateDeliveryTabs(boolean isSelfPick) {
        if (isSelfPick) {
            tvBtnZiTi.setTextColor(Color.WHITE);
            tvBtnZiTi.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
            tvBtnYouJi.setTextColor(Color.parseColor("#666666"));
            tvBtnYouJi.setBackgroundResource(R.color.grey_f0f0f0);
        } else {
            tvBtnZiTi.setTextColor(Color.parseColor("#666666"));
            tvBtnZiTi.setBackgroundResource(R.color.grey_f0f0f0);
            tvBtnYouJi.setTextColor(Color.WHITE);
            tvBtnYouJi.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
        }
    }

    /**
     * Adds up every saving shown to the user: waived freight, subsidy, the gifted VIP value, the
     * chosen coupon and gold beans. Example: freight 8 waived, subsidy 3, no gift, coupon 5 and no
     * beans give 16, shown as "¥ 16.00" with the tip visible. A total of 0 or less blanks the
     * label and hides the tip. The two-decimal string is returned.
     */
    public String updateTotalLabel() {
        double totalAllDouble = freightAmount + subsidyAmount + giveVipPrice + extraDiscount + lorleVelAmount;
        String totalAllStr = FormatUtils.formatTwoDecimals("" + (totalAllDouble));
        if (totalAllDouble <= 0) {
            tvJsLessPrice.setText("");
            tvJsLessPriceTip.setVisibility(View.GONE);
        } else {
            tvJsLessPrice.setText("¥ " + totalAllStr);
            tvJsLessPriceTip.setVisibility(View.VISIBLE);
        }
        // The gold-bean line in the savings block appears only when this order spends beans.
        if (lorleVelAmount > 0) {
            llLiJianJinDou.setVisibility(View.VISIBLE);
            tvJsLessPriceBottom.setText(FormatUtils.formatTwoDecimals("" + lorleVelAmount));
        } else {
            llLiJianJinDou.setVisibility(View.GONE);
        }
        return totalAllStr;
    }


    @Override
    public void onVipSelected() {
        // Mirror of onVipDeselected: vipFlag 1 goes to the create-order calls, and isOpenVip makes
        // refreshOrderPrice use the VIP final price and waive freight.
        BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_OpenVIP", currentOrderId);
        isOpenVip = true;
        vipFlag = 1;
        refreshOrderPrice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address manager's pick request is handled. RESULT_OK carries a new address, and
        // RESULT_CODE_NO_ADDRESS clears the default-mode address.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                // In selected-address mode the returned bean replaces selectedAddress as a whole,
                // before any check on it.
                if (selectedAddress != null) {
                    selectedAddress = data.getParcelableExtra(HWAddressManageActivity.SELECTED_RESULT_KEY);
                    if (selectedAddress != null) {
                        // A bean that asks for pickup but has no pickup point keeps the old labels
                        // and skips the reprice, though selectedAddress already holds the new
                        // bean.
                        if (selectedAddress.isSelectedZiTi() && selectedAddress.getYyPickAddressBean() == null) {
                            return;
                        }
                        if (selectedAddress.isOnlyZiTi() && selectedAddress.getYyPickAddressBean() == null) {
                            return;
                        }
                        mAddAddressTv.setVisibility(View.GONE);
                        llSelectedAddress.setVisibility(View.VISIBLE);
                        mAddressTv.setVisibility(View.VISIBLE);
                        ivRightIconAddAddress.setVisibility(View.GONE);
                        // Pickup-only products show the pickup icon and hide the llZiTiTitle tab
                        // row, since there is nothing to switch between.
                        if (selectedAddress.isOnlyZiTi()) {
                            tvZiTiIcon.setVisibility(View.VISIBLE);
                            llZiTiTitle.setVisibility(View.GONE);
                            mReceiverTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickName());
                            mAddressTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickAddress());
                        } else {
                            // The tab row appears only when pickup is offered alongside delivery.
                            if (selectedAddress.isHasZiTi()) {
                                llZiTiTitle.setVisibility(View.VISIBLE);
                            } else {
                                llZiTiTitle.setVisibility(View.GONE);
                            }
                            if (selectedAddress.isSelectedZiTi() && selectedAddress.getYyPickAddressBean() != null) {
                                //全部自提
                                mReceiverTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickName());
                                mAddressTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickAddress());
                                updateDeliveryTabs(true);
                            } else if (!selectedAddress.isSelectedZiTi() && selectedAddress.getHwAddressModel() != null) {
                                HWAddressModel hwAddressModel = selectedAddress.getHwAddressModel();
                                mReceiverTv.setText(hwAddressModel.getReceiver() + " " + FormatUtils.maskPhoneNumber(hwAddressModel.getPhone()));
                                mAddressTv.setText(hwAddressModel.getProvince() + " " + hwAddressModel.getCity() + " " + hwAddressModel.getVillage() + " " + hwAddressModel.getDetail());
                                updateDeliveryTabs(false);
                            } else {
                                //显示添加收获地址
                                ivRightIconAddAddress.setVisibility(View.VISIBLE);
                                // Neither a pickup point nor a delivery address is usable, so the
                                // add prompt comes back.
                                mAddAddressTv.setVisibility(View.VISIBLE);
                                llSelectedAddress.setVisibility(View.GONE);
                            }
                        }
                        // The reprice is needed because handleCalculate drops freight for pickup
                        // and restores it for delivery.
                        refreshOrderPrice();
                    } else {
                        //显示添加收获地址
                        mAddAddressTv.setVisibility(View.VISIBLE);
                        // selectedAddress is null from here on, so later calls run in
                        // default-address mode.
                        llSelectedAddress.setVisibility(View.GONE);
                    }
                } else {
                    // Default-address mode stores the picked address in the tag, which submitOrder
                    // and handleBack read. This branch does not recompute the price.
                    HWAddressModel addressModel = (HWAddressModel) data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);

                    if (addressModel != null) {
                        mAddAddressTv.setVisibility(View.GONE);
                        mReceiverLl.setVisibility(View.VISIBLE);
                        mReceiverLl.setTag(addressModel);
                        mReceiverTv.setText(addressModel.getReceiver() + " " + FormatUtils.maskPhoneNumber(addressModel.getPhone()));
                        mAddressTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
                    }
                }
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                // Clearing the tag makes submitOrder ask for an address, and makes handleBack
                // return null under resultKey.
                mAddAddressTv.setVisibility(View.VISIBLE);
                mReceiverLl.setVisibility(View.GONE);
                mReceiverLl.setTag(null);
            }
        }
    }

    /**
     * Shared entry for count changes, a received coupon and a new SKU: it hides the subsidy-source
     * tip, then reprices.
     */
    private void onCountChanged() {
        mSubsidyTipTv.setVisibility(View.GONE);

        refreshOrderPrice();
    }

    public static final String resultKey = "result";
    /**
     * The couponResult observer puts "refresh" under this key on the launch intent, which
     * handleBack later passes to setResult.
     */
    public static final String resultCouponKey = "result_coupon";

    /**
     * Null until selectedAddressLive emits; whether it is null picks the address mode for the
     * whole page.
     */
    public YSelectedAddressBean selectedAddress = null;
    public static int addressRequestCode = 2000;
    public static String addressKey = "address";
    public static String addressSelectedKey = "address_selected";
    public static String skuKey = "sku";
    public static String productKey = "product";

    public static String healthKey = "isHealth";

    /**
     * The original price of the VIP level gifted with this product, taken from
     * DialogUtils.vipPriceMap, or 0 when nothing is gifted. It counts as a saving in
     * updateTotalLabel, and any value above 0 hides the open-VIP view.
     */
    private double giveVipPrice = 0;

    /**
     * handleBack returns this code in both address modes; it is not Activity.RESULT_OK, which is
     * -1.
     */
    public static final int resultCodeOk = 200;

    /**
     * Passes the selected-address bean (null in default mode) and the pickup points, then waits
     * for REQUEST_CODE_PICK in onActivityResult.
     */
    private void openAddressManage() {
        Intent intent = new Intent(this, HWAddressManageActivity.class);
        intent.putExtra("key_selected_address", selectedAddress);
        intent.putParcelableArrayListExtra("ziti_address", (ArrayList<? extends Parcelable>) pickAddresses);
        startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);

    }

    /**
     * Creates the order in whichever address mode is active. Selected-address mode makes a pickup
     * order when pickup is chosen with a point, and otherwise a delivery order. Default mode uses
     * the tagged address and picks a month-get, free-get or normal order. Each paid path sends the
     * count text, coupon id, pay amount, vipFlag and lorleVelAmount.
     */
    private void submitOrder() {
        if (selectedAddress != null) {
            String actualTvText = mActualTv.getText().toString();

            String subTotal = "" + actualTvText;
            String actualSum = "0";
            // The pay amount is read back from the mActualTv label instead of being recomputed.
            // Its first character is the ￥ sign from buildPriceSpan, so "￥23.50" gives "23.50". An
            // empty label makes substring throw, and the amount stays "0".
            try {
                actualSum = subTotal.substring(1);
            } catch (Exception e) {
            }
            // The coupon chosen goes with the order, as in default-address mode.
            String couponId = couponChosen() ? viewModel.detailLive.getValue().getCanUseCoupon().getId() : null;
            // Pickup needs both the choice and a point. Otherwise the delivery branch runs, which
            // toasts for a missing store or address.
            if (selectedAddress.isSelectedZiTi() && selectedAddress.getYyPickAddressBean() != null) {
                if (canSubmit()) {
                    viewModel.createPickOrder(
                            mCountTv.getText().toString(),
                            couponId, actualSum,
                            selectedAddress.getYyPickAddressBean().getId(),
                            vipFlag, lorleVelAmount);
                }
            } else {
                HWAddressModel hwAddressModel = selectedAddress.getHwAddressModel();
                if (hwAddressModel != null) {
                    if (canSubmit()) {
                        viewModel.createOrder(hwAddressModel, mCountTv.getText().toString(), couponId, actualSum, vipFlag, lorleVelAmount);
                    }
                } else {
                    // Pickup-only products ask for a store, others for an address.
                    if (selectedAddress.isOnlyZiTi()) {
                        ToastUtils.show("请选择自提门店");
                    } else {
                        ToastUtils.show("请选择地址");
                    }
                }
            }
        } else {
            HWAddressModel tag = (HWAddressModel) mReceiverLl.getTag();
            if (tag != null) {
                HWBelviVanDetail hwBelviVanDetail = viewModel.detailLive.getValue();

                String actualPriceStr = "0";
                try {
                    actualPriceStr = mActualTv.getText().toString().substring(1);
                } catch (Exception ignore) {
                }
                // Free and month-get orders send no coupon and a pay amount of "0", and they pass
                // no vipFlag or beans. They also set the VIP fragment's needRefreshVip flag.
                if (viewModel.isFreeGet()) {
                    YYYVipFragment.needRefreshVip = true;
                    if (viewModel.isMonthGet()) {
                        viewModel.createMonthGetOrder(tag, mCountTv.getText().toString(), null, "0");
                    } else {
                        viewModel.createFreeGetOrder(tag, mCountTv.getText().toString(), null, "0");
                    }
                } else if (couponChosen()) {
                    // The two normal paths differ only in the coupon: here it is the detail's
                    // usable coupon id, matching couponChosen.
                    if (canSubmit()) {
                        viewModel.createOrder(tag, mCountTv.getText().toString(), hwBelviVanDetail.getCanUseCoupon().getId(), actualPriceStr, vipFlag, lorleVelAmount);
                    }
                } else {
                    if (canSubmit()) {
                        viewModel.createOrder(tag, mCountTv.getText().toString(), null, actualPriceStr, vipFlag, lorleVelAmount);
                    }
                }
            } else {
                ToastUtils.show("请选择地址");
            }
        }
    }

    /**
     * ButterKnife injects these views from the layout set in onCreate. mTv shows the per-unit
     * origin price, and mActualTv shows the pay amount that submitOrder and refreshShareEarnView
     * parse back.
     */
    @BindView(R.id.riv_order)
    public HWRoundImageView mProductRiv;
    @BindView(R.id.tv_productname)
    public TextView mProductNameTv;
    @BindView(R.id.tv_origin_price)
    public TextView mTv;
    @BindView(R.id.tv_count)
    public TextView mCountTv;
    @BindView(R.id.tv_minus)
    public TextView mMinusTv;
    @BindView(R.id.tv_add)
    public TextView mAddTv;
    @BindView(R.id.tv_address)
    public TextView mAddressTv;
    @BindView(R.id.ll_receiver)
    public LinearLayout mReceiverLl;
    @BindView(R.id.tv_add_address)
    public TextView mAddAddressTv;
    @BindView(R.id.tv_receiver)
    public TextView mReceiverTv;
    @BindView(R.id.tv_transport)
    public TextView mTransportTv;
    @BindView(R.id.tv_sum_result)
    public TextView mSumResultTv;
    @BindView(R.id.fl_coupon)
    public FrameLayout mCouponFl;
    @BindView(R.id.tv_coupon)
    public TextView mCouponTv;
    @BindView(R.id.tv_actual_price)
    public TextView mActualTv;
    @BindView(R.id.tv_pay)
    public TextView tvPay;

    @BindView(R.id.flOpenVip)
    public FrameLayout flOpenVip;

    @BindView(R.id.tv_subsidy_tip)//补贴来源
    public TextView mSubsidyTipTv;

    @BindView(R.id.tv_total)
    public TextView mTotalTv;

    @BindView(R.id.tv_origin_price_old)
    public TextView tvPriceOld;

    @BindView(R.id.tv_transport_old)
    public TextView tvTransPortOld;

    @BindView(R.id.tv_total_old)
    public TextView tvTotalOld;

    @BindView(R.id.tvJsLessPrice)
    public TextView tvJsLessPrice;

    @BindView(R.id.tv_has_chosen)//已选
    public TextView mHasChosenTv;
    @BindView(R.id.tv_success_can_get)
    public TextView mSuccessCanGetTv;

    @BindView(R.id.tvConsumePrice)
    public TextView tvConsumePrice;

    @BindView(R.id.flConsumePrice)
    public FrameLayout flConsumePrice;

    @BindView(R.id.flGBPrice)
    public FrameLayout flGBPrice;

    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;

    @BindView(R.id.tvCurrentCanUseGb)
    public TextView tvCurrentCanUseGb;

    @BindView(R.id.llLiJianJinDou)
    public LinearLayout llLiJianJinDou;

    @BindView(R.id.tvJsLessPriceBottom)
    public TextView tvJsLessPriceBottom;

    @BindView(R.id.tvOpenPriceCheckout)
    public TextView tvOpenPriceCheckout;

    @BindView(R.id.flOpenVipCheckOut)
    public FrameLayout flOpenVipCheckOut;

    @BindView(R.id.flGive)
    public FrameLayout flGive;

    @BindView(R.id.flGiveDr)
    public FrameLayout flGiveDr;

    @BindView(R.id.flFreight)
    public FrameLayout flFreight;

    @BindView(R.id.tvFreightTitle)
    public TextView tvFreightTitle;

    @BindView(R.id.tvGiveVipName)
    public TextView tvGiveVipName;

    @BindView(R.id.tvVipWorth)
    public TextView tvVipWorth;

    @BindView(R.id.tvGivePriceValue)
    public TextView tvGivePriceValue;

    // 社区多编号 添加的地址栏
    @BindView(R.id.ivRightIconAddAddress)
    public ImageView ivRightIconAddAddress;

    @BindView(R.id.tvZiTiIcon)
    public ImageView tvZiTiIcon;

    @BindView(R.id.llSelectedAddress)
    public LinearLayout llSelectedAddress;

    @BindView(R.id.tvBtnZiTi)
    public TextView tvBtnZiTi;

    @BindView(R.id.tvBtnYouJi)
    public TextView tvBtnYouJi;

    @BindView(R.id.llZiTiTitle)
    public LinearLayout llZiTiTitle;


    //赠送图标
    @BindView(R.id.ivIconShengJi)
    public ImageView ivIconShengJi;
    //升级会员文本显示
    @BindView(R.id.tvTipShengJi)
    public TextView tvTipShengJi;

    //升级会员文本显示
    @BindView(R.id.tvtvTipShengJiDesc)
    public TextView tvtvTipShengJiDesc;

    @BindView(R.id.tvJsLessPriceTip)
    public TextView tvJsLessPriceTip;
    @BindView(R.id.tvVipCut)
    public TextView tvVipCut;
    @BindView(R.id.llReturnModel)
    public FrameLayout llReturnModel;
    @BindView(R.id.llReturnShareEarn)
    public LinearLayout llReturnShareEarn;


    @BindView(R.id.llJsReturnNbHealth)
    public LinearLayout llJsReturnNbHealth;

    @BindView(R.id.llJsReturnHealthAmt)
    public LinearLayout llJsReturnHealthAmt;

    @BindView(R.id.tvJsReturnNBHealth)
    public TextView tvJsReturnNBHealth;
    @BindView(R.id.tvJsReturnHealthAmt)
    public TextView tvJsReturnHealthAmt;

    /**
     * This app id goes to WXAPIFactory in the payInfo observer, while each PayReq carries the app
     * id from the server's pay info.
     */
    private static final String BAOFU_WX_APPID = "YOUR_WECHAT_APP_ID";


    /**
     * The chosen coupon's amount, set in refreshOrderPrice, is subtracted from the pay amount and
     * counted as a saving.
     */
    private double extraDiscount = 0;

    /** A received coupon shows in the coupon row (not the offer to receive one): the order uses it. */
    private boolean couponChosen() {
        return mCouponFl.getVisibility() == View.VISIBLE && !"立即领取".equals(mCouponTv.getText().toString());
    }

    //计算补贴
    private double subsidyAmount = 0;

    //计算运费
    private double freightAmount = 0;


    //金豆
    private double lorleVelAmount = 0;
    //实际需要付款的运费价格
    private double realYunfei = 0;

    //真实计算的运费
    private double trueYunfei = 0;

    //是否是vip 运费，付费的vip , 领取的vip
    private boolean isVipYunFei = false;

    /**
     * Set in refreshOrderPrice from the detail's postOrNot == 1; handleCalculate then shows
     * freight as free for a limited time.
     */
    private boolean isPostOrNot = false;
    private boolean isPaying = false;
    private boolean isVip = false;
    /**
     * Holds the VIP savings figures, rewritten on each refreshOrderPrice: the subsidy total, the
     * freight and their sum, each formatted with grouping and two decimals.
     */
    public YOpenVipShengBean vipShengBean = new YOpenVipShengBean();
    public YOrderDetailLeaveDialog leaveDialog;
    /**
     * Built hidden in onCreate. Each refreshOrderPrice either hides it or binds the VIP price, and
     * then pushes the count and totals to it.
     */
    public OpenVipView payPresenter;

    /**
     * Splits the SKU's postCost into three figures: freightAmount is waived freight counted as a
     * saving, realYunfei is freight added to the pay amount, and trueYunfei feeds the VIP savings.
     * VIP freight shows ¥ 0 and sets freightAmount and trueYunfei to the cost. Time-limited free
     * post shows ¥ 0 with freightAmount at the cost. Otherwise realYunfei and trueYunfei hold the
     * cost and freightAmount is 0; postCost "8" gives realYunfei 8. Pickup zeroes all three.
     */
    private void handleCalculate(HWBelviVanDetail.ProductSkuVosBean detail) {

        double exYunFei = NumberParser.parseOrZero(detail.getPostCost());
        freightAmount = exYunFei;

        // The struck-through old freight shows the listed cost, and it is blanked only when
        // freight is actually charged.
        tvTransPortOld.setText("¥ " + detail.getPostCost());
        realYunfei = 0;


        //运费处理
        if (isVipYunFei) {
            tvFreightTitle.setText("运费（VIP专享）");
            //说明拉取的运费是免费专享，普通用户拉取就是运费，VIP用户 就是0
            mTransportTv.setText("¥ 0");
            trueYunfei = exYunFei;
        } else if (isPostOrNot) {
            tvFreightTitle.setText("运费（限时专享）");

            //无论普通还是VIP 都是0 元
            mTransportTv.setText("¥ 0");
        } else {

            tvFreightTitle.setText("运费");
            //运费拉取了，但是不免费，要拉取实际的运费值
            tvTransPortOld.setText("");

            mTransportTv.setText("¥ " + detail.getPostCost());
            realYunfei = exYunFei;
            trueYunfei = exYunFei;
            freightAmount = 0;
        }
        //自提时不需要运费
        if (selectedAddress != null && (selectedAddress.isSelectedZiTi() || selectedAddress.isOnlyZiTi())) {
            // Pickup overrides every branch above, so no freight is charged, saved or counted, and
            // the freight row hides.
            freightAmount = 0;
            realYunfei = 0;
            trueYunfei = 0;
            flFreight.setVisibility(View.GONE);
        } else {
            flFreight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Puts a fullwidth yen sign in front and sizes three parts from dimension resources: size1 for
     * the sign, size2 for the integer digits, and size3 from the decimal point to the end.
     * Example: prefix "23.50" gives "￥23.50", with size1 on index 0, size2 on 1 to 3 and size3 on
     * 3 to 6. Without a '.', size2 covers everything after the sign.
     */
    private SpannableString buildPriceSpan(String prefix, int size1, int size2, int size3) {
        SpannableString spannableString = new SpannableString("\uffe5" + prefix);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(size1))),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {

            spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(size2))), 1, spannableString.toString().indexOf('.'),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(size3))), spannableString.toString().indexOf('.'), spannableString.toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(size2))), 1, spannableString.toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    //刷新分享赚字段
    private void refreshShareEarnView() {
        // Sets the pay button label and the share-earn block from the pay amount already written
        // to mActualTv, so it must run after refreshOrderPrice sets that label. An amount above 0
        // reads "立即支付", otherwise "立即兑换". Free-get replaces the prices with zeros, VIPs see the
        // share-earn figures, and everyone else has the block hidden.
        llReturnModel.setVisibility(View.VISIBLE);

        llJsReturnNbHealth.setVisibility(View.GONE);
        llJsReturnHealthAmt.setVisibility(View.GONE);


        mAddTv.setEnabled(true);
        String actualTvText = mActualTv.getText().toString();


        String actualSum = "0";
        try {
            actualSum = actualTvText.substring(1);
        } catch (Exception ignore) {
        }


        //实付款大于0 设置为立即支付否则 设置为立即兑换
        if (NumberParser.parseOrZero(actualSum) > 0) {
            tvPay.setText("立即支付");
        } else {
            tvPay.setText("立即兑换");
        }


        // Free-get overwrites the prices refreshOrderPrice just wrote, leaving "￥0" for the pay
        // amount, and disables adding items.
        if (viewModel.isFreeGet()) {
            mAddTv.setEnabled(false);
            llReturnModel.setVisibility(View.GONE);
            tvPay.setText("确认领取");

            mTotalTv.setText("￥0");
            mTv.setText(buildPriceSpan("0", R.dimen.dp_12, R.dimen.dp_19, R.dimen.dp_13));
            mSumResultTv.setText("0");
            mActualTv.setText(buildPriceSpan("0", R.dimen.dp_15, R.dimen.dp_25, R.dimen.dp_16));

        } else if (HWLoginManager.getInstance().isVip()) {
            llJsReturnNbHealth.setVisibility(View.VISIBLE);
            llJsReturnHealthAmt.setVisibility(View.VISIBLE);
            HWBelviVanDetail productDetailModel = viewModel.detailLive.getValue();
            HWBelviVanDetail.ProductSkuVosBean healthBean = viewModel.skuLive.getValue();

            double shareEarnNbCount = NumberParser.parseOrZero(healthBean.getShareEarn().getBelviVanNbCount());
            double shareEarnAmount = NumberParser.parseOrZero(healthBean.getShareEarn().getBelviVanEarnAmt());

            boolean hasShare = shareEarnNbCount > 0 || shareEarnAmount > 0;
            // cou comes from the count label, which must hold a plain integer. Both share-earn
            // figures are per unit, so 1.5 cash per unit at count 3 shows ¥4.50.
            int cou = Integer.parseInt(mCountTv.getText().toString());
            tvJsReturnNBHealth.setText("NB " + FormatUtils.formatPreciseFloor("" + shareEarnNbCount * cou));
            tvJsReturnHealthAmt.setText("\u00A5" + FormatUtils.formatTwoDecimals("" + shareEarnAmount * cou));


            // With no share earnings, a healthyAmount of 1 hides the whole return block; otherwise
            // only its rows and the share-earn section hide. Each row also hides on its own when
            // its figure is 0 or less.
            if (productDetailModel.getHealthyAmount() == 1 && !hasShare) {
                llReturnModel.setVisibility(View.GONE);
            } else if (!hasShare) {
                llJsReturnNbHealth.setVisibility(View.GONE);
                llJsReturnHealthAmt.setVisibility(View.GONE);

            }
            if (!hasShare) {
                llReturnShareEarn.setVisibility(View.GONE);
            }
            if (shareEarnNbCount <= 0) {
                llJsReturnNbHealth.setVisibility(View.GONE);

            }
            if (shareEarnAmount <= 0) {
                llJsReturnHealthAmt.setVisibility(View.GONE);
            }


        } else {
            llReturnModel.setVisibility(View.GONE);

        }


    }


    /**
     * True while the user has ticked VIP on this page. It brings the VIP final price and free
     * freight.
     */
    private boolean isOpenVip = false;

    /**
     * The 0 or 1 form of isOpenVip that the create-order calls receive.
     */
    private int vipFlag = 0;
    /**
     * Recomputes the price labels for the current count, SKU, coupon and VIP choice. The order
     * matters: freight flags, then handleCalculate, then the pay amount and mActualTv, which
     * refreshShareEarnView reads, then updateTotalLabel. Example: final price 20, count 2, charged
     * freight 8 and coupon 5 give 20 × 2 + 8 − 5 = 43, shown as ￥43.00.
     */
    private void refreshOrderPrice() {
        // Either a VIP account or a ticked VIP on this page brings VIP free freight.
        isVipYunFei = HWLoginManager.getInstance().getUserDetail().isVip() || isOpenVip;
        isPostOrNot = viewModel.detailLive.getValue().getPostOrNot() == 1;
        HWBelviVanDetail.ProductSkuVosBean healthBean = viewModel.skuLive.getValue();
        HWBelviVanDetail mMallDetail = viewModel.detailLive.getValue();
        handleCalculate(healthBean);

        //线上购买商品数量
        int cou = Integer.parseInt(mCountTv.getText().toString());

        // The unit price comes from vipFinalPrice only when isOpenVip is set, and from finalPrice
        // otherwise.
        double productPriceValue = NumberParser.parseOrZero(isOpenVip ? healthBean.getVipFinalPrice() : healthBean.getFinalPrice());

        //商品购买价格
        double proPrice = (productPriceValue) * cou;

        // The coupon chosen (the one submitOrder sends) comes off the pay amount and counts as a saving.
        extraDiscount = couponChosen() ? NumberParser.parseOrZero(mMallDetail.getCanUseCoupon().getAmount()) : 0;
        //实际总支付的金额
        String productAllPayValue = FormatUtils.formatTwoDecimals("" + (proPrice + realYunfei - extraDiscount));
        String vipPriceString = viewModel.detailLive.getValue().getVipPrice();//购买vip价格显示
        flOpenVipCheckOut.setVisibility(View.GONE);


        // Both are per-unit figures scaled by the count, so a subsidy of 1.5 at count 3 gives 4.5.
        subsidyAmount = NumberParser.parseOrZero(healthBean.getSubsidyAmt()) * cou;
        lorleVelAmount = NumberParser.parseOrZero(healthBean.getLorleVelAmount()) * cou;
        if (lorleVelAmount > 0) {
            flGBPrice.setVisibility(View.VISIBLE);
            tvProductPriceBean.setText(FormatUtils.formatTwoDecimals("" + lorleVelAmount));
            // Shows the bean balance from the detail next to the amount this order spends.
            tvCurrentCanUseGb.setText("当前可用" + FormatUtils.formatTwoDecimals(viewModel.detailLive.getValue().getLorleVelAvailableBalance()));
        } else {
            flGBPrice.setVisibility(View.GONE);
        }

        mSumResultTv.setText(FormatUtils.buildPriceSpanSp26(getApplicationContext(), productAllPayValue));


        mActualTv.setText(buildPriceSpan(FormatUtils.formatTwoDecimals(productAllPayValue), R.dimen.dp_15, R.dimen.dp_25, R.dimen.dp_16));

        //刷新分享赚
        refreshShareEarnView();

        // This runs after subsidyAmount and lorleVelAmount are updated for the current count, so
        // the savings label matches them.
        String s = updateTotalLabel();

        // The origin-price totals are for display only: onCreate strikes them through, and they
        // never enter the pay amount.
        double proPriceOld = (NumberParser.parseOrZero(healthBean.getOriginPrice())) * cou;
        //售卖价格原价
        mTv.setText(buildPriceSpan(FormatUtils.formatTwoDecimals(healthBean.getOriginPrice()), R.dimen.dp_12, R.dimen.dp_19, R.dimen.dp_13));
        tvPriceOld.setText("￥" + (healthBean.getOriginPrice()));
        tvTotalOld.setText("￥" + FormatUtils.formatTwoDecimals("" + proPriceOld));

        //售卖价格显示(原价)
        mTotalTv.setText("￥" + FormatUtils.formatTwoDecimals("" + proPriceOld));

        //添加补贴
        tvConsumePrice.setText("-￥" + FormatUtils.formatTwoDecimals("" + (subsidyAmount)));

        tvVipCut.setText("-￥" + FormatUtils.formatTwoDecimals("" + (subsidyAmount)));

        flConsumePrice.setVisibility(View.VISIBLE);
        // Free-get blanks the struck-through and savings labels written above and hides the
        // subsidy row.
        if (viewModel.isFreeGet()) {

            tvPriceOld.setText("");
            tvTotalOld.setText("");
            tvTransPortOld.setText("");
            tvJsLessPrice.setText("");
            tvJsLessPriceBottom.setText("");

            tvJsLessPriceTip.setVisibility(View.GONE);
            flConsumePrice.setVisibility(View.GONE);

        }

        if (subsidyAmount <= 0) {

            flConsumePrice.setVisibility(View.GONE);
        }

        //计算底部大标题的 价格和标题显示

        double allFreight = trueYunfei + (NumberParser.parseOrZero(healthBean.getTotalSubsidyAmt()) * cou);


        // trueYunfei plus the total subsidy times the count, so freight 8 plus a subsidy of 2 at
        // count 3 gives 14. This sum becomes the VIP-savings figure in vipShengBean and in the
        // open-VIP view.
        String allFreightStr = FormatUtils.formatGroupedTwoDecimals("" + allFreight);
        vipShengBean.setVipBuTie(FormatUtils.formatGroupedTwoDecimals("" + (NumberParser.parseOrZero(healthBean.getTotalSubsidyAmt()) * cou)));
        vipShengBean.setYouFeiSheng(FormatUtils.formatGroupedTwoDecimals("" + trueYunfei));
        vipShengBean.setVipSheng(allFreightStr);

        //当前不是vip和定制vip环境的显示开通视图
        if (payPresenter != null) {
            // The open-VIP offer hides when a VIP level is gifted or the account is already VIP;
            // otherwise it gets the VIP price and whether healthyAmount is 0.
            if (giveVipPrice > 0 || HWLoginManager.getInstance().getUserDetail().isVip()) {
                payPresenter.hide();
            } else {
                payPresenter.bindVipPrice(viewModel.detailLive.getValue().getHealthyAmount() == 0, viewModel.detailLive.getValue().getVipPrice());
            }
        }
        // Gets the count, the savings string and the product total on every reprice.
        payPresenter.updatePrice(cou, allFreightStr, proPrice);

    }

    /**
     * The first three cases fall through: each delivery tab and the address row track their own
     * event, and all three then reach openAddressManage. The tabs don't switch delivery mode
     * themselves; the new choice arrives through onActivityResult.
     */
    @OnClick({R.id.tvBtnZiTi, R.id.tvBtnYouJi, R.id.fl_address, R.id.tv_minus, R.id.tv_add, R.id.tv_pay, R.id.tv_coupon, 2131232300})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtnYouJi:
                BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_Post", currentOrderId);
            case R.id.tvBtnZiTi:
                if (view.getId() == R.id.tvBtnZiTi) {
                    BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_SelfPick", currentOrderId);
                }

            case R.id.fl_address:
                if (view.getId() == R.id.fl_address) {


                    BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_TheArrowOfAdressClick", currentOrderId);
                }
                openAddressManage();
                break;
            case R.id.tv_coupon:
                // Only the receive offer reacts to a tap. A received coupon arrives through
                // couponResult, which reprices.
                if ("立即领取".equals(mCouponTv.getText().toString())) {
                    viewModel.queryCoupon();
                }
                break;
            case R.id.tv_minus:
                if (!viewModel.isFreeGet()) {

                    BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_MinusClick", currentOrderId);
                    // Reaching 1 or less disables minus; tv_add enables it again.
                    int count = Integer.parseInt(mCountTv.getText().toString());
                    count--;
                    mCountTv.setText("" + count);
                    if (count <= 1) {
                        mMinusTv.setEnabled(false);
                    }
                    onCountChanged();
                }
                break;
            case R.id.tv_add:
                if (!viewModel.isFreeGet()) {

                    BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_AddClick", currentOrderId);
                    int countAdd = Integer.parseInt(mCountTv.getText().toString());

                    HWBelviVanDetail.ProductSkuVosBean healthBean = viewModel.skuLive.getValue();
                    double newGb = NumberParser.parseOrZero(healthBean.getLorleVelAmount());
                    // When an item costs beans, the next count must stay within both the purchase
                    // limit and the stock, and its bean total within the balance. Example: 2 beans
                    // per unit, count 3, limit 5, stock 10 and balance 7; count 4 needs 8 beans,
                    // more than 7, so it toasts and returns. Items without a bean cost skip these
                    // checks.
                    if (newGb > 0) {
                        String t1 = healthBean.getRealNumLimit();
                        String t2 = healthBean.getSurplusStock();
                        double val1 = NumberParser.parseOrZero(t1);
                        double val2 = NumberParser.parseOrZero(t2);
                        double val3 = countAdd + 1;
                        double val4 = newGb * val3;
                        if (val3 <= val1 && val3 <= val2) {
                            if (val4 <= NumberParser.parseOrZero(viewModel.detailLive.getValue().getLorleVelAvailableBalance())) {
                                //如果金额小于 则可以添加
                            } else {
                                ToastUtils.show("金豆不足，不可继续添加，快去攒金豆啦~");
                                return;
                            }

                        } else {
                            ToastUtils.show("超过限购数量");
                            return;
                        }

                    }


                    mMinusTv.setEnabled(true);
                    countAdd++;
                    mCountTv.setText("" + countAdd);
                    onCountChanged();
                }
                break;
            case R.id.tv_pay:

                // submitOrder picks the create path from the address mode.
                BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage", "XMSelfProductOrderconfirmPage_WeChatBuyVIPButton", currentOrderId);
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Static, so every instance shares it and it outlives the activity.
     */
    public static String currentOrderId;
    /**
     * Stays true until onConfirmClick clears it, and guards handleBack.
     */
    public boolean shouldConfirmLeave = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isVip = HWLoginManager.getInstance().getUserDetail().isVip();
        isPaying = false;
        setImmersive(false);
        setContentView(R.layout.hw_activity_confirm_order);
        // setFlags replaces all paint flags with strike-through and anti-alias, so the old prices
        // show crossed out.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加中划线并抗锯齿

        tvTotalOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加中划线并抗锯齿

        tvTransPortOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加中划线并抗锯齿

        tvGivePriceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加中划线并抗锯齿

        // payPresenter is bound to the SKU and hidden here; refreshOrderPrice later decides
        // whether it shows.
        payPresenter = new OpenVipView(this, this);
        payPresenter.bindData(viewModel.skuLive.getValue(), flOpenVip);
        payPresenter.hide();
    }

    @Override
    public void onGoOnPay() {
        // BaoFu pay itself starts in the needPayLive observer, which needs a created order.
        viewModel.notifyNeedPay();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isVip = HWLoginManager.getInstance().getUserDetail().isVip();
        // A missing extra gives 1000, which is neither ERR_OK nor ERR_USER_CANCEL, so nothing
        // happens. Cancel opens the order status page for the created order and finishes, while
        // success asks the view model for the pay result.
        int intExtra = intent.getIntExtra("WXPayResult", 1000);
        Logger.error("ConfirNew", intExtra);
        if (intExtra == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (viewModel.getOrderCreate() != null) {
                Intent intentOrder = new Intent(this, HWOrderStatusActivity.class);
                intentOrder.putExtra("oid", viewModel.getOrderCreate().getOid());
                startActivity(intentOrder);
                finish();
            }
        } else if (intExtra == BaseResp.ErrCode.ERR_OK) {
            viewModel.queryPayResult();
        }
    }

    @Override
    public void onViewModelReady() {
        // A received coupon changes the label from the receive offer, so couponChosen now counts
        // it; onCountChanged then reprices with it.
        viewModel.couponResult.observe(this, new Observer<HWBelviVanDetail.CanUseCoupon>() {
            @Override
            public void onChanged(HWBelviVanDetail.CanUseCoupon new_coupon) {
                if (new_coupon != null) {
                    mCouponTv.setText("-￥" + FormatUtils.formatTwoDecimals(new_coupon.getAmount()));

                    mHasChosenTv.setVisibility(View.VISIBLE);
                    getIntent().putExtra(resultCouponKey, "refresh");

                    onCountChanged();
                }
            }
        });
        // true opens the success page and finishes; false shows the buy-failed dialog, whose
        // listener is this activity.
        viewModel.orderPaidResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    //支付成功跳转
                    Navigator.getInstance().openGbPaySuccess(HWConfirmOrderActivity.this, HWConfirmOrderActivity.this.viewModel.getOrderCreate());
                    finish();
                } else {
                    HWBuyVipFailedDialog hwBuyVipFailedDialog = new HWBuyVipFailedDialog(HWConfirmOrderActivity.this);
                    hwBuyVipFailedDialog.show(getSupportFragmentManager(), "");

                }
            }
        });
        // Free and month-get orders take no payment, so success goes straight to the order status
        // page for the new order id.
        viewModel.freeGetResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("orderdev", "领取成功" + "---oid");
                if (aBoolean) {
                    ToastUtils.show("领取成功");

                    Intent intent = new Intent(HWConfirmOrderActivity.this, HWOrderStatusActivity.class);
                    intent.putExtra("oid", HWConfirmOrderActivity.this.viewModel.getOrderCreate().getOid());
                    startActivity(intent);

                    finish();
                } else {
                    HWBuyVipFailedDialog hwBuyVipFailedDialog = new HWBuyVipFailedDialog(HWConfirmOrderActivity.this);
                    hwBuyVipFailedDialog.show(getSupportFragmentManager(), "");
                }
            }
        });

        // Builds a WeChat PayReq from the server's pay info and sends it to the WeChat app.
        // packageValue is the fixed value WeChat app pay uses, and extData marks the request as
        // coming from this page.
        viewModel.payInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo wxPayInfo) {
                IWXAPI api = WXAPIFactory.createWXAPI(HWConfirmOrderActivity.this, BAOFU_WX_APPID); //第二个参数表示微信的appid
                PayReq req = new PayReq();
                req.appId = wxPayInfo.getAppId();
                req.partnerId = wxPayInfo.getMchId();
                req.prepayId = wxPayInfo.getPack();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayInfo.getNonceStr();
                req.timeStamp = wxPayInfo.getTimeStamp();
                req.extData = "ENTRY_CONFIRM_ORDER";
                req.sign = wxPayInfo.getSign(wxPayInfo);
                api.sendReq(req);
            }
        });
        // A non-null selectedAddress switches the whole page into selected-address mode for
        // submitOrder, onActivityResult and handleBack. The bean must not be null here.
        viewModel.selectedAddressLive.observe(this, new Observer<YSelectedAddressBean>() {
            @Override
            public void onChanged(YSelectedAddressBean addressBean) {

                // Starts from the selected-address layout; the branches below bring the add prompt
                // back when the needed address or pickup point is missing.
                selectedAddress = addressBean;
                mAddAddressTv.setVisibility(View.GONE);
                ivRightIconAddAddress.setVisibility(View.GONE);
                mAddAddressTv.setText("请选择地址");

                llSelectedAddress.setVisibility(View.VISIBLE);
                tvZiTiIcon.setVisibility(View.GONE);
                mAddressTv.setVisibility(View.VISIBLE);

                if (selectedAddress.isOnlyZiTi()) {
                    //只有自提
                    llZiTiTitle.setVisibility(View.GONE);
                    // Pickup-only with no point turns the prompt into "请选择自提点" instead of showing
                    // an address line.
                    if (selectedAddress.getYyPickAddressBean() == null) {
                        mAddAddressTv.setText("请选择自提点");
                        mAddAddressTv.setVisibility(View.VISIBLE);
                        ivRightIconAddAddress.setVisibility(View.VISIBLE);
                        llSelectedAddress.setVisibility(View.GONE);
                    } else {
                        tvZiTiIcon.setVisibility(View.VISIBLE);
                        mAddAddressTv.setVisibility(View.GONE);
                        llSelectedAddress.setVisibility(View.VISIBLE);

                    }

                } else {
                    if (selectedAddress.isHasZiTi()) {
                        llZiTiTitle.setVisibility(View.VISIBLE);
                    } else {
                        llZiTiTitle.setVisibility(View.GONE);
                    }
                }
                // With pickup chosen, the point is shown, or a placeholder with the address line
                // hidden when there is no point yet; the tabs follow the same choice.
                if (selectedAddress.isSelectedZiTi()) {
                    //是否全通自提
                    if (selectedAddress.getYyPickAddressBean() == null) {
                        mReceiverTv.setText("请选择地址");
                        mAddressTv.setVisibility(View.GONE);
                    } else {
                        mReceiverTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickName());
                        mAddressTv.setText(selectedAddress.getYyPickAddressBean().getSelfPickAddress());
                    }
                    updateDeliveryTabs(true);

                } else {

                    updateDeliveryTabs(false);
                    HWAddressModel addressModel = selectedAddress.getHwAddressModel();


                    // Delivery with no address shows the add prompt.
                    if (addressModel == null) {
                        mAddAddressTv.setVisibility(View.VISIBLE);
                        llSelectedAddress.setVisibility(View.GONE);
                    } else {
                        mReceiverTv.setText(addressModel.getReceiver() + " " + FormatUtils.maskPhoneNumber(addressModel.getPhone()));
                        mAddressTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
                    }
                }
            }
        });

        // Default-address mode: null shows the add prompt and clears the tag, and a model is
        // stored as the tag that submitOrder and handleBack read.
        viewModel.defaultAddressLive.observe(this, new Observer<HWAddressModel>() {
            @Override
            public void onChanged(HWAddressModel addressModel) {
                Logger.info("handleCalculate", "addressLiveData start");
                if (addressModel == null) {
                    mAddAddressTv.setVisibility(View.VISIBLE);
                    mReceiverLl.setVisibility(View.GONE);
                    mReceiverLl.setTag(null);
                } else {
                    mAddAddressTv.setVisibility(View.GONE);
                    mReceiverLl.setVisibility(View.VISIBLE);
                    mReceiverLl.setTag(addressModel);
                    mReceiverTv.setText(addressModel.getReceiver() + " " + FormatUtils.maskPhoneNumber(addressModel.getPhone()));
                    mAddressTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
                }
                Logger.info("handleCalculate", "addressLiveData end");
            }
        });
        viewModel.detailLive.observe(this, new Observer<HWBelviVanDetail>() {
            @Override
            public void onChanged(HWBelviVanDetail hwBelviVanDetail) {
                // Caches the pickup points and fills the name, coupon row and gift rows. The
                // coupon row hides without a coupon amount; with one, it shows the receive offer
                // when there is no usable coupon, and the coupon amount otherwise. giveVipPrice
                // takes effect on the next refreshOrderPrice, since nothing is repriced here.
                pickAddresses = hwBelviVanDetail.getPickAddresses();
                mProductNameTv.setText(hwBelviVanDetail.getProductName());
                if (hwBelviVanDetail.getCoupon() == null || TextUtils.isEmpty(hwBelviVanDetail.getCoupon().getAmount())) {
                    mCouponFl.setVisibility(View.GONE);
                    mHasChosenTv.setVisibility(View.VISIBLE);
                } else {
                    mCouponFl.setVisibility(View.VISIBLE);
                    if (hwBelviVanDetail.getCanUseCoupon() == null) {
                        mCouponTv.setText("立即领取");
                        mCouponTv.setTextColor(getResources().getColor(R.color.red_ff1766));
                        mHasChosenTv.setVisibility(View.INVISIBLE);
                    } else {
                        mCouponTv.setText("-￥" + FormatUtils.formatTwoDecimals(hwBelviVanDetail.getCoupon().getAmount()));
                        mHasChosenTv.setVisibility(View.VISIBLE);
                    }
                }

                // 0: 不赠送
                // 1:升级会员
                // 2:升级合伙人
                if (hwBelviVanDetail.getGiveVipMember() == 1) {//赠送vip信息
                    // A level 1 gift reads its price from vipPriceMap key 2 and a level 2 gift
                    // from key 3; when the entry is missing, giveVipPrice keeps its old value.
                    flGive.setVisibility(View.VISIBLE);
                    flGiveDr.setVisibility(View.VISIBLE);

                    YYVipPriceOpenValueBean yyVipPriceOpenValueBean = DialogUtils.vipPriceMap.get(2);
                    tvGiveVipName.setText("升级会员");
                    //显示升级会员文本内容。
                    tvTipShengJi.setText("升级会员");
                    ivIconShengJi.setImageResource(R.mipmap.y_confirm_give_dr_level_1);
                    tvtvTipShengJiDesc.setText("尊享9大权益，每年可省约5000元");

                    if (yyVipPriceOpenValueBean != null) {
                        String newPriceStr = yyVipPriceOpenValueBean.getOriginalPrice();
                        giveVipPrice = NumberParser.parseOrZero(newPriceStr);
                        tvVipWorth.setText("¥" + newPriceStr + " /");
                        tvGivePriceValue.setText("¥ " + newPriceStr);
                    }
                } else if (hwBelviVanDetail.getGiveVipMember() == 2) {
                    flGive.setVisibility(View.VISIBLE);
                    flGiveDr.setVisibility(View.VISIBLE);
                    tvGiveVipName.setText("升级合伙人");
                    //显示升级会员文本内容。

                    tvTipShengJi.setText("升级合伙人");
                    ivIconShengJi.setImageResource(R.mipmap.y_confirm_give_dr_level_2);
                    tvtvTipShengJiDesc.setText("尊享超值11大权益，与平台共创共建");

                    YYVipPriceOpenValueBean yyVipPriceOpenValueBean = DialogUtils.vipPriceMap.get(3);
                    if (yyVipPriceOpenValueBean != null) {
                        String newPriceStr = yyVipPriceOpenValueBean.getOriginalPrice();
                        giveVipPrice = NumberParser.parseOrZero(newPriceStr);
                        tvVipWorth.setText("¥" + newPriceStr + " /3");
                        tvGivePriceValue.setText("¥ " + newPriceStr);
                    }

                } else {
                    flGive.setVisibility(View.GONE);
                    flGiveDr.setVisibility(View.GONE);
                    giveVipPrice = 0;
                }
            }
        });


        viewModel.skuLive.observe(this, new Observer<HWBelviVanDetail.ProductSkuVosBean>() {
            @Override
            public void onChanged(HWBelviVanDetail.ProductSkuVosBean hwImageVosBean) {
                if (hwImageVosBean != null) {
                    // The first picture is loaded, so getPics must not be empty; onCountChanged
                    // then reprices for the new SKU.
                    SingletonLoader.getInstance().load(hwImageVosBean.getPics().get(0))
                            .into(mProductRiv)
                            .placeholder(R.mipmap.detail_loading_default)
                            .error(R.mipmap.detail_loading_default)
                            .loadWithActivity(HWConfirmOrderActivity.this);
                    onCountChanged();
                }
            }
        });

        viewModel.balanceInsufficient.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // The sell-out dialog shows on every emission, whatever the flag's value.
                SellOutDialogManager.getInstance().showDialog(getSupportFragmentManager());
            }
        });
        viewModel.orderCreateLive.observe(this, new Observer<HWBelviVanOrderCreate>() {
            @Override
            public void onChanged(HWBelviVanOrderCreate hwBelviVanOrder) {
                // A created order goes straight to the success page, and this page closes.
                Navigator.getInstance().openGbPaySuccess(HWConfirmOrderActivity.this, hwBelviVanOrder);
                finish();
            }
        });
        viewModel.needPayLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                HWBelviVanOrderCreate orderCreate = viewModel.getOrderCreate();
                // Starts BaoFu pay with the product type, order id and pay amount, with this
                // activity as the listener so goBaoFuPaySuccess and the other callbacks come back
                // here.
                if (orderCreate != null) {
                    BaoFuPayManager.getInstance().startPay(HWConfirmOrderActivity.this,viewModel.productType, orderCreate.getOid(), orderCreate.getPayAmount(),HWConfirmOrderActivity.this);
                }
            }
        });
    }


    // 提交验证
    private boolean canSubmit() {
        return true;
    }


}
