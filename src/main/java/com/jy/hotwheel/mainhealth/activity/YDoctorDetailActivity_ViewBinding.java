/*
 * Connects a YDoctorDetailActivity to its layout. The constructor looks up each required view by
 * resource ID and stores it in the matching activity field. It also attaches debounced click
 * listeners, and every one of them forwards to the activity's single onClick method. unbind
 * reverses this: it nulls every view field on the activity and detaches the five listeners. So
 * unbind must come after the constructor, and may run only once. The target reference and the five
 * clickable views are the state these two steps share.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import xyz.doikki.videoplayer.player.VideoView;

public class YDoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null and uses that null as the
   * already-unbound marker.
   */
  private YDoctorDetailActivity target;

  /**
   * Click targets are kept in their own fields because unbind must remove their listeners even
   * after the activity's fields are cleared. ivDoctorService has no activity field at all, so this
   * is its only reference.
   */
  private View viewIvDoctorService;

  private View viewIvBack2;

  private View viewTvDoctorEdit;

  private View viewTvDoctorShare;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public YDoctorDetailActivity_ViewBinding(YDoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDoctorDetailActivity_ViewBinding(final YDoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollDoctor = Utils.findRequiredViewAsType(source, R.id.scrollDoctor, "field 'scrollDoctor'", NestedScrollView.class);
    // A required lookup fails with an exception naming this description if the ID is absent from
    // the layout. So a layout change that drops the view breaks binding at screen start rather
    // than later.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the same kind of descriptive
    // error on a type mismatch.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The ButterKnife debouncing listener drops a click that arrives while another debounced click
    // is still being handled. This stops a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's onClick must tell these sources
        // apart by view ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    viewIvBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
    target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.ivDoctorAvatar, "field 'ivDoctorAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDoctorEdit, "field 'tvDoctorEdit' and method 'onClick'");
    target.tvDoctorEdit = Utils.castView(view, R.id.tvDoctorEdit, "field 'tvDoctorEdit'", TextView.class);
    viewTvDoctorEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoctorReviewIng = Utils.findRequiredViewAsType(source, R.id.tvDoctorReviewIng, "field 'tvDoctorReviewIng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDoctorShare, "field 'tvDoctorShare' and method 'onClick'");
    target.tvDoctorShare = Utils.castView(view, R.id.tvDoctorShare, "field 'tvDoctorShare'", TextView.class);
    viewTvDoctorShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.ivDoctorIcon, "field 'ivDoctorIcon'", ImageView.class);
    target.tvDoctorArea = Utils.findRequiredViewAsType(source, R.id.tvDoctorArea, "field 'tvDoctorArea'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.specsChoiceViewDoctorTab = Utils.findRequiredViewAsType(source, R.id.specsChoiceViewDoctorTab, "field 'specsChoiceViewDoctorTab'", SpecsChoiceViewCommon.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tvPv, "field 'tvPv'", TextView.class);
    target.recyclerDoctorsTitle = Utils.findRequiredViewAsType(source, R.id.recyclerDoctorsTitle, "field 'recyclerDoctorsTitle'", RecyclerView.class);
    target.tvExpertise = Utils.findRequiredViewAsType(source, R.id.tvExpertise, "field 'tvExpertise'", TextView.class);
    target.flPersonalProfile = Utils.findRequiredViewAsType(source, R.id.flPersonalProfile, "field 'flPersonalProfile'", FrameLayout.class);
    // These two views are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.viewsDoctorImages = Utils.findRequiredView(source, R.id.viewsDoctorImages, "field 'viewsDoctorImages'");
    target.viewPersonalProfile = Utils.findRequiredView(source, R.id.viewPersonalProfile, "field 'viewPersonalProfile'");
    target.tvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tvPersonalProfile, "field 'tvPersonalProfile'", TextView.class);
    target.recyclerDoctorImages = Utils.findRequiredViewAsType(source, R.id.recyclerDoctorImages, "field 'recyclerDoctorImages'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The field name and the layout ID differ here: videoView is bound from R.id.playerView, so
    // renaming either side needs care.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'videoView'", VideoView.class);
    target.playerViewImg = Utils.findRequiredViewAsType(source, R.id.playerViewImg, "field 'playerViewImg'", ImageView.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rlPlayer, "field 'rlPlayer'", RelativeLayout.class);
    target.flrDoctorImagesAndVideo = Utils.findRequiredViewAsType(source, R.id.flrDoctorImagesAndVideo, "field 'flrDoctorImagesAndVideo'", FrameLayout.class);
    // Bound only for its click; the activity receives no field for this view, and the listener is
    // the sole link to it.
    view = Utils.findRequiredView(source, R.id.ivDoctorService, "method 'onClick'");
    viewIvDoctorService = view;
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
    YDoctorDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the object is marked unbound even if a later step throws.
    this.target = null;

    // Nulling each field lets the activity stop referencing views from its layout once binding
    // ends; code that touches these fields after unbind will see null.
    target.scrollDoctor = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.tvTitle = null;
    target.flTopBar = null;
    target.ivDoctorAvatar = null;
    target.tvDoctorEdit = null;
    target.tvDoctorReviewIng = null;
    target.tvDoctorShare = null;
    target.tvDoctorName = null;
    target.ivDoctorIcon = null;
    target.tvDoctorArea = null;
    target.tvIdentity = null;
    target.specsChoiceViewDoctorTab = null;
    target.tvPv = null;
    target.recyclerDoctorsTitle = null;
    target.tvExpertise = null;
    target.flPersonalProfile = null;
    target.viewsDoctorImages = null;
    target.viewPersonalProfile = null;
    target.tvPersonalProfile = null;
    target.recyclerDoctorImages = null;
    target.tvMessage = null;
    target.videoView = null;
    target.playerViewImg = null;
    target.rlPlayer = null;
    target.flrDoctorImagesAndVideo = null;

    // Listeners are removed from the views themselves because the anonymous listeners capture the
    // activity. A retained view would otherwise keep calling into it.
    viewIvDoctorService.setOnClickListener(null);
    viewIvDoctorService = null;
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
    viewTvDoctorEdit.setOnClickListener(null);
    viewTvDoctorEdit = null;
    viewTvDoctorShare.setOnClickListener(null);
    viewTvDoctorShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
