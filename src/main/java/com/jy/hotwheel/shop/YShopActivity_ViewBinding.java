/*
 * Binds YShopActivity's views for ButterKnife. The constructor finds each required view by ID
 * under the source view and stores it in the activity's field. It also sets a debouncing click
 * listener on six views that all call the activity's onClick. unbind reverses this, clearing the
 * fields and listeners, and may run only once per binding.
 */
package com.jy.hotwheel.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class YShopActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private YShopActivity target;

  /**
   * The clickable views are kept so unbind can take their listeners off.
   */
  private View viewTvLianXi;

  private View viewLlBaoPin;

  private View viewLlJingXuan;

  private View viewIvBack;

  private View viewIvShare;

  private View viewTvGoShop;

  @UiThread
  public YShopActivity_ViewBinding(YShopActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopActivity_ViewBinding(final YShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a view of another type throws at bind time, with
    // the field named in the message.
    target.recyclerBaoPin = Utils.findRequiredViewAsType(source, R.id.recyclerBaoPin, "field 'recyclerBaoPin'", RecyclerView.class);
    target.recyclerJinXuan = Utils.findRequiredViewAsType(source, R.id.recyclerJinXuan, "field 'recyclerJinXuan'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.viewOneTitle1 = Utils.findRequiredView(source, R.id.viewOneTitle1, "field 'viewOneTitle1'");
    target.viewOneTitle2 = Utils.findRequiredView(source, R.id.viewOneTitle2, "field 'viewOneTitle2'");
    target.flWholeTitle = Utils.findRequiredViewAsType(source, R.id.flWholeTitle, "field 'flWholeTitle'", FrameLayout.class);
    target.tvBaoPinDesc = Utils.findRequiredViewAsType(source, R.id.tvBaoPinDesc, "field 'tvBaoPinDesc'", TextView.class);
    target.viewBaoPinDescBottom = Utils.findRequiredView(source, R.id.viewBaoPinDescBottom, "field 'viewBaoPinDescBottom'");
    target.tvJingXuanDesc = Utils.findRequiredViewAsType(source, R.id.tvJingXuanDesc, "field 'tvJingXuanDesc'", TextView.class);
    target.viewJingXuanDescBottom = Utils.findRequiredView(source, R.id.viewJingXuanDescBottom, "field 'viewJingXuanDescBottom'");
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // Each of the six clickable views passes the clicked view to onClick, which switches on its
    // ID. The debouncing listener drops repeated clicks in quick succession.
    view = Utils.findRequiredView(source, R.id.tvLianXi, "method 'onClick'");
    viewTvLianXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBaoPin, "method 'onClick'");
    viewLlBaoPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJingXuan, "method 'onClick'");
    viewLlJingXuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoShop, "method 'onClick'");
    viewTvGoShop = view;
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
    YShopActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbinding.
    target.recyclerBaoPin = null;
    target.recyclerJinXuan = null;
    target.ivAvatar = null;
    target.tvShopName = null;
    target.tvIdentity = null;
    target.viewOneTitle1 = null;
    target.viewOneTitle2 = null;
    target.flWholeTitle = null;
    target.tvBaoPinDesc = null;
    target.viewBaoPinDescBottom = null;
    target.tvJingXuanDesc = null;
    target.viewJingXuanDescBottom = null;
    target.llNoData = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    viewTvLianXi.setOnClickListener(null);
    viewTvLianXi = null;
    viewLlBaoPin.setOnClickListener(null);
    viewLlBaoPin = null;
    viewLlJingXuan.setOnClickListener(null);
    viewLlJingXuan = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvGoShop.setOnClickListener(null);
    viewTvGoShop = null;
  }
}
