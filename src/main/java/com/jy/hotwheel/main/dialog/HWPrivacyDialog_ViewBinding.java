/*
 * Connects HWPrivacyDialog to its layout: the confirm and protocol views go into fields, and the
 * confirm and disagree views send clicks to onClick through debouncing listeners. unbind clears
 * the fields and listeners, and it throws if it is called twice.
 */
package com.jy.hotwheel.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWPrivacyDialog_ViewBinding implements Unbinder {
  private HWPrivacyDialog boundDialog;

  private View confirmView;

  private View disagreeView;

  @UiThread
  public HWPrivacyDialog_ViewBinding(final HWPrivacyDialog target, View source) {
    boundDialog = target;
    View view;
    // A single lookup serves both the mConfirmTv field and the click wiring; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_privacy_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_privacy_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolTv'", TextView.class);
    // tv_disagree has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HWPrivacyDialog target = boundDialog;
    // A second unbind throws because the dialog reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundDialog = null;

    target.mConfirmTv = null;
    target.mProtocolTv = null;

    // Removing the listeners drops their references to the dialog, which they hold through target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
