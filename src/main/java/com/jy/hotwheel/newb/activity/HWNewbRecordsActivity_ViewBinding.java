/*
 * Binds HWNewbRecordsActivity's three required views and routes back-button clicks to its onClick,
 * then clears all of it on unbind. Lookups fail fast if a view is missing, using the field or
 * method description passed in for the error message.
 */
package com.jy.hotwheel.newb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWNewbRecordsActivity_ViewBinding implements Unbinder {
  private HWNewbRecordsActivity target;

  private View backButton;

  @UiThread
  public HWNewbRecordsActivity_ViewBinding(HWNewbRecordsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWNewbRecordsActivity_ViewBinding(final HWNewbRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mNewbReordsSrl = Utils.findRequiredViewAsType(source, R.id.srl_newb_records, "field 'mNewbReordsSrl'", SmartRefreshLayout.class);
    target.mNewbRecordsRv = Utils.findRequiredViewAsType(source, R.id.rv_newb_records, "field 'mNewbRecordsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to target.onClick.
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
    HWNewbRecordsActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalTv = null;
    target.mNewbReordsSrl = null;
    target.mNewbRecordsRv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
