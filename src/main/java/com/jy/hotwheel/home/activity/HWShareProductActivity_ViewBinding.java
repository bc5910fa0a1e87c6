/*
 * Binds the share-product screen's views to fields and click handlers on its activity. On
 * construction it looks up the close, product-image, save and preview views. Close, save and
 * preview all forward debounced clicks to the activity's single onClick, so that method must tell
 * them apart by view. unbind reverses this once, clearing fields and listeners.
 */
package com.jy.hotwheel.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWShareProductActivity_ViewBinding implements Unbinder {
  private HWShareProductActivity target;

  private View closeView;

  private View saveView;

  private View previewView;

  @UiThread
  public HWShareProductActivity_ViewBinding(HWShareProductActivity target) {
    // With no source view given, lookups search the whole window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWShareProductActivity_ViewBinding(final HWShareProductActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is absent, so a layout
    // missing any of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_share_product_close, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.iv_share_product_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product image is stored but gets no click listener.
    target.mShareProductIv = Utils.findRequiredViewAsType(source, R.id.iv_sharepop, "field 'mShareProductIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_product_save, "method 'onClick'");
    // Save and preview views are kept only so unbind can detach their listeners.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_product_preview, "method 'onClick'");
    previewView = view;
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
    HWShareProductActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mShareProductIv = null;

    // Detaching listeners drops the anonymous classes' reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
