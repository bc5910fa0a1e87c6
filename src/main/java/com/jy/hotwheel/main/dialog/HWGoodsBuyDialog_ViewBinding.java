/*
 * Connects HWGoodsBuyDialog to its inflated layout. The constructor finds each view by id, casts
 * it to the field's type and stores it in the dialog, then sends clicks on iv_close and tvOK to
 * the dialog's onClick. unbind reverses this by nulling the same fields and removing both
 * listeners, and it may run only once per binding.
 */
package com.jy.hotwheel.main.dialog;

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
import com.jy.hotwheel.base.ui.HWMediumTextView;

public class HWGoodsBuyDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. It becomes null once unbind has run, which marks the binding
   * as cleared.
   */
  private HWGoodsBuyDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View closeView;

  private View okView;

  @UiThread
  public HWGoodsBuyDialog_ViewBinding(final HWGoodsBuyDialog target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_flashsale, "field 'mIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_flashsale, "field 'mTitleTv'", TextView.class);
    target.tvBuyGoodPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyGoodPrice, "field 'tvBuyGoodPrice'", TextView.class);
    target.tvBuyGoodsReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyGoodsReturnPrice, "field 'tvBuyGoodsReturnPrice'", HWMediumTextView.class);
    target.tvBuyGoodsReturnNB = Utils.findRequiredViewAsType(source, R.id.tvBuyGoodsReturnNB, "field 'tvBuyGoodsReturnNB'", HWMediumTextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tvGoodCount, "field 'tvGoodCount'", HWMediumTextView.class);
    target.ivImgGood = Utils.findRequiredViewAsType(source, R.id.ivImgGood, "field 'ivImgGood'", ImageView.class);
    target.rlOneOrder = Utils.findRequiredViewAsType(source, R.id.rlOneOrder, "field 'rlOneOrder'", RelativeLayout.class);
    target.llMoreOrder = Utils.findRequiredViewAsType(source, R.id.llMoreOrder, "field 'llMoreOrder'", FrameLayout.class);
    target.mBenefitPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_flashsale_benifit_price, "field 'mBenefitPriceTv'", HWMediumTextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_flashsaleShare, "field 'mIvShare'", ImageView.class);
    target.mTitleTvShare = Utils.findRequiredViewAsType(source, R.id.tv_flashsaleShare, "field 'mTitleTvShare'", TextView.class);
    target.tvBuyGoodPriceShare = Utils.findRequiredViewAsType(source, R.id.tvBuyGoodPriceShare, "field 'tvBuyGoodPriceShare'", TextView.class);
    target.tvBuyGoodsReturnPriceShare = Utils.findRequiredViewAsType(source, R.id.tvBuyGoodsReturnPriceShare, "field 'tvBuyGoodsReturnPriceShare'", HWMediumTextView.class);
    target.tvGoodCountShare = Utils.findRequiredViewAsType(source, R.id.tvGoodCountShare, "field 'tvGoodCountShare'", HWMediumTextView.class);
    target.ivImgGoodShare = Utils.findRequiredViewAsType(source, R.id.ivImgGoodShare, "field 'ivImgGoodShare'", ImageView.class);
    target.rlOneOrderShare = Utils.findRequiredViewAsType(source, R.id.rlOneOrderShare, "field 'rlOneOrderShare'", RelativeLayout.class);
    target.llMoreOrderShare = Utils.findRequiredViewAsType(source, R.id.llMoreOrderShare, "field 'llMoreOrderShare'", FrameLayout.class);
    target.mBenefitPriceTvShare = Utils.findRequiredViewAsType(source, R.id.tv_flashsale_benifit_priceShare, "field 'mBenefitPriceTvShare'", HWMediumTextView.class);
    target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    // Both buttons share one handler; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // The debounced listener drops repeated clicks that arrive in quick succession, so one fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    okView = view;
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
    HWGoodsBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTitleTv = null;
    target.tvBuyGoodPrice = null;
    target.tvBuyGoodsReturnPrice = null;
    target.tvBuyGoodsReturnNB = null;
    target.tvGoodCount = null;
    target.ivImgGood = null;
    target.rlOneOrder = null;
    target.llMoreOrder = null;
    target.mBenefitPriceTv = null;
    target.mIvShare = null;
    target.mTitleTvShare = null;
    target.tvBuyGoodPriceShare = null;
    target.tvBuyGoodsReturnPriceShare = null;
    target.tvGoodCountShare = null;
    target.ivImgGoodShare = null;
    target.rlOneOrderShare = null;
    target.llMoreOrderShare = null;
    target.mBenefitPriceTvShare = null;
    target.tvQRCode = null;
    target.ivQRCode = null;
    target.llShare = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog, which they capture
    // through target.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
