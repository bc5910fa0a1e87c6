/*
 * Finds the views of an order status screen by resource id under a root view, casts each one to
 * the type its field expects and stores it in a field of the given activity. It also sets a click
 * listener on twelve of those views, and every one of them forwards to the activity's single
 * onClick(View). The constructor does all the lookups and wiring in one pass, and the activity and
 * these bindings share the resulting references until unbind runs. unbind then nulls every
 * activity field it set, removes the twelve listeners and drops its own references. Construct once
 * and unbind once; a second unbind throws.
 */
package com.jy.hotwheel.belvivan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.common.HWRoundImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object as an Unbinder and call
 * unbind() without knowing the concrete binding class. It holds the activity from construction
 * until unbind.
 */
public class HWOrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind sets it to null and reads a null value as
   * "already unbound", so it is the only guard against clearing twice.
   */
  private HWOrderStatusActivity activity;

  /**
   * The twelve View fields from here down to copyAddressView hold exactly the views that got a
   * click listener, so unbind can detach those listeners. The last three are bound only to a
   * method and have no field in the activity, so these fields are the only place their references
   * are kept.
   */
  private View topButton;
  private View popNbHintLayout;
  private View payButton;
  private View cancelButton;
  private View wuLiuLayout;
  private View returnButton;
  private View copyTipLayout;
  private View closeTipButton;
  private View eyesButton;
  private View orderProductClickView;
  private View copyOrderCodeView;
  private View copyAddressView;

  /**
   * Convenience constructor for binding straight from the activity instance.
   */
  @UiThread
  public HWOrderStatusActivity_ViewBinding(HWOrderStatusActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found. The content view must already be set; otherwise the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. Taking an explicit root lets a caller choose where ids are searched; the
   * activity only receives the results.
   */
  @UiThread
  public HWOrderStatusActivity_ViewBinding(final HWOrderStatusActivity target, View source) {
    // Stored before any lookup runs, so unbind has the activity to clear.
    this.activity = target;
    // Scratch variable reused for each view that needs both a field and a click listener, since
    // such a view is fetched once and then used twice.
    View view;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class. The quoted text only names the field in that error message, which makes a
    // failed lookup easy to trace to the field.
    target.mStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mStatusTitleTv'", TextView.class);
    target.llGbBean = Utils.findRequiredViewAsType(source, R.id.llGbBean, "field 'llGbBean'", LinearLayout.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.mTop1Tv = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTop1Tv'", TextView.class);
    target.mTop2Tv = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTop2Tv'", TextView.class);
    target.mTop3Tv = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'mTop3Tv'", TextView.class);
    // Views that need a listener are found untyped first and then cast with castView. That way the
    // same View object can be both stored as a field and given a listener, and the message names
    // the field and onClick together.
    view = Utils.findRequiredView(source, R.id.tv_top_btn, "field 'mTopBtn' and method 'onClick'");
    target.mTopBtn = Utils.castView(view, R.id.tv_top_btn, "field 'mTopBtn'", TextView.class);
    // Kept here because the activity field could later be reassigned, while unbind still needs
    // this exact view to remove its listener.
    this.topButton = view;
    // DebouncingOnClickListener ignores further clicks from any bound view until it re-enables
    // itself on the main thread. This stops one fast double tap from running onClick twice, for
    // example a pay button firing two actions.
    topButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the activity must tell
        // clicks apart by v's id. Example: a tap on tv_pay reaches onClick with v.getId() equal to
        // R.id.tv_pay.
        target.onClick(v);
      }
    });
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mNamePhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.flAddress = Utils.findRequiredViewAsType(source, R.id.flAddress, "field 'flAddress'", FrameLayout.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'mProductNameTv'", TextView.class);
    target.mProductName2Tv = Utils.findRequiredViewAsType(source, R.id.tv_product_name2, "field 'mProductName2Tv'", TextView.class);
    target.mRiv = Utils.findRequiredViewAsType(source, R.id.riv_order, "field 'mRiv'", HWRoundImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mPriceTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
    target.mOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mOrderCodeTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTimeTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mTransportTv = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'mTransportTv'", TextView.class);
    target.mCouponFl = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'mCouponFl'", FrameLayout.class);
    target.mHasChosenTv = Utils.findRequiredViewAsType(source, R.id.tv_has_chosen, "field 'mHasChosenTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
    target.mNBExchangeFL = Utils.findRequiredViewAsType(source, R.id.fl_NB_exchange, "field 'mNBExchangeFL'", FrameLayout.class);
    target.mNBExchangeTv = Utils.findRequiredViewAsType(source, R.id.tv_NB_exchange, "field 'mNBExchangeTv'", TextView.class);
    target.mNBExchangeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_NB_exchange_title, "field 'mNBExchangeTitleTv'", TextView.class);
    target.mOrderTotalLL = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'mOrderTotalLL'", LinearLayout.class);
    target.mSumResultTv = Utils.findRequiredViewAsType(source, R.id.tv_sum_result, "field 'mSumResultTv'", TextView.class);
    target.mSuccessCanGetTv = Utils.findRequiredViewAsType(source, R.id.tv_success_can_get, "field 'mSuccessCanGetTv'", TextView.class);
    // A whole RelativeLayout region is clickable here, not just a text view; taps anywhere inside
    // it that children don't consume still reach onClick.
    view = Utils.findRequiredView(source, R.id.rl_pop_NB_hint, "field 'mPopNBHintLL' and method 'onClick'");
    target.mPopNBHintLL = Utils.castView(view, R.id.rl_pop_NB_hint, "field 'mPopNBHintLL'", RelativeLayout.class);
    this.popNbHintLayout = view;
    // Same forwarding as above; the passed View is this layout, so onClick sees id rl_pop_NB_hint.
    popNbHintLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPopNBHintContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_NB_hint_Content, "field 'mPopNBHintContent'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    // Same find-then-cast pattern as above; onClick receives id tv_pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = Utils.castView(view, R.id.tv_pay, "field 'mPayTv'", TextView.class);
    this.payButton = view;
    payButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onClick receives id tv_cancel, so the cancel action relies on the same single-handler
    // branching as the pay action.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    this.cancelButton = view;
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJsPriceBaiYi = Utils.findRequiredViewAsType(source, R.id.tvJsPriceBaiYi, "field 'tvJsPriceBaiYi'", TextView.class);
    target.tvJsPriceReturn = Utils.findRequiredViewAsType(source, R.id.tvJsPriceReturn, "field 'tvJsPriceReturn'", TextView.class);
    target.tvJsReturnNB = Utils.findRequiredViewAsType(source, R.id.tvJsReturnNB, "field 'tvJsReturnNB'", TextView.class);
    // A FrameLayout row acting as a button; onClick receives id flWuLiu.
    view = Utils.findRequiredView(source, R.id.flWuLiu, "field 'flWuLiu' and method 'onClick'");
    target.flWuLiu = Utils.castView(view, R.id.flWuLiu, "field 'flWuLiu'", FrameLayout.class);
    this.wuLiuLayout = view;
    wuLiuLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLogisticsMore = Utils.findRequiredViewAsType(source, R.id.llLogisticsMore, "field 'llLogisticsMore'", LinearLayout.class);
    target.tvWuLiuMsg = Utils.findRequiredViewAsType(source, R.id.tvWuLiuMsg, "field 'tvWuLiuMsg'", TextView.class);
    target.llLogistics1 = Utils.findRequiredViewAsType(source, R.id.llLogistics1, "field 'llLogistics1'", LinearLayout.class);
    target.ivWuliuMore = Utils.findRequiredViewAsType(source, R.id.ivWuliuMore, "field 'ivWuliuMore'", ImageView.class);
    target.tvWuliuState1 = Utils.findRequiredViewAsType(source, R.id.tvWuliuState1, "field 'tvWuliuState1'", TextView.class);
    target.tvWuliuState2 = Utils.findRequiredViewAsType(source, R.id.tvWuliuState2, "field 'tvWuliuState2'", TextView.class);
    target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tvWuliuTime, "field 'tvWuliuTime'", TextView.class);
    target.tvFanTitle = Utils.findRequiredViewAsType(source, R.id.tvFanTitle, "field 'tvFanTitle'", TextView.class);
    target.llBaiyiBu = Utils.findRequiredViewAsType(source, R.id.llBaiyiBu, "field 'llBaiyiBu'", LinearLayout.class);
    target.llReturnPrice = Utils.findRequiredViewAsType(source, R.id.llReturnPrice, "field 'llReturnPrice'", LinearLayout.class);
    target.llJsReturnNb = Utils.findRequiredViewAsType(source, R.id.llJsReturnNb, "field 'llJsReturnNb'", LinearLayout.class);
    target.llReturnModel = Utils.findRequiredViewAsType(source, R.id.llReturnModel, "field 'llReturnModel'", LinearLayout.class);
    target.tvJsPriceHealth = Utils.findRequiredViewAsType(source, R.id.tvJsPriceHealth, "field 'tvJsPriceHealth'", TextView.class);
    target.llShowHeal = Utils.findRequiredViewAsType(source, R.id.llShowHeal, "field 'llShowHeal'", LinearLayout.class);
    target.llShowBaiyi = Utils.findRequiredViewAsType(source, R.id.llShowBaiyi, "field 'llShowBaiyi'", LinearLayout.class);
    target.tvJsShouYi = Utils.findRequiredViewAsType(source, R.id.tvJsShouYi, "field 'tvJsShouYi'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvTransPortOld = Utils.findRequiredViewAsType(source, R.id.tv_transport_old, "field 'tvTransPortOld'", TextView.class);
    target.tvJsLessPrice = Utils.findRequiredViewAsType(source, R.id.tvJsLessPrice, "field 'tvJsLessPrice'", TextView.class);
    target.tvJsLessPriceTip = Utils.findRequiredViewAsType(source, R.id.tvJsLessPriceTip, "field 'tvJsLessPriceTip'", TextView.class);
    target.flGroupPrice = Utils.findRequiredViewAsType(source, R.id.flGroupPrice, "field 'flGroupPrice'", FrameLayout.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupPrice, "field 'tvGroupPrice'", TextView.class);
    target.flConsumePrice = Utils.findRequiredViewAsType(source, R.id.flConsumePrice, "field 'flConsumePrice'", FrameLayout.class);
    target.tvConsumePrice = Utils.findRequiredViewAsType(source, R.id.tvConsumePrice, "field 'tvConsumePrice'", TextView.class);
    target.llJsReturnNbHealth = Utils.findRequiredViewAsType(source, R.id.llJsReturnNbHealth, "field 'llJsReturnNbHealth'", LinearLayout.class);
    target.llReturnShareEarn = Utils.findRequiredViewAsType(source, R.id.llReturnShareEarn, "field 'llReturnShareEarn'", LinearLayout.class);
    target.llJsReturnHealthAmt = Utils.findRequiredViewAsType(source, R.id.llJsReturnHealthAmt, "field 'llJsReturnHealthAmt'", LinearLayout.class);
    target.tvJsReturnHealthAmt = Utils.findRequiredViewAsType(source, R.id.tvJsReturnHealthAmt, "field 'tvJsReturnHealthAmt'", TextView.class);
    target.tvJsReturnNBHealth = Utils.findRequiredViewAsType(source, R.id.tvJsReturnNBHealth, "field 'tvJsReturnNBHealth'", TextView.class);
    target.flGive = Utils.findRequiredViewAsType(source, R.id.flGive, "field 'flGive'", FrameLayout.class);
    target.flGiveDr = Utils.findRequiredViewAsType(source, R.id.flGiveDr, "field 'flGiveDr'", FrameLayout.class);
    target.tvGiveVipName = Utils.findRequiredViewAsType(source, R.id.tvGiveVipName, "field 'tvGiveVipName'", TextView.class);
    target.tvVipWorth = Utils.findRequiredViewAsType(source, R.id.tvVipWorth, "field 'tvVipWorth'", TextView.class);
    target.tvtvTipShengJiDesc = Utils.findRequiredViewAsType(source, R.id.tvtvTipShengJiDesc, "field 'tvtvTipShengJiDesc'", TextView.class);
    target.tvTipShengJi = Utils.findRequiredViewAsType(source, R.id.tvTipShengJi, "field 'tvTipShengJi'", TextView.class);
    target.ivIconShengJi = Utils.findRequiredViewAsType(source, R.id.ivIconShengJi, "field 'ivIconShengJi'", ImageView.class);
    target.tvGivePriceValue = Utils.findRequiredViewAsType(source, R.id.tvGivePriceValue, "field 'tvGivePriceValue'", TextView.class);
    // Untyped lookup because the activity field is a plain View; any view class with this id is
    // accepted.
    target.viewJsReturnNbHealth = Utils.findRequiredView(source, R.id.viewJsReturnNbHealth, "field 'viewJsReturnNbHealth'");
    target.tvZiTiStatus = Utils.findRequiredViewAsType(source, R.id.tvZiTiStatus, "field 'tvZiTiStatus'", TextView.class);
    target.llYouJiStatus = Utils.findRequiredViewAsType(source, R.id.llYouJiStatus, "field 'llYouJiStatus'", LinearLayout.class);
    target.flFreight = Utils.findRequiredViewAsType(source, R.id.flFreight, "field 'flFreight'", FrameLayout.class);
    // onClick receives id tvReturn.
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    this.returnButton = view;
    returnButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOpenPriceCheckout = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceCheckout, "field 'tvOpenPriceCheckout'", TextView.class);
    target.flOpenVipCheckOut = Utils.findRequiredViewAsType(source, R.id.flOpenVipCheckOut, "field 'flOpenVipCheckOut'", FrameLayout.class);
    target.tvFreightTitle = Utils.findRequiredViewAsType(source, R.id.tvFreightTitle, "field 'tvFreightTitle'", TextView.class);
    target.llYouHuiInfo = Utils.findRequiredViewAsType(source, R.id.llYouHuiInfo, "field 'llYouHuiInfo'", LinearLayout.class);
    target.llTouch = Utils.findRequiredViewAsType(source, R.id.llTouch, "field 'llTouch'", LinearLayout.class);
    // onClick receives id llShowCopyTip; it shares the handler with ivCloseTip below, so the two
    // must branch separately by id.
    view = Utils.findRequiredView(source, R.id.llShowCopyTip, "field 'llShowCopyTip' and method 'onClick'");
    target.llShowCopyTip = Utils.castView(view, R.id.llShowCopyTip, "field 'llShowCopyTip'", LinearLayout.class);
    this.copyTipLayout = view;
    copyTipLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onClick receives id ivCloseTip.
    view = Utils.findRequiredView(source, R.id.ivCloseTip, "field 'ivCloseTip' and method 'onClick'");
    target.ivCloseTip = Utils.castView(view, R.id.ivCloseTip, "field 'ivCloseTip'", ImageView.class);
    this.closeTipButton = view;
    closeTipButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onClick receives id ivEyes.
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", ImageView.class);
    this.eyesButton = view;
    eyesButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProductPriceBeanStatus = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBeanStatus, "field 'tvProductPriceBeanStatus'", TextView.class);
    target.flGBPrice = Utils.findRequiredViewAsType(source, R.id.flGBPrice, "field 'flGBPrice'", FrameLayout.class);
    target.tvCurrentCanUseGb = Utils.findRequiredViewAsType(source, R.id.tvCurrentCanUseGb, "field 'tvCurrentCanUseGb'", TextView.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.llTopBg, "field 'llTopBg'", LinearLayout.class);
    // Method-only binding: the message names only onClick, and no activity field is assigned, so
    // the activity can reach this view only through the View argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.rlOrderProductClick, "method 'onClick'");
    this.orderProductClickView = view;
    // Calls setOnClickListener on the local view, which is the same object just stored in
    // orderProductClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Method-only binding for id tvCopyOrderCode, held only in copyOrderCodeView.
    view = Utils.findRequiredView(source, R.id.tvCopyOrderCode, "method 'onClick'");
    this.copyOrderCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Method-only binding for id tvCopyAddress, held only in copyAddressView.
    view = Utils.findRequiredView(source, R.id.tvCopyAddress, "method 'onClick'");
    this.copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HWOrderStatusActivity target = this.activity;
    // Reached on a second call, or after a subclass already cleared activity; calling twice is
    // treated as an error rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so this binding drops its activity reference even
    // though the work continues through the local target.
    this.activity = null;

    // Nulls every field the constructor assigned, in the same order. After this, any activity code
    // that touches these fields gets a NullPointerException, so they must not be used after
    // unbind.
    target.mStatusTitleTv = null;
    target.llGbBean = null;
    target.tvProductPriceBean = null;
    target.mTop1Tv = null;
    target.mTop2Tv = null;
    target.mTop3Tv = null;
    target.mTopBtn = null;
    target.mNamePhoneTv = null;
    target.mAddressTv = null;
    target.flAddress = null;
    target.mProductNameTv = null;
    target.mProductName2Tv = null;
    target.mRiv = null;
    target.mPriceTv = null;
    target.mCountTv = null;
    target.mOrderCodeTv = null;
    target.mOrderTimeTv = null;
    target.mTotalTv = null;
    target.mTransportTv = null;
    target.mCouponFl = null;
    target.mHasChosenTv = null;
    target.mCouponTv = null;
    target.mNBExchangeFL = null;
    target.mNBExchangeTv = null;
    target.mNBExchangeTitleTv = null;
    target.mOrderTotalLL = null;
    target.mSumResultTv = null;
    target.mSuccessCanGetTv = null;
    target.mPopNBHintLL = null;
    target.mPopNBHintContent = null;
    target.rlPay = null;
    target.mPayTv = null;
    target.mCancelTv = null;
    target.tvJsPriceBaiYi = null;
    target.tvJsPriceReturn = null;
    target.tvJsReturnNB = null;
    target.flWuLiu = null;
    target.llLogisticsMore = null;
    target.tvWuLiuMsg = null;
    target.llLogistics1 = null;
    target.ivWuliuMore = null;
    target.tvWuliuState1 = null;
    target.tvWuliuState2 = null;
    target.tvWuliuTime = null;
    target.tvFanTitle = null;
    target.llBaiyiBu = null;
    target.llReturnPrice = null;
    target.llJsReturnNb = null;
    target.llReturnModel = null;
    target.tvJsPriceHealth = null;
    target.llShowHeal = null;
    target.llShowBaiyi = null;
    target.tvJsShouYi = null;
    target.tvPriceOld = null;
    target.tvTransPortOld = null;
    target.tvJsLessPrice = null;
    target.tvJsLessPriceTip = null;
    target.flGroupPrice = null;
    target.tvGroupPrice = null;
    target.flConsumePrice = null;
    target.tvConsumePrice = null;
    target.llJsReturnNbHealth = null;
    target.llReturnShareEarn = null;
    target.llJsReturnHealthAmt = null;
    target.tvJsReturnHealthAmt = null;
    target.tvJsReturnNBHealth = null;
    target.flGive = null;
    target.flGiveDr = null;
    target.tvGiveVipName = null;
    target.tvVipWorth = null;
    target.tvtvTipShengJiDesc = null;
    target.tvTipShengJi = null;
    target.ivIconShengJi = null;
    target.tvGivePriceValue = null;
    // The one untyped field, cleared like the others.
    target.viewJsReturnNbHealth = null;
    target.tvZiTiStatus = null;
    target.llYouJiStatus = null;
    target.flFreight = null;
    target.tvReturn = null;
    target.tvOpenPriceCheckout = null;
    target.flOpenVipCheckOut = null;
    target.tvFreightTitle = null;
    target.llYouHuiInfo = null;
    target.llTouch = null;
    target.llShowCopyTip = null;
    target.ivCloseTip = null;
    target.ivEyes = null;
    target.tvProductPriceBeanStatus = null;
    target.flGBPrice = null;
    target.tvCurrentCanUseGb = null;
    target.llTopBg = null;

    // Each listener's anonymous class captures target. Removing listeners breaks the link from the
    // views back to the activity, so views that outlive the activity no longer keep it reachable.
    topButton.setOnClickListener(null);
    // Each view field is nulled right after its listener is removed, so this object keeps no view
    // references once unbind returns.
    topButton = null;
    popNbHintLayout.setOnClickListener(null);
    popNbHintLayout = null;
    payButton.setOnClickListener(null);
    payButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    wuLiuLayout.setOnClickListener(null);
    wuLiuLayout = null;
    returnButton.setOnClickListener(null);
    returnButton = null;
    copyTipLayout.setOnClickListener(null);
    copyTipLayout = null;
    closeTipButton.setOnClickListener(null);
    closeTipButton = null;
    eyesButton.setOnClickListener(null);
    eyesButton = null;
    // The three method-only views are cleared the same way. These fields were their only stored
    // reference, so skipping them would leave their listeners attached.
    orderProductClickView.setOnClickListener(null);
    orderProductClickView = null;
    copyOrderCodeView.setOnClickListener(null);
    copyOrderCodeView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
  }
}
