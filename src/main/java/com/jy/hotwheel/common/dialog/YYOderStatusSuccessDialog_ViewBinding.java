/*
 * Connects YYOderStatusSuccessDialog to its inflated layout. ButterKnife.bind(dialog, root)
 * creates this class, which fills the spinning image and the two amount texts and sends taps on
 * ivClose and tvOK to the dialog's onClick. unbind undoes this.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYOderStatusSuccessDialog_ViewBinding implements Unbinder {
  private YYOderStatusSuccessDialog target;

  private View ivCloseView;
  private View tvOKView;

  @UiThread
  public YYOderStatusSuccessDialog_ViewBinding(final YYOderStatusSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id, or a view that is not of the given class, throws
    // during binding and names the field.
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    target.tvConsumeAmount = Utils.findRequiredViewAsType(source, R.id.tvConsumeAmount, "field 'tvConsumeAmount'", TextView.class);
    target.tvSurplusConsumeAmount = Utils.findRequiredViewAsType(source, R.id.tvSurplusConsumeAmount, "field 'tvSurplusConsumeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, so OK
    // cannot start the web screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    tvOKView = view;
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
    YYOderStatusSuccessDialog target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlinkIv = null;
    target.tvConsumeAmount = null;
    target.tvSurplusConsumeAmount = null;

    // Removing the listeners stops these views from keeping the dialog reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
