/*
 * Binds five views of the recognise-failed dialog to its fields and sends clicks on
 * tv_transferlink to its onClick. unbind clears the fields and that one listener, and throws
 * IllegalStateException on a second call.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWRecogniseFailedDialog_ViewBinding implements Unbinder {
  private HWRecogniseFailedDialog target;

  private View mKnowTvView;

  @UiThread
  public HWRecogniseFailedDialog_ViewBinding(final HWRecogniseFailedDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
    // tv_cancel and v_divider get fields but no listener; the dialog only hides them.
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
    // This is the only clickable view, so it is also stored in mKnowTvView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
    target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
    mKnowTvView = view;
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
    HWRecogniseFailedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the guard above.
    this.target = null;

    target.mTitleTv = null;
    target.mRecognizeLinkTv = null;
    target.mHotTv = null;
    target.mDivider = null;
    target.mKnowTv = null;

    mKnowTvView.setOnClickListener(null);
    mKnowTvView = null;
  }
}
