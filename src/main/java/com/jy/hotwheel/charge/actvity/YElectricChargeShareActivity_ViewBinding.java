/*
 * Connects YElectricChargeShareActivity's annotated fields and its onClick method to views in the
 * layout. The constructor looks up each required id, assigns the four view fields, and attaches
 * debouncing listeners to five clickable views. All five listeners forward to the same
 * target.onClick, which tells the views apart by id. Those five views are also kept in fields so
 * that unbind can detach their listeners and clear every reference; a second unbind throws.
 */
package com.jy.hotwheel.charge.actvity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YElectricChargeShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private YElectricChargeShareActivity target;

  /**
   * The five view fields that follow exist only so unbind can remove their click listeners.
   */
  private View ivBack2View;

  private View miniProgramView;

  private View wechatView;

  private View wxCircleView;

  private View posterView;

  @UiThread
  public YElectricChargeShareActivity_ViewBinding(YElectricChargeShareActivity target) {
    // Uses the window's decor view as the root of the search, so the layout must already be set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YElectricChargeShareActivity_ViewBinding(final YElectricChargeShareActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener shares one enabled flag across all instances. A tap on any bound
    // view ignores further taps until the main thread posts the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.ivDoctorQrCode = Utils.findRequiredViewAsType(source, R.id.ivDoctorQrCode, "field 'ivDoctorQrCode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound for clicks only; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.llShareMiniProgram, "method 'onClick'");
    miniProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWxCircle, "method 'onClick'");
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSharePoster, "method 'onClick'");
    posterView = view;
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
    YElectricChargeShareActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.ivBack2 = null;
    target.flShare = null;
    target.ivDoctorQrCode = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    miniProgramView.setOnClickListener(null);
    miniProgramView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
