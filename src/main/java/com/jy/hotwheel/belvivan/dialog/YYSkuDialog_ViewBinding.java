/*
 * ButterKnife-style binder for YYSkuDialog: the constructor finds each view by id in the inflated
 * layout and assigns it to the dialog's public fields. It also puts click listeners on tvOK,
 * flBottomBtnSellOut, ivClose and llClickDialog that forward to the dialog's onClick. unbind
 * reverses both steps: it nulls the fields and removes the listeners, and it may run only once.
 */
package com.jy.hotwheel.belvivan.dialog;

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
import com.jy.hotwheel.belvivan.widget.SpecsChoiceView;

public class YYSkuDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private YYSkuDialog target;

  /**
   * This and the next three fields keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View tvOkView;

  private View flBottomBtnSellOutView;

  private View ivCloseView;

  private View llClickDialogView;

  @UiThread
  public YYSkuDialog_ViewBinding(final YYSkuDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or has the wrong type; the
    // quoted description names the field in that error.
    target.mScv = Utils.findRequiredViewAsType(source, R.id.scvSpecs, "field 'mScv'", SpecsChoiceView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvCurrentSelectSkuName = Utils.findRequiredViewAsType(source, R.id.tvCurrentSelectSkuName, "field 'tvCurrentSelectSkuName'", TextView.class);
    // tvOK is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    tvOkView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flBottomBtnSellOut, "field 'flBottomBtnSellOut' and method 'onClick'");
    target.flBottomBtnSellOut = Utils.castView(view, R.id.flBottomBtnSellOut, "field 'flBottomBtnSellOut'", FrameLayout.class);
    flBottomBtnSellOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGBHasNoPrice = Utils.findRequiredViewAsType(source, R.id.llGBHasNoPrice, "field 'llGBHasNoPrice'", LinearLayout.class);
    target.llGBHasPrice = Utils.findRequiredViewAsType(source, R.id.llGBHasPrice, "field 'llGBHasPrice'", LinearLayout.class);
    target.llPriceDaoShouJia = Utils.findRequiredViewAsType(source, R.id.llPriceDaoShouJia, "field 'llPriceDaoShouJia'", LinearLayout.class);
    target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.tvNormalModelFinalPriceGb = Utils.findRequiredViewAsType(source, R.id.tvNormalModelFinalPriceGb, "field 'tvNormalModelFinalPriceGb'", TextView.class);
    target.tvGBOldPrice = Utils.findRequiredViewAsType(source, R.id.tvGBOldPrice, "field 'tvGBOldPrice'", TextView.class);
    // ivClose and llClickDialog are only click targets, so no dialog field receives them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickDialog, "method 'onClick'");
    llClickDialogView = view;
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
    // A local copy is taken before clearing this.target, so the dialog's fields can still be
    // nulled.
    YYSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScv = null;
    target.tvPriceTitle = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvCurrentSelectSkuName = null;
    target.tvOK = null;
    target.ivPic = null;
    target.flBottomBtnSellOut = null;
    target.llGBHasNoPrice = null;
    target.llGBHasPrice = null;
    target.llPriceDaoShouJia = null;
    target.tvProductPriceAdd = null;
    target.tvProductPriceBean = null;
    target.tvNormalModelFinalPriceGb = null;
    target.tvGBOldPrice = null;

    // The listeners are detached so the views no longer call back into the dialog.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    flBottomBtnSellOutView.setOnClickListener(null);
    flBottomBtnSellOutView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llClickDialogView.setOnClickListener(null);
    llClickDialogView = null;
  }
}
