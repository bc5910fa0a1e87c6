/*
 * Hooks up click handling for the failed-authorization dialog. tvIknow, tvLxkf and iv_close are
 * looked up by id, throwing if any is missing, and all three taps go to target.onClick, which must
 * branch on view id. No view is stored on the target, so unbind only detaches the three listeners
 * and clears this binder's references.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YTaoBaoFailedAuthorizeDialog_ViewBinding implements Unbinder {
  private YTaoBaoFailedAuthorizeDialog target;

  /**
   * Each of the three view fields exists only so unbind can remove its listener.
   */
  private View tvIknowView;

  private View tvLxkfView;

  private View ivCloseView;

  @UiThread
  public YTaoBaoFailedAuthorizeDialog_ViewBinding(final YTaoBaoFailedAuthorizeDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvIknow, "method 'onClick'");
    tvIknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLxkf, "method 'onClick'");
    tvLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup uses the id iv_close, unlike ivClose in the other dialogs, so the layout must
    // declare it under that name.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    YTaoBaoFailedAuthorizeDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvIknowView.setOnClickListener(null);
    tvIknowView = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
