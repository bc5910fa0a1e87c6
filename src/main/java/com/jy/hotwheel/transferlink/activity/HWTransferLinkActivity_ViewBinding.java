/*
 * Butter Knife binding for HWTransferLinkActivity. The constructor finds each annotated view under
 * the given root, assigns it to the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onClick. It keeps the five clickable views itself, two of which have
 * no activity field, so unbind can detach their listeners. unbind clears everything once, and a
 * second call throws IllegalStateException.
 */
package com.jy.hotwheel.transferlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.PasteEditText;

public class HWTransferLinkActivity_ViewBinding implements Unbinder {
  private HWTransferLinkActivity target;

  private View viewClear;

  private View viewTransferLink;

  private View viewTransferTuiGuang;

  private View viewTransferShare;

  private View viewShareVip;

  @UiThread
  public HWTransferLinkActivity_ViewBinding(HWTransferLinkActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWTransferLinkActivity_ViewBinding(final HWTransferLinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // text names the field in that error.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_transfer_link, "field 'mEt'", PasteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.tv_clear, "field 'mCancelBtn'", TextView.class);
    viewClear = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view on, so onClick can
    // still switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer_link, "field 'mTransferLinkBtn' and method 'onClick'");
    target.mTransferLinkBtn = Utils.castView(view, R.id.btn_transfer_link, "field 'mTransferLinkBtn'", TextView.class);
    viewTransferLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTransferCourse = Utils.findRequiredViewAsType(source, R.id.llTransferCourse, "field 'llTransferCourse'", LinearLayout.class);
    target.recyclerTransfer = Utils.findRequiredViewAsType(source, R.id.recyclerTransfer, "field 'recyclerTransfer'", RecyclerView.class);
    target.llTransferProduct = Utils.findRequiredViewAsType(source, R.id.llTransferProduct, "field 'llTransferProduct'", LinearLayout.class);
    target.tvTransferIng = Utils.findRequiredViewAsType(source, R.id.tvTransferIng, "field 'tvTransferIng'", TextView.class);
    target.tvTransferEnd = Utils.findRequiredViewAsType(source, R.id.tvTransferEnd, "field 'tvTransferEnd'", TextView.class);
    target.llShareBtn = Utils.findRequiredViewAsType(source, R.id.llShareBtn, "field 'llShareBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShareVip, "field 'tvShareVip' and method 'onClick'");
    target.tvShareVip = Utils.castView(view, R.id.tvShareVip, "field 'tvShareVip'", TextView.class);
    viewShareVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTransferShare and tvTransferTuiGuang have no activity field. Only this binding holds them,
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvTransferShare, "method 'onClick'");
    viewTransferShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransferTuiGuang, "method 'onClick'");
    viewTransferTuiGuang = view;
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
    HWTransferLinkActivity target = this.target;
    // target is nulled first, so a repeated unbind fails fast instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt = null;
    target.mCancelBtn = null;
    target.mTransferLinkBtn = null;
    target.mTipTv = null;
    target.scrollView = null;
    target.llTransferCourse = null;
    target.recyclerTransfer = null;
    target.llTransferProduct = null;
    target.tvTransferIng = null;
    target.tvTransferEnd = null;
    target.llShareBtn = null;
    target.tvShareVip = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer reach it after unbind.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewTransferLink.setOnClickListener(null);
    viewTransferLink = null;
    viewShareVip.setOnClickListener(null);
    viewShareVip = null;
    viewTransferShare.setOnClickListener(null);
    viewTransferShare = null;
    viewTransferTuiGuang.setOnClickListener(null);
    viewTransferTuiGuang = null;
  }
}
