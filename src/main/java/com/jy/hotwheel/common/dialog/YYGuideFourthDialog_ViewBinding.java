/*
 * Connects a YYGuideFourthDialog to its layout. It fills the mBlinkIv, ivIcon and tvOK fields and
 * routes taps on ivIcon, tvOK and ivClose to the dialog's onClick through debounced listeners.
 * ivIcon and tvOK are both fields and click targets, so each is looked up once and then cast.
 * unbind clears the three fields and three listeners once and throws on a second call.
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

public class YYGuideFourthDialog_ViewBinding implements Unbinder {
  private YYGuideFourthDialog target;

  /**
   * Clickable views are held so that unbind can remove their listeners.
   */
  private View viewIcon;

  private View viewOk;

  private View viewClose;

  @UiThread
  public YYGuideFourthDialog_ViewBinding(final YYGuideFourthDialog target, View source) {
    this.target = target;

    View view;
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    // One lookup serves both roles; the description names the field and the method, so a missing
    // id is reported for both.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onClick'");
    // castView throws IllegalStateException if the view with this id is not an ImageView.
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewClose = view;
    // Close has no field on the dialog; it only forwards clicks to onClick.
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
    YYGuideFourthDialog target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlinkIv = null;
    target.ivIcon = null;
    target.tvOK = null;

    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
