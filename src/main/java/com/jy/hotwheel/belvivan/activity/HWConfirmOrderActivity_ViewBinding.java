/*
 * Looks up the views of an order-confirmation screen in a view tree by resource id, stores each
 * one in a field of the given HWConfirmOrderActivity, and attaches click listeners to eight of
 * them. Every listener forwards to the single target.onClick, so the activity must tell clicks
 * apart by the view it receives. The binding object keeps the target and the eight clickable views
 * so that unbind can later clear every field and detach every listener. The constructor must run
 * on the UI thread after the layout exists, and unbind may run once only.
 */
package com.jy.hotwheel.belvivan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.common.HWRoundImageView;

/**
 * Holds only what unbind needs: the bound activity and each view that received a listener.
 */
public class HWConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value marks the bindings as
     * already cleared.
     */
    private HWConfirmOrderActivity target;

    /**
     * One reference per view with a click listener, kept so unbind can remove exactly those
     * listeners. viewAddress and viewOrderProduct have no matching field on the target, so this
     * class holds their only reference.
     */
    private View viewAdd;
    private View viewMinus;
    private View viewCoupon;
    private View viewPay;
    private View viewBtnZiTi;
    private View viewBtnYouJi;
    private View viewAddress;
    private View viewOrderProduct;

    @UiThread
    public HWConfirmOrderActivity_ViewBinding(HWConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWConfirmOrderActivity_ViewBinding(final HWConfirmOrderActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both the plain View for the listener and a
        // typed cast for the field.
        View view;
        // The quoted string only builds the error message when the lookup fails; it has no effect
        // on a successful bind.
        target.mAddAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mAddAddressTv'", TextView.class);
        target.ivRightIconAddAddress = Utils.findRequiredViewAsType(source, R.id.ivRightIconAddAddress, "field 'ivRightIconAddAddress'", ImageView.class);
        target.mReceiverLl = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'mReceiverLl'", LinearLayout.class);
        target.llSelectedAddress = Utils.findRequiredViewAsType(source, R.id.llSelectedAddress, "field 'llSelectedAddress'", LinearLayout.class);
        target.mReceiverTv = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mReceiverTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
        target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'mProductNameTv'", TextView.class);
        target.mProductRiv = Utils.findRequiredViewAsType(source, R.id.riv_order, "field 'mProductRiv'", HWRoundImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTv'", TextView.class);
        // Looked up as a plain View first so the same object can receive the listener after
        // castView checks it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(view, R.id.tv_add, "field 'mAddTv'", TextView.class);
        // Saved before the listener is set so unbind can reach this view even after the target's
        // field is cleared.
        viewAdd = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still being handled. A fast double tap on add or pay therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onClick, so adding another clickable view here
                // also needs a matching branch in the activity's handler.
                target.onClick(p0);
            }
        });
        // The count label only displays; tv_add and tv_minus are the clickable controls.
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
        // Bound and wired the same way as tv_add: typed field, saved reference, debounced forward
        // to onClick.
        view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mMinusTv' and method 'onClick'");
        target.mMinusTv = Utils.castView(view, R.id.tv_minus, "field 'mMinusTv'", TextView.class);
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here to mHasChosenTv take no listener; the coupon click is taken by
        // tv_coupon below, not by its frame.
        target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
        target.mTransportTv = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'mTransportTv'", TextView.class);
        target.mCouponFl = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'mCouponFl'", FrameLayout.class);
        target.mHasChosenTv = Utils.findRequiredViewAsType(source, R.id.tv_has_chosen, "field 'mHasChosenTv'", TextView.class);
        // Same lookup, cast, save and listener pattern as tv_add.
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'mCouponTv' and method 'onClick'");
        target.mCouponTv = Utils.castView(view, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A run of display-only fields for the price and reward summary.
        target.mSumResultTv = Utils.findRequiredViewAsType(source, R.id.tv_sum_result, "field 'mSumResultTv'", TextView.class);
        target.mSuccessCanGetTv = Utils.findRequiredViewAsType(source, R.id.tv_success_can_get, "field 'mSuccessCanGetTv'", TextView.class);
        target.mActualTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mActualTv'", TextView.class);
        target.mSubsidyTipTv = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_tip, "field 'mSubsidyTipTv'", TextView.class);
        target.llReturnModel = Utils.findRequiredViewAsType(source, R.id.llReturnModel, "field 'llReturnModel'", FrameLayout.class);
        // The pay button goes through the same debounced forwarding as the rest, which keeps one
        // tap from reaching onClick twice.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views for prices, VIP offers and returns, from here to the two ZiTi and
        // YouJi buttons.
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_old, "field 'tvPriceOld'", TextView.class);
        target.tvTotalOld = Utils.findRequiredViewAsType(source, R.id.tv_total_old, "field 'tvTotalOld'", TextView.class);
        target.tvJsLessPrice = Utils.findRequiredViewAsType(source, R.id.tvJsLessPrice, "field 'tvJsLessPrice'", TextView.class);
        target.tvJsLessPriceTip = Utils.findRequiredViewAsType(source, R.id.tvJsLessPriceTip, "field 'tvJsLessPriceTip'", TextView.class);
        target.tvJsLessPriceBottom = Utils.findRequiredViewAsType(source, R.id.tvJsLessPriceBottom, "field 'tvJsLessPriceBottom'", TextView.class);
        target.llLiJianJinDou = Utils.findRequiredViewAsType(source, R.id.llLiJianJinDou, "field 'llLiJianJinDou'", LinearLayout.class);
        target.flConsumePrice = Utils.findRequiredViewAsType(source, R.id.flConsumePrice, "field 'flConsumePrice'", FrameLayout.class);
        target.tvConsumePrice = Utils.findRequiredViewAsType(source, R.id.tvConsumePrice, "field 'tvConsumePrice'", TextView.class);
        target.tvVipCut = Utils.findRequiredViewAsType(source, R.id.tvVipCut, "field 'tvVipCut'", TextView.class);
        target.llZiTiTitle = Utils.findRequiredViewAsType(source, R.id.llZiTiTitle, "field 'llZiTiTitle'", LinearLayout.class);
        // tvBtnZiTi and tvBtnYouJi are both clickable and both reach the same onClick.
        view = Utils.findRequiredView(source, R.id.tvBtnZiTi, "field 'tvBtnZiTi' and method 'onClick'");
        target.tvBtnZiTi = Utils.castView(view, R.id.tvBtnZiTi, "field 'tvBtnZiTi'", TextView.class);
        viewBtnZiTi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBtnYouJi, "field 'tvBtnYouJi' and method 'onClick'");
        target.tvBtnYouJi = Utils.castView(view, R.id.tvBtnYouJi, "field 'tvBtnYouJi'", TextView.class);
        viewBtnYouJi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only fields continue to tvOpenPriceCheckout; none of them gets a listener.
        target.flGive = Utils.findRequiredViewAsType(source, R.id.flGive, "field 'flGive'", FrameLayout.class);
        target.flGiveDr = Utils.findRequiredViewAsType(source, R.id.flGiveDr, "field 'flGiveDr'", FrameLayout.class);
        target.tvGiveVipName = Utils.findRequiredViewAsType(source, R.id.tvGiveVipName, "field 'tvGiveVipName'", TextView.class);
        target.tvVipWorth = Utils.findRequiredViewAsType(source, R.id.tvVipWorth, "field 'tvVipWorth'", TextView.class);
        target.tvtvTipShengJiDesc = Utils.findRequiredViewAsType(source, R.id.tvtvTipShengJiDesc, "field 'tvtvTipShengJiDesc'", TextView.class);
        target.tvTipShengJi = Utils.findRequiredViewAsType(source, R.id.tvTipShengJi, "field 'tvTipShengJi'", TextView.class);
        target.ivIconShengJi = Utils.findRequiredViewAsType(source, R.id.ivIconShengJi, "field 'ivIconShengJi'", ImageView.class);
        target.tvGivePriceValue = Utils.findRequiredViewAsType(source, R.id.tvGivePriceValue, "field 'tvGivePriceValue'", TextView.class);
        target.llJsReturnNbHealth = Utils.findRequiredViewAsType(source, R.id.llJsReturnNbHealth, "field 'llJsReturnNbHealth'", LinearLayout.class);
        target.llReturnShareEarn = Utils.findRequiredViewAsType(source, R.id.llReturnShareEarn, "field 'llReturnShareEarn'", LinearLayout.class);
        target.llJsReturnHealthAmt = Utils.findRequiredViewAsType(source, R.id.llJsReturnHealthAmt, "field 'llJsReturnHealthAmt'", LinearLayout.class);
        target.tvJsReturnHealthAmt = Utils.findRequiredViewAsType(source, R.id.tvJsReturnHealthAmt, "field 'tvJsReturnHealthAmt'", TextView.class);
        target.tvJsReturnNBHealth = Utils.findRequiredViewAsType(source, R.id.tvJsReturnNBHealth, "field 'tvJsReturnNBHealth'", TextView.class);
        target.flFreight = Utils.findRequiredViewAsType(source, R.id.flFreight, "field 'flFreight'", FrameLayout.class);
        target.flOpenVip = Utils.findRequiredViewAsType(source, R.id.flOpenVip, "field 'flOpenVip'", FrameLayout.class);
        target.tvTransPortOld = Utils.findRequiredViewAsType(source, R.id.tv_transport_old, "field 'tvTransPortOld'", TextView.class);
        target.tvFreightTitle = Utils.findRequiredViewAsType(source, R.id.tvFreightTitle, "field 'tvFreightTitle'", TextView.class);
        target.tvZiTiIcon = Utils.findRequiredViewAsType(source, R.id.tvZiTiIcon, "field 'tvZiTiIcon'", ImageView.class);
        target.tvCurrentCanUseGb = Utils.findRequiredViewAsType(source, R.id.tvCurrentCanUseGb, "field 'tvCurrentCanUseGb'", TextView.class);
        target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
        target.flGBPrice = Utils.findRequiredViewAsType(source, R.id.flGBPrice, "field 'flGBPrice'", FrameLayout.class);
        target.flOpenVipCheckOut = Utils.findRequiredViewAsType(source, R.id.flOpenVipCheckOut, "field 'flOpenVipCheckOut'", FrameLayout.class);
        target.tvOpenPriceCheckout = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceCheckout, "field 'tvOpenPriceCheckout'", TextView.class);
        // Bound only for its click: the activity gets no field for fl_address, so viewAddress is
        // the sole reference kept.
        view = Utils.findRequiredView(source, R.id.fl_address, "method 'onClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like fl_address, this row exists here only as a click source and is reachable later only
        // through viewOrderProduct.
        view = Utils.findRequiredView(source, R.id.rlOrderProductClick, "method 'onClick'");
        viewOrderProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled at once while the copy is used to clear
        // the activity's fields.
        HWConfirmOrderActivity target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing starts, so a later call fails at the check above.
        this.target = null;

        // Every field assigned in the constructor is reset to null here, so a new bound view must
        // also be added to this list.
        target.mAddAddressTv = null;
        target.ivRightIconAddAddress = null;
        target.mReceiverLl = null;
        target.llSelectedAddress = null;
        target.mReceiverTv = null;
        target.mAddressTv = null;
        target.mProductNameTv = null;
        target.mProductRiv = null;
        target.mTv = null;
        target.mAddTv = null;
        target.mCountTv = null;
        target.mMinusTv = null;
        target.mTotalTv = null;
        target.mTransportTv = null;
        target.mCouponFl = null;
        target.mHasChosenTv = null;
        target.mCouponTv = null;
        target.mSumResultTv = null;
        target.mSuccessCanGetTv = null;
        target.mActualTv = null;
        target.mSubsidyTipTv = null;
        target.llReturnModel = null;
        target.tvPay = null;
        target.tvPriceOld = null;
        target.tvTotalOld = null;
        target.tvJsLessPrice = null;
        target.tvJsLessPriceTip = null;
        target.tvJsLessPriceBottom = null;
        target.llLiJianJinDou = null;
        target.flConsumePrice = null;
        target.tvConsumePrice = null;
        target.tvVipCut = null;
        target.llZiTiTitle = null;
        target.tvBtnZiTi = null;
        target.tvBtnYouJi = null;
        target.flGive = null;
        target.flGiveDr = null;
        target.tvGiveVipName = null;
        target.tvVipWorth = null;
        target.tvtvTipShengJiDesc = null;
        target.tvTipShengJi = null;
        target.ivIconShengJi = null;
        target.tvGivePriceValue = null;
        target.llJsReturnNbHealth = null;
        target.llReturnShareEarn = null;
        target.llJsReturnHealthAmt = null;
        target.tvJsReturnHealthAmt = null;
        target.tvJsReturnNBHealth = null;
        target.flFreight = null;
        target.flOpenVip = null;
        target.tvTransPortOld = null;
        target.tvFreightTitle = null;
        target.tvZiTiIcon = null;
        target.tvCurrentCanUseGb = null;
        target.tvProductPriceBean = null;
        target.flGBPrice = null;
        target.flOpenVipCheckOut = null;
        target.tvOpenPriceCheckout = null;

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the activity reachable. All eight saved views were assigned by a constructor that
        // finished, so none of these calls meets null.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewBtnZiTi.setOnClickListener(null);
        viewBtnZiTi = null;
        viewBtnYouJi.setOnClickListener(null);
        viewBtnYouJi = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewOrderProduct.setOnClickListener(null);
        viewOrderProduct = null;
    }
}
