/*
 * Wires HWConnectServicetActivity to its layout. The close button is looked up once and serves
 * both as the mCloseIv field and as the click source forwarding to onClick, and the QR image view
 * is bound into mQRcodeIv. unbind clears both fields and the close listener, and throws if the
 * bindings were already cleared.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWConnectServicetActivity_ViewBinding implements Unbinder {
  private HWConnectServicetActivity target;

  private View closeView;

  @UiThread
  public HWConnectServicetActivity_ViewBinding(HWConnectServicetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWConnectServicetActivity_ViewBinding(final HWConnectServicetActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and then cast because the same id backs both a field and a method;
    // the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_connect_service_close, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.iv_connect_service_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQRcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQRcodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWConnectServicetActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mQRcodeIv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
