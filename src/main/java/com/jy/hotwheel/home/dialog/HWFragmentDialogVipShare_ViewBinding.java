/*
 * Looks up the dialog's title, OK button and close image and writes them into its public fields.
 * Both clickable views are wired to its onClick through debouncing listeners, and unbind clears
 * fields and listeners exactly once.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

/**
 * Binds the title, the OK button and the close image; both btn_ok and iv_close get a click
 * listener.
 */
public class HWFragmentDialogVipShare_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private HWFragmentDialogVipShare target;

  /**
   * Kept so unbind can remove the listener set on btn_ok.
   */
  private View viewOk;

  private View viewClose;

  @UiThread
  public HWFragmentDialogVipShare_ViewBinding(final HWFragmentDialogVipShare target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // btn_ok is found once as a plain View, then cast to Button for the field and used as is for
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOK' and method 'onClick'");
    target.mBtnOK = Utils.castView(view, R.id.btn_ok, "field 'mBtnOK'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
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
    HWFragmentDialogVipShare target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBtnOK = null;
    target.ivClose = null;

    // Clearing the listeners removes the views' references back to the dialog.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
