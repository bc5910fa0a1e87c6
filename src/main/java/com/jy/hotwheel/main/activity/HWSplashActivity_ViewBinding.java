/*
 * Binds the splash activity's views by id onto its public fields and routes clicks on the skip
 * container to its onClick through a debouncing listener. The two-argument constructor does the
 * work against any root view; the one-argument form uses the activity window's decor view. unbind
 * clears every bound field and detaches the click listener, and a second call throws.
 */
package com.jy.hotwheel.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.media.YCustomVideoView;

public class HWSplashActivity_ViewBinding implements Unbinder {
  private HWSplashActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View jumpView;

  @UiThread
  public HWSplashActivity_ViewBinding(HWSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSplashActivity_ViewBinding(final HWSplashActivity target, View source) {
    this.target = target;

    View view;
    target.mJumpBt = Utils.findRequiredViewAsType(source, R.id.tv_splash_jump, "field 'mJumpBt'", TextView.class);
    // One lookup serves both the mJumpll field and the click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_splash_jump, "field 'mJumpll' and method 'onClick'");
    target.mJumpll = Utils.castView(view, R.id.ll_splash_jump, "field 'mJumpll'", LinearLayout.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdIV = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mAdIV'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivClickStart = Utils.findRequiredViewAsType(source, R.id.ivClickStart, "field 'ivClickStart'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoViewMy, "field 'mVideoView'", YCustomVideoView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSplashActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpBt = null;
    target.mJumpll = null;
    target.mAdIV = null;
    target.ivLogo = null;
    target.ivClickStart = null;
    target.mVideoView = null;
    target.rlImg = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
