/*
 * Assigns the confirm text and web view from the inflated layout to YYCooperationRuleDialog's
 * public fields. It sends confirm and close clicks to the dialog's onClick through debouncing
 * listeners. unbind reverses this once and throws on a second call.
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
import com.jy.hotwheel.webview.widget.HWWebView;

public class YYCooperationRuleDialog_ViewBinding implements Unbinder {
  private YYCooperationRuleDialog target;

  private View viewTvOK;

  private View viewIvClose;

  @UiThread
  public YYCooperationRuleDialog_ViewBinding(final YYCooperationRuleDialog target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the tvOK field and its click listener, so the view is cast and kept
    // for later removal.
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    viewTvOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The web view has no click handling and is only stored for initView to configure.
    target.hwWebView = Utils.findRequiredViewAsType(source, R.id.hwWebView, "field 'hwWebView'", HWWebView.class);
    // Close has no field and is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YYCooperationRuleDialog target = this.target;
    // Guards against unbinding twice, which would otherwise dereference the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOK = null;
    target.hwWebView = null;

    // Removing the listeners releases their references to the dialog.
    viewTvOK.setOnClickListener(null);
    viewTvOK = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
