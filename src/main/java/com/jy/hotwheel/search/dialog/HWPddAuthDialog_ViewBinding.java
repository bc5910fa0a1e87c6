/*
 * Connects a HWPddAuthDialog to its inflated view in the ButterKnife style. The constructor looks
 * up four required TextViews and assigns them to the dialog's fields. On two of them it installs
 * debouncing click listeners that forward to target.onClick. unbind clears the fields and
 * listeners and can run only once per binding.
 */
package com.jy.hotwheel.search.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWPddAuthDialog_ViewBinding implements Unbinder {
  private HWPddAuthDialog target;

  private View cancelView;
  private View transferView;

  @UiThread
  public HWPddAuthDialog_ViewBinding(final HWPddAuthDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
    // One lookup feeds both the mHotTv field and the click wiring. The view is kept in cancelView
    // so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
    target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
    target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
    transferView = view;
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
    HWPddAuthDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecognizeLinkTv = null;
    target.mHotTv = null;
    target.mKnowTv = null;

    // Listeners are removed so the views stop holding references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    transferView.setOnClickListener(null);
    transferView = null;
  }
}
