/*
 * Connects HWGiftDetailActivity's annotated fields to views found under a root view, and sends
 * taps on the back and expand views to its onClick. Binding happens in the constructor. unbind
 * undoes it once, nulling every field and removing both click listeners, and a second call throws.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.jy.hotwheel.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.webview.widget.HWWebView;
import com.youth.banner.Banner;

public class HWGiftDetailActivity_ViewBinding implements Unbinder {
  private HWGiftDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the ll_expand view; view2131231596 does
   * the same for iv_back.
   */
  private View view2131231979;

  private View view2131231596;

  @UiThread
  public HWGiftDetailActivity_ViewBinding(HWGiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWGiftDetailActivity_ViewBinding(final HWGiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and to match the stated type; otherwise it
    // throws, naming the field from the description string.
    target.banner = Utils.findRequiredViewAsType(source, R.id.sl_detail, "field 'banner'", Banner.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tvPriceOld, "field 'tvPriceOld'", TextView.class);
    target.mExpandedTv = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mExpandedTv'", TextView.class);
    target.mExpandedIv = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mExpandedIv'", ImageView.class);
    target.hwWebView = Utils.findRequiredViewAsType(source, R.id.hwWebView, "field 'hwWebView'", HWWebView.class);
    target.tvSubsidyAmt = Utils.findRequiredViewAsType(source, R.id.tvSubsidyAmt, "field 'tvSubsidyAmt'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.tvBelviVanAmt = Utils.findRequiredViewAsType(source, R.id.tvBelviVanAmt, "field 'tvBelviVanAmt'", TextView.class);
    target.tvShareBuy = Utils.findRequiredViewAsType(source, R.id.tvShareBuy, "field 'tvShareBuy'", TextView.class);
    target.tvNBContent = Utils.findRequiredViewAsType(source, R.id.tvNBContent, "field 'tvNBContent'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tvGuiGe, "field 'tvGuiGe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231596 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps reach onClick once;
    // onClick then picks its case by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expand, "method 'onClick'");
    view2131231979 = view;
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
    HWGiftDetailActivity target = this.target;
    // target is cleared just below, so a second unbind reaches this check and throws instead of
    // nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbinding is done.
    target.banner = null;
    target.mIndicatorTv = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.mExpandedTv = null;
    target.mExpandedIv = null;
    target.hwWebView = null;
    target.tvSubsidyAmt = null;
    target.tvInvite = null;
    target.tvBelviVanAmt = null;
    target.tvShareBuy = null;
    target.tvNBContent = null;
    target.tvProductName = null;
    target.tvGuiGe = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through these views.
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231979.setOnClickListener(null);
    view2131231979 = null;
  }
}
