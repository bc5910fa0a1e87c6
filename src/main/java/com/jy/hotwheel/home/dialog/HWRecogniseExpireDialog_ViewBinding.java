/*
 * Binds the title, the link text and two clickable text views of a recognise-expire dialog to its
 * fields, and routes clicks on both clickable views to its onClick. unbind nulls those fields and
 * removes both listeners, and throws IllegalStateException if called twice.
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

public class HWRecogniseExpireDialog_ViewBinding implements Unbinder {
  private HWRecogniseExpireDialog target;

  private View mHotTvView;

  private View mKnowTvView;

  @UiThread
  public HWRecogniseExpireDialog_ViewBinding(final HWRecogniseExpireDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
    // The ids and field names differ: tv_cancel fills mHotTv and tv_transferlink fills mKnowTv, so
    // onClick must switch on these ids, not on the field names.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
    target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
    mHotTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HWRecogniseExpireDialog target = this.target;
    // Guards against a repeated unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecognizeLinkTv = null;
    target.mHotTv = null;
    target.mKnowTv = null;

    // The stored views are used because the dialog's fields were nulled above.
    mHotTvView.setOnClickListener(null);
    mHotTvView = null;
    mKnowTvView.setOnClickListener(null);
    mKnowTvView = null;
  }
}
