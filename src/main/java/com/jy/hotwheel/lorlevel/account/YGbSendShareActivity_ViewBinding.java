/*
 * Looks up the share screen's views by id, stores them in the activity's fields, and sends clicks
 * from five views to the activity's single onClick method. The constructor resolves every id under
 * the source view and keeps each clickable view in its own field so that unbind can detach its
 * listener later. unbind clears the activity's fields and the listeners, and it can run only once
 * per binding.
 */
package com.jy.hotwheel.lorlevel.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class YGbSendShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as cleared, so a second unbind call
   * fails.
   */
  private YGbSendShareActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity also gets it as
   * ivBack2.
   */
  private View ivBack2View;

  private View llShareMiniProgramView;

  private View llShareWechatView;

  private View llShareWxCircleView;

  private View llSharePosterView;

  @UiThread
  public YGbSendShareActivity_ViewBinding(YGbSendShareActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, and the activity's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGbSendShareActivity_ViewBinding(final YGbSendShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, naming both
    // the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // The debouncing wrapper drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same onClick, so the activity must
        // branch on the view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.ivGBQrCode = Utils.findRequiredViewAsType(source, R.id.ivGBQrCode, "field 'ivGBQrCode'", CircleImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The four share views have no activity field; the binding keeps them only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.llShareMiniProgram, "method 'onClick'");
    llShareMiniProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWechat, "method 'onClick'");
    llShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWxCircle, "method 'onClick'");
    llShareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSharePoster, "method 'onClick'");
    llSharePosterView = view;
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
    YGbSendShareActivity target = this.target;
    // A second unbind call throws here instead of silently clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack2 = null;
    target.flShare = null;
    target.ivGBQrCode = null;
    target.scrollView = null;
    target.ivIcon = null;
    target.tvName = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives it does not keep it alive.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    llShareMiniProgramView.setOnClickListener(null);
    llShareMiniProgramView = null;
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llShareWxCircleView.setOnClickListener(null);
    llShareWxCircleView = null;
    llSharePosterView.setOnClickListener(null);
    llSharePosterView = null;
  }
}
