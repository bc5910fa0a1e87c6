/*
 * Binds a YRemoveHistoryDialog to its layout through ButterKnife and later releases that binding.
 * The constructor finds four required TextViews in the source view and stores them in the dialog's
 * fields. It also sends clicks on tv_cancel and tv_transferlink to the dialog's onClick. unbind
 * then clears those fields and listeners, and it can run only once per instance.
 */
package com.jy.hotwheel.charge.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YRemoveHistoryDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared and throws.
   */
  private YRemoveHistoryDialog target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View cancelView;
  private View knowView;

  @UiThread
  public YRemoveHistoryDialog_ViewBinding(final YRemoveHistoryDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
    target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
    target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
    knowView = view;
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
    YRemoveHistoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecognizeLinkTv = null;
    target.mHotTv = null;
    target.mKnowTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
