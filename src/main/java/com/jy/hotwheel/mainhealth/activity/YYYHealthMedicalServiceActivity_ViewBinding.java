/*
 * Binds the medical service activity's views through ButterKnife. The two bottom FrameLayouts are
 * written straight into the activity's public fields. The right button, the appointment text and
 * the open-VIP text each get a debouncing listener that forwards to the activity's onClick. Those
 * three views are kept here only so that unbind can detach their listeners.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYYHealthMedicalServiceActivity_ViewBinding implements Unbinder {
  private YYYHealthMedicalServiceActivity target;

  private View rightView;

  private View appointmentView;

  private View openVipView;

  @UiThread
  public YYYHealthMedicalServiceActivity_ViewBinding(YYYHealthMedicalServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYYHealthMedicalServiceActivity_ViewBinding(final YYYHealthMedicalServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source view or is not a
    // FrameLayout, so the layout must contain both blocks.
    target.flBottomGoH5 = Utils.findRequiredViewAsType(source, R.id.flBottomGoH5, "field 'flBottomGoH5'", FrameLayout.class);
    target.flBottomOpenVip = Utils.findRequiredViewAsType(source, R.id.flBottomOpenVip, "field 'flBottomOpenVip'", FrameLayout.class);
    // The local view is reused for each clickable control. The field copy is what unbind later
    // uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.flRight, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoAppointment, "method 'onClick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoOpenVip, "method 'onClick'");
    openVipView = view;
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
    YYYHealthMedicalServiceActivity target = this.target;
    // target is cleared first, so any later unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the binding ends.
    target.flBottomGoH5 = null;
    target.flBottomOpenVip = null;

    rightView.setOnClickListener(null);
    rightView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
