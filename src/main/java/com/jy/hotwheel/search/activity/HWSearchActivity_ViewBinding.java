/*
 * Binds HWSearchActivity's views for Butter Knife. The constructor finds each required view under
 * the given root, fills the four annotated fields, and attaches debouncing click listeners that
 * all forward to target.onClick. The five clicked views are kept in fields so unbind can detach
 * their listeners and drop every reference. Bind once, then unbind exactly once.
 */
package com.jy.hotwheel.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.jy.hotwheel.search.widget.LaybelLayout;

public class HWSearchActivity_ViewBinding implements Unbinder {
  private HWSearchActivity target;

  private View searchEditView;
  private View clearHistoryView;
  private View deleteView;
  private View backView;
  private View searchView;

  @UiThread
  public HWSearchActivity_ViewBinding(HWSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSearchActivity_ViewBinding(final HWSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'msearchEt' and method 'onClick'");
    target.msearchEt = Utils.castView(view, R.id.et_search, "field 'msearchEt'", HWSearchEditText.class);
    searchEditView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history layout gets no click listener, so it is cast directly and not kept for unbind.
    target.mHistoryLl = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mHistoryLl'", LaybelLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'mClearTv' and method 'onClick'");
    target.mClearTv = Utils.castView(view, R.id.tv_history_clear, "field 'mClearTv'", TextView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = Utils.castView(view, R.id.iv_delete, "field 'mDeleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and search views have no field on the activity; only their listener views are held
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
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
    HWSearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchEt = null;
    target.mHistoryLl = null;
    target.mClearTv = null;
    target.mDeleteIv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
