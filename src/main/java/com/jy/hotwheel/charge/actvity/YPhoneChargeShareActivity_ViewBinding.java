/*
 * Connects the share activity to its layout. The constructor looks up each required view in the
 * given root, stores the four views the activity declares as fields, and wires five clickable
 * views to the activity's onClick through debounced listeners. References to the clickable views
 * are kept here so unbind can detach their listeners. unbind nulls both the activity's fields and
 * its own, so it can succeed only once per binding.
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

public class YPhoneChargeShareActivity_ViewBinding implements Unbinder {
  private YPhoneChargeShareActivity activity;

  /**
   * Kept only so unbind can clear its listener; the four view fields below serve the same purpose
   * for the share rows.
   */
  private View backButtonView;

  private View miniProgramView;

  private View wechatView;

  private View wxCircleView;

  private View posterView;

  @UiThread
  public YPhoneChargeShareActivity_ViewBinding(YPhoneChargeShareActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YPhoneChargeShareActivity_ViewBinding(final YPhoneChargeShareActivity target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredView fails, using the description string in its message, when the id is not in
    // the layout. ivBack2 is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only assigned to fields and get no listener.
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.ivDoctorQrCode = Utils.findRequiredViewAsType(source, R.id.ivDoctorQrCode, "field 'ivDoctorQrCode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The share rows are not stored on the activity. Only their listeners are set, each routing to
    // the same onClick, which branches on the view id.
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
    YPhoneChargeShareActivity target = activity;
    // A second call finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack2 = null;
    target.flShare = null;
    target.ivDoctorQrCode = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the detached views stop calling
    // back into the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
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
