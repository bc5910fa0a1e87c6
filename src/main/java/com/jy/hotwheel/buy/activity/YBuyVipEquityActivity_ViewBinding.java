/*
 * Binds the VIP purchase screen's two price labels and agreement checkbox into its fields and
 * routes clicks on the back, open-VIP and protocol views to its onClick. unbind undoes both. Each
 * clicked view is kept so unbind can remove its listener, and clearing target makes a second
 * unbind throw.
 */
package com.jy.hotwheel.buy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YBuyVipEquityActivity_ViewBinding implements Unbinder {
  private YBuyVipEquityActivity target;

  private View ivBack2View;

  private View llOpenVipView;

  private View tvRegisterProtocolView;

  /**
   * Looks up views under the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public YBuyVipEquityActivity_ViewBinding(YBuyVipEquityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YBuyVipEquityActivity_ViewBinding(final YBuyVipEquityActivity target, View source) {
    this.target = target;

    View view;
    target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tvOpenPrice, "field 'tvOpenPrice'", TextView.class);
    target.tvOpenPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceOriginal, "field 'tvOpenPriceOriginal'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    ivBack2View = view;
    // Each debouncing listener forwards the clicked view so the activity's switch on view id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenVip, "method 'onClick'");
    llOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
    tvRegisterProtocolView = view;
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
    YBuyVipEquityActivity target = this.target;
    // A null target means unbind already ran. Because target is cleared first, a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenPrice = null;
    target.tvOpenPriceOriginal = null;
    target.checkBox = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    llOpenVipView.setOnClickListener(null);
    llOpenVipView = null;
    tvRegisterProtocolView.setOnClickListener(null);
    tvRegisterProtocolView = null;
  }
}
