/*
 * Connects YDoctorShareActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required id under source, which is the window's decor view when only
 * the activity is given, and casts each view to its field type. For the five clickable views it
 * installs a debouncing listener that forwards to target.onClick, and it keeps those views here so
 * unbind can detach their listeners. unbind may run only once: it clears the target reference,
 * nulls the bound fields on the activity and removes the listeners.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;

public class YDoctorShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private YDoctorShareActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners after the
   * activity fields have been nulled.
   */
  private View ivBack2View;
  private View miniProgramView;
  private View wechatView;
  private View wxCircleView;
  private View posterView;

  @UiThread
  public YDoctorShareActivity_ViewBinding(YDoctorShareActivity target) {
    // Uses the decor view, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDoctorShareActivity_ViewBinding(final YDoctorShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is not in the
    // layout, so a missing view shows up here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable posted by the
    // previous click has run, across all such listeners, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call, and a type mismatch
    // fails here.
    target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.ivDoctorAvatar, "field 'ivDoctorAvatar'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.ivDoctorIcon, "field 'ivDoctorIcon'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llShareMiniProgram, "field 'llShareMiniProgram' and method 'onClick'");
    target.llShareMiniProgram = Utils.castView(view, R.id.llShareMiniProgram, "field 'llShareMiniProgram'", LinearLayout.class);
    miniProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWechat, "field 'llShareWechat' and method 'onClick'");
    target.llShareWechat = Utils.castView(view, R.id.llShareWechat, "field 'llShareWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWxCircle, "field 'llShareWxCircle' and method 'onClick'");
    target.llShareWxCircle = Utils.castView(view, R.id.llShareWxCircle, "field 'llShareWxCircle'", LinearLayout.class);
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSharePoster, "field 'llSharePoster' and method 'onClick'");
    target.llSharePoster = Utils.castView(view, R.id.llSharePoster, "field 'llSharePoster'", LinearLayout.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flDoctorShare = Utils.findRequiredViewAsType(source, R.id.flDoctorShare, "field 'flDoctorShare'", FrameLayout.class);
    target.recyclerDoctorsTitle = Utils.findRequiredViewAsType(source, R.id.recyclerDoctorsTitle, "field 'recyclerDoctorsTitle'", RecyclerView.class);
    target.specsChoiceViewDoctorTab = Utils.findRequiredViewAsType(source, R.id.specsChoiceViewDoctorTab, "field 'specsChoiceViewDoctorTab'", SpecsChoiceViewCommon.class);
    target.tvDoctorArea = Utils.findRequiredViewAsType(source, R.id.tvDoctorArea, "field 'tvDoctorArea'", TextView.class);
    target.tvExpertise = Utils.findRequiredViewAsType(source, R.id.tvExpertise, "field 'tvExpertise'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.ivDoctorQrCode = Utils.findRequiredViewAsType(source, R.id.ivDoctorQrCode, "field 'ivDoctorQrCode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDoctorShareActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, and any use of them
    // after unbind hits null.
    target.ivBack2 = null;
    target.ivDoctorAvatar = null;
    target.tvDoctorName = null;
    target.ivDoctorIcon = null;
    target.tvIdentity = null;
    target.llShareMiniProgram = null;
    target.llShareWechat = null;
    target.llShareWxCircle = null;
    target.llSharePoster = null;
    target.flDoctorShare = null;
    target.recyclerDoctorsTitle = null;
    target.specsChoiceViewDoctorTab = null;
    target.tvDoctorArea = null;
    target.tvExpertise = null;
    target.tvMessage = null;
    target.llMessage = null;
    target.ivDoctorQrCode = null;
    target.scrollView = null;

    // Listeners are cleared through the saved views rather than the activity fields, because those
    // fields were just nulled above.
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
