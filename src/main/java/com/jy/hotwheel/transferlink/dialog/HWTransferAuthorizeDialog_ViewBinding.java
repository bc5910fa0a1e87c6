/*
 * Connects HWTransferAuthorizeDialog to its inflated layout for ButterKnife: the constructor looks
 * up each required view by id, stores it in the dialog's fields and attaches click listeners that
 * forward taps on tv_gosee and iv_close to the dialog's onClick. unbind reverses this once,
 * clearing the fields and detaching the listeners.
 */
package com.jy.hotwheel.transferlink.dialog;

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

public class HWTransferAuthorizeDialog_ViewBinding implements Unbinder {
  private HWTransferAuthorizeDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View goseeView;

  private View closeView;

  @UiThread
  public HWTransferAuthorizeDialog_ViewBinding(final HWTransferAuthorizeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.flError = Utils.findRequiredViewAsType(source, R.id.flError, "field 'flError'", FrameLayout.class);
    target.ivIconNeedAuthorize = Utils.findRequiredViewAsType(source, R.id.ivIconNeedAuthorize, "field 'ivIconNeedAuthorize'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.llAuthorizeIcon = Utils.findRequiredViewAsType(source, R.id.llAuthorizeIcon, "field 'llAuthorizeIcon'", LinearLayout.class);
    // tv_gosee is looked up once and serves as both the bound field and the click source.
    View view = Utils.findRequiredView(source, R.id.tv_gosee, "field 'tv_gosee' and method 'onClick'");
    target.tv_gosee = Utils.castView(view, R.id.tv_gosee, "field 'tv_gosee'", TextView.class);
    goseeView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipErrorContent = Utils.findRequiredViewAsType(source, R.id.tvTipErrorContent, "field 'tvTipErrorContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    HWTransferAuthorizeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.flError = null;
    target.ivIconNeedAuthorize = null;
    target.tvTip = null;
    target.llAuthorizeIcon = null;
    target.tv_gosee = null;
    target.tvTipErrorContent = null;

    // Detaching the listeners stops the views from holding a reference to the dialog.
    goseeView.setOnClickListener(null);
    goseeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
