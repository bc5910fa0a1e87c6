/*
 * Assigns the VideoView and close ImageView of HWVideoActivity and routes close clicks to its
 * onClick through a debouncing listener. unbind clears both fields and the listener, and throws if
 * called again after the bindings are cleared.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWVideoActivity_ViewBinding implements Unbinder {
  private HWVideoActivity target;

  private View closeView;

  @UiThread
  public HWVideoActivity_ViewBinding(HWVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWVideoActivity_ViewBinding(final HWVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVv = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVv'", VideoView.class);
    // iv_close is looked up once and serves both as the mCloseIv field and as the click source, so
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onClick'");
    // castView throws if the view found under iv_close is not an ImageView.
    target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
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
    HWVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVv = null;
    target.mCloseIv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
