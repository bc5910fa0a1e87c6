/*
 * Connects a YYGetConsumptionDialog to its inflated layout. The constructor looks up four display
 * views and two buttons by id, stores them in the dialog's fields and routes both buttons to the
 * dialog's onClick. unbind undoes all of this once, clearing the fields and listeners so the
 * dialog's views can be released.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYGetConsumptionDialog_ViewBinding implements Unbinder {
  private YYGetConsumptionDialog target;

  /**
   * Button views are kept only so that unbind can detach their click listeners.
   */
  private View viewClose;

  private View viewOk;

  @UiThread
  public YYGetConsumptionDialog_ViewBinding(final YYGetConsumptionDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so the layout must contain every one of these ids.
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNewGiftPrice = Utils.findRequiredViewAsType(source, R.id.tvNewGiftPrice, "field 'tvNewGiftPrice'", TextView.class);
    target.tvPriceNb = Utils.findRequiredViewAsType(source, R.id.tvPriceNb, "field 'tvPriceNb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewClose = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    viewOk = view;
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
    YYGetConsumptionDialog target = this.target;
    // A second unbind fails at once instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlinkIv = null;
    target.tvPrice = null;
    target.tvNewGiftPrice = null;
    target.tvPriceNb = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
