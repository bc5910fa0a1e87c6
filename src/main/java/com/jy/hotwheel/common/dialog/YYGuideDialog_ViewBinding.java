/*
 * Connects a YYGuideDialog to its layout. The three guide ImageViews are looked up by id into the
 * dialog's fields, and the ivClick view forwards taps to the dialog's onClick through a debounced
 * listener. unbind clears those fields and the listener once, and throws if called again.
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

public class YYGuideDialog_ViewBinding implements Unbinder {
  private YYGuideDialog target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View viewClick;

  @UiThread
  public YYGuideDialog_ViewBinding(final YYGuideDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the quoted field.
    target.ivGuide1 = Utils.findRequiredViewAsType(source, R.id.ivGuide1, "field 'ivGuide1'", ImageView.class);
    target.ivGuide2 = Utils.findRequiredViewAsType(source, R.id.ivGuide2, "field 'ivGuide2'", ImageView.class);
    target.ivGuide3 = Utils.findRequiredViewAsType(source, R.id.ivGuide3, "field 'ivGuide3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClick, "method 'onClick'");
    viewClick = view;
    // Repeat taps that arrive before the listener re-enables itself on the main thread are
    // dropped, so one double tap does not advance the guide two steps.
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
    YYGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide1 = null;
    target.ivGuide2 = null;
    target.ivGuide3 = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
