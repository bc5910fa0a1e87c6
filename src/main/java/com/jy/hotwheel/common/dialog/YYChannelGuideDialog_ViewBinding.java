/*
 * Looks up the dialog's views in the inflated layout, writes them into its public fields, and
 * routes clicks on the channel icon, confirm text and close button to
 * YYChannelGuideDialog.onClick. ButterKnife.bind creates an instance from the dialog's
 * onCreateView. unbind reverses every step and may run only once.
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

public class YYChannelGuideDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private YYChannelGuideDialog target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners; ivClose has no
   * matching field on the dialog.
   */
  private View viewIvIcon;

  private View viewTvOK;

  private View viewIvClose;

  @UiThread
  public YYChannelGuideDialog_ViewBinding(final YYChannelGuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or holds a view of another type,
    // and the quoted text names the field in that error.
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    viewTvOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YYChannelGuideDialog target = this.target;
    // A second unbind fails loudly instead of silently touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlinkIv = null;
    target.ivIcon = null;
    target.tvOK = null;

    // Clearing listeners removes the anonymous classes that still refer to the dialog through
    // target.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvOK.setOnClickListener(null);
    viewTvOK = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
