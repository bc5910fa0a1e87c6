/*
 * Connects an HWSingInSuccedDialog to its inflated layout. The constructor assigns the 14 view
 * fields that handleView reads. It also puts debounced listeners on the buy text, the close image
 * and the product row, each forwarding to the dialog's single onClick, which switches on the view
 * id. unbind nulls those fields, detaches the three listeners and throws if called twice.
 */
package com.jy.hotwheel.newb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSingInSuccedDialog_ViewBinding implements Unbinder {
  private HWSingInSuccedDialog target;

  /**
   * Own references to the clickable views let unbind detach their listeners after the dialog's
   * fields are nulled; close and the product row have no dialog field at all.
   */
  private View tvGoseeView;

  private View ivCloseView;

  private View rlClickProductView;

  @UiThread
  public HWSingInSuccedDialog_ViewBinding(final HWSingInSuccedDialog target, View source) {
    this.target = target;

    View view;
    target.mSubsidyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_amount, "field 'mSubsidyAmountTv'", TextView.class);
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    // tv_gosee is both a field and a click target, so it is found once and then cast instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_gosee, "field 'tvGosee' and method 'onClick'");
    target.tvGosee = Utils.castView(view, R.id.tv_gosee, "field 'tvGosee'", TextView.class);
    tvGoseeView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread has handled the first one, so a double tap does not dismiss or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceVip = Utils.findRequiredViewAsType(source, R.id.tvProductPriceVip, "field 'tvProductPriceVip'", TextView.class);
    target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tvProductOldPrice, "field 'tvProductOldPrice'", TextView.class);
    target.tvProductOldPriceVip = Utils.findRequiredViewAsType(source, R.id.tvProductOldPriceVip, "field 'tvProductOldPriceVip'", TextView.class);
    target.ivBillion = Utils.findRequiredViewAsType(source, R.id.iv_billion, "field 'ivBillion'", ImageView.class);
    target.tvSubsidyPrice = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tvSubsidyPrice'", TextView.class);
    target.tvGetTodayTip = Utils.findRequiredViewAsType(source, R.id.tvGetTodayTip, "field 'tvGetTodayTip'", TextView.class);
    target.tvSingInDay = Utils.findRequiredViewAsType(source, R.id.tvSingInDay, "field 'tvSingInDay'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.ivProductIcon, "field 'ivProductIcon'", ImageView.class);
    target.tvTodaySaleTip = Utils.findRequiredViewAsType(source, R.id.tvTodaySaleTip, "field 'tvTodaySaleTip'", TextView.class);
    // findRequiredView throws if the layout lacks the id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClickProduct, "method 'onClick'");
    rlClickProductView = view;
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
    HWSingInSuccedDialog target = this.target;
    // target is cleared first, so a second call fails here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubsidyAmountTv = null;
    target.mBlinkIv = null;
    target.tvGosee = null;
    target.tvProductPrice = null;
    target.tvProductPriceVip = null;
    target.tvProductOldPrice = null;
    target.tvProductOldPriceVip = null;
    target.ivBillion = null;
    target.tvSubsidyPrice = null;
    target.tvGetTodayTip = null;
    target.tvSingInDay = null;
    target.tvProductName = null;
    target.ivProductIcon = null;
    target.tvTodaySaleTip = null;

    tvGoseeView.setOnClickListener(null);
    tvGoseeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlClickProductView.setOnClickListener(null);
    rlClickProductView = null;
  }
}
