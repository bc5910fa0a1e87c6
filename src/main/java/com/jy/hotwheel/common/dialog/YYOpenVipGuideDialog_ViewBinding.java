/*
 * Connects YYOpenVipGuideDialog to its inflated layout. ButterKnife.bind(dialog, root) creates
 * this class, which fills the three text fields and sends taps on vieSelectedVip and vieGoPay to
 * the dialog's onClick, where they become listener calls. unbind reverses this.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYOpenVipGuideDialog_ViewBinding implements Unbinder {
  private YYOpenVipGuideDialog target;

  private View vieSelectedVipView;
  private View vieGoPayView;

  @UiThread
  public YYOpenVipGuideDialog_ViewBinding(final YYOpenVipGuideDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong class throws during binding, naming
    // the field.
    target.tvVipSheng = Utils.findRequiredViewAsType(source, R.id.tvVipSheng, "field 'tvVipSheng'", TextView.class);
    target.tvBuTie = Utils.findRequiredViewAsType(source, R.id.tvBuTie, "field 'tvBuTie'", TextView.class);
    target.tvYunFeiJian = Utils.findRequiredViewAsType(source, R.id.tvYunFeiJian, "field 'tvYunFeiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vieSelectedVip, "method 'onClick'");
    vieSelectedVipView = view;
    // Debounced, so a quick double tap reaches the listener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vieGoPay, "method 'onClick'");
    vieGoPayView = view;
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
    YYOpenVipGuideDialog target = this.target;
    // target is nulled first, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipSheng = null;
    target.tvBuTie = null;
    target.tvYunFeiJian = null;

    // The listeners are removed so the views stop referring to the dialog.
    vieSelectedVipView.setOnClickListener(null);
    vieSelectedVipView = null;
    vieGoPayView.setOnClickListener(null);
    vieGoPayView = null;
  }
}
