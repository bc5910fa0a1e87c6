/*
 * Binds HWFillWXDialogFragment's four views and routes clicks on close, cancel and save to its
 * onClick, while unbind reverses this. Each view is looked up in the inflated layout by id, and
 * findRequiredView throws if an id is missing, so a layout change fails at bind time. The
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.jy.hotwheel.account.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWFillWXDialogFragment_ViewBinding implements Unbinder {
  private HWFillWXDialogFragment target;

  private View closeView;

  private View cancelView;

  private View saveView;

  @UiThread
  public HWFillWXDialogFragment_ViewBinding(final HWFillWXDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fill_wx_close, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.iv_fill_wx_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_fill_wx, "field 'mEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fill_wx_cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.tv_fill_wx_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fill_wx_save, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.tv_fill_wx_save, "field 'mSaveTv'", TextView.class);
    saveView = view;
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
    // Copying target first lets a second unbind fail the check and throw instead of clearing
    // twice.
    HWFillWXDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mEt = null;
    target.mCancelTv = null;
    target.mSaveTv = null;

    // Removing the listeners drops their references to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
