/*
 * Connects HWGoToSearchDialog to its inflated layout. The constructor looks up the tip text view
 * by id, stores it in the dialog, and sends clicks on tv_gosee and iv_close to the dialog's single
 * onClick method. unbind undoes both steps and may run only once.
 */
package com.jy.hotwheel.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWGoToSearchDialog_ViewBinding implements Unbinder {
  private HWGoToSearchDialog target;

  private View goSeeView;

  private View closeView;

  @UiThread
  public HWGoToSearchDialog_ViewBinding(final HWGoToSearchDialog target, View source) {
    this.target = target;

    View view;
    target.tvGoToSearchSearchTip = Utils.findRequiredViewAsType(source, R.id.tvGoToSearchSearchTip, "field 'tvGoToSearchSearchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gosee, "method 'onClick'");
    goSeeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HWGoToSearchDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoToSearchSearchTip = null;

    goSeeView.setOnClickListener(null);
    goSeeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
