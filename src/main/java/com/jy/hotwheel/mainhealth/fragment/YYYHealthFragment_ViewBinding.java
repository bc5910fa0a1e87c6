/*
 * Fills the view fields of a health fragment from an inflated layout and later clears them. The
 * constructor looks up each view under the source view by resource id through the ButterKnife
 * helper findRequiredViewAsType, which throws when a required view is absent or has another type,
 * and assigns it to a field on the fragment. unbind nulls the same fields. The constructor has to
 * run first, and unbind may be called only once.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.view.NoScrollViewPager;

public class YYYHealthFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private YYYHealthFragment target;

  @UiThread
  public YYYHealthFragment_ViewBinding(YYYHealthFragment target, View source) {
    this.target = target;

    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
    target.tvHealthTopTitle = Utils.findRequiredViewAsType(source, R.id.tvHealthTopTitle, "field 'tvHealthTopTitle'", TextView.class);
    target.ivHealthTopTitleArrow = Utils.findRequiredViewAsType(source, R.id.ivHealthTopTitleArrow, "field 'ivHealthTopTitleArrow'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.flChannelShopTop = Utils.findRequiredViewAsType(source, R.id.flChannelShopTop, "field 'flChannelShopTop'", FrameLayout.class);
    target.tvTextChanel = Utils.findRequiredViewAsType(source, R.id.tvTextChanel, "field 'tvTextChanel'", TextView.class);
    target.ivGoHealSleepWeb = Utils.findRequiredViewAsType(source, R.id.ivGoHealSleepWeb, "field 'ivGoHealSleepWeb'", ImageView.class);
    target.ivHealthTopGif = Utils.findRequiredViewAsType(source, R.id.ivHealthTopGif, "field 'ivHealthTopGif'", ImageView.class);
    // Field flBannerTop is bound to the id fl_root, so the field name and the layout id differ and
    // renaming either side needs care.
    target.flBannerTop = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flBannerTop'", FrameLayout.class);
    target.bodyViewPager = Utils.findRequiredViewAsType(source, R.id.bodyViewPager, "field 'bodyViewPager'", NoScrollViewPager.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.ivGoTop, "field 'ivGoTop'", ImageView.class);
    target.ivGoCharge = Utils.findRequiredViewAsType(source, R.id.ivGoCharge, "field 'ivGoCharge'", ImageView.class);
    target.flGoCharge = Utils.findRequiredViewAsType(source, R.id.flGoCharge, "field 'flGoCharge'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YYYHealthFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before the fragment's fields are reset.
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds these views; a field
    // added to the constructor needs a matching line here.
    target.flTopBar = null;
    target.tvHealthTopTitle = null;
    target.ivHealthTopTitleArrow = null;
    target.appBarLayout = null;
    target.llTop = null;
    target.flChannelShopTop = null;
    target.tvTextChanel = null;
    target.ivGoHealSleepWeb = null;
    target.ivHealthTopGif = null;
    target.flBannerTop = null;
    target.bodyViewPager = null;
    target.ivGoTop = null;
    target.ivGoCharge = null;
    target.flGoCharge = null;
  }
}
