/*
 * Connects HWTransferDialog to its inflated layout for ButterKnife.bind. The constructor looks up
 * each required view by id, assigns it to the dialog's public fields, and routes clicks on the
 * three buttons and the close icon to the dialog's onClick. unbind reverses all of this: it clears
 * the fields and listeners and can succeed only once.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWTransferDialog_ViewBinding implements Unbinder {
  private HWTransferDialog target;

  /**
   * These clicked views are kept only so that unbind can remove their listeners.
   */
  private View tvToTransferView;
  private View tvTransferBuyView;
  private View tvTransferShareView;
  private View closeView;

  @UiThread
  public HWTransferDialog_ViewBinding(final HWTransferDialog target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is absent or has the wrong type. The quoted text names
    // the field in that error.
    target.recyclerTransfer = Utils.findRequiredViewAsType(source, R.id.recyclerTransfer, "field 'recyclerTransfer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvToTransfer, "field 'tvToTransfer' and method 'onClick'");
    target.tvToTransfer = Utils.castView(view, R.id.tvToTransfer, "field 'tvToTransfer'", TextView.class);
    tvToTransferView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run onClick twice
    // and, for example, open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransferBuy, "field 'tvTransferBuy' and method 'onClick'");
    target.tvTransferBuy = Utils.castView(view, R.id.tvTransferBuy, "field 'tvTransferBuy'", TextView.class);
    tvTransferBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransferShare, "field 'tvTransferShare' and method 'onClick'");
    target.tvTransferShare = Utils.castView(view, R.id.tvTransferShare, "field 'tvTransferShare'", TextView.class);
    tvTransferShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMidTip = Utils.findRequiredViewAsType(source, R.id.llMidTip, "field 'llMidTip'", RelativeLayout.class);
    target.mMidTipTv = Utils.findRequiredViewAsType(source, R.id.tv_mid_tip, "field 'mMidTipTv'", TextView.class);
    target.llShareBtn = Utils.findRequiredViewAsType(source, R.id.llShareBtn, "field 'llShareBtn'", LinearLayout.class);
    // The close icon has no field on the dialog. Only its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    HWTransferDialog target = this.target;
    // target is cleared on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTransfer = null;
    target.tvToTransfer = null;
    target.tvTransferBuy = null;
    target.tvTransferShare = null;
    target.llMidTip = null;
    target.mMidTipTv = null;
    target.llShareBtn = null;

    // Detaching the listeners stops the views from calling into the dialog once its fields are
    // cleared.
    tvToTransferView.setOnClickListener(null);
    tvToTransferView = null;
    tvTransferBuyView.setOnClickListener(null);
    tvTransferBuyView = null;
    tvTransferShareView.setOnClickListener(null);
    tvTransferShareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
