/*
 * Connects YYHealthServiceDialog to its inflated layout. ButterKnife.bind(dialog, root) creates
 * this class, which fills the dialog's three image fields and sends taps on ivClick and ivClose to
 * the dialog's onClick. unbind undoes both.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

import pl.droidsonroids.gif.GifImageView;

public class YYHealthServiceDialog_ViewBinding implements Unbinder {
  private YYHealthServiceDialog target;

  private View ivClickView;
  private View ivCloseView;

  @UiThread
  public YYHealthServiceDialog_ViewBinding(final YYHealthServiceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", GifImageView.class);
    target.ivStart1 = Utils.findRequiredViewAsType(source, R.id.ivStart1, "field 'ivStart1'", ImageView.class);
    target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.ivStart2, "field 'ivStart2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClick, "method 'onClick'");
    ivClickView = view;
    // A second tap that arrives before the main thread re-enables debounced clicks is ignored, so
    // a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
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
    // Clearing target first makes a second unbind throw.
    YYHealthServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.ivStart1 = null;
    target.ivStart2 = null;

    // The button views are kept only so their listeners can be removed here.
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
