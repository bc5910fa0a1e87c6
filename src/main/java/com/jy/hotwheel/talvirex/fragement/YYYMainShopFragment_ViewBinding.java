/*
 * Looks up the main shop fragment's views in its root view, fills the fragment's fields, and sends
 * clicks on six views to the fragment's single onClick(View). Here the top background image is
 * clickable and keeps a field, while the search input and the search text are bound only for their
 * clicks and have no fragment field. unbind must follow the constructor exactly once, and it nulls
 * the fields and detaches every listener in turn.
 */
package com.jy.hotwheel.talvirex.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.widget.ParentRecyclerView;

public class YYYMainShopFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which makes any later unbind call throw.
   */
  private YYYMainShopFragment target;

  private View tvShopSelfView;

  private View tvShopCpsView;

  private View ivShopTopActivityView;

  /**
   * Unlike the preferred-shop binding, the top background image has a click listener here, so its
   * View is kept for unbind.
   */
  private View ivShopTopBgView;

  private View etHomeSearchView;

  private View tvShopSearchView;

  @UiThread
  public YYYMainShopFragment_ViewBinding(final YYYMainShopFragment target, View source) {
    this.target = target;

    View view;
    // mRv and viewTopBg have no click handler, so they are only looked up and stored.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerShop, "field 'mRv'", ParentRecyclerView.class);
    // viewTopBg stays an untyped View, with no cast check.
    target.viewTopBg = Utils.findRequiredView(source, R.id.viewTopBg, "field 'viewTopBg'");
    view = Utils.findRequiredView(source, R.id.tv_shop_self, "field 'tvShopSelf' and method 'onClick'");
    target.tvShopSelf = Utils.castView(view, R.id.tv_shop_self, "field 'tvShopSelf'", TextView.class);
    tvShopSelfView = view;
    // Every listener here forwards to the same onClick, so adding a clickable view only needs one
    // more view id for the fragment to handle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_cps, "field 'tvShopCps' and method 'onClick'");
    target.tvShopCps = Utils.castView(view, R.id.tv_shop_cps, "field 'tvShopCps'", TextView.class);
    tvShopCpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_top_activity, "field 'ivShopTopActivity' and method 'onClick'");
    target.ivShopTopActivity = Utils.castView(view, R.id.iv_shop_top_activity, "field 'ivShopTopActivity'", ImageView.class);
    ivShopTopActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image must be an ImageView, or castView throws, and it is also given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_top_bg, "field 'ivShopTopBg' and method 'onClick'");
    target.ivShopTopBg = Utils.castView(view, R.id.iv_shop_top_bg, "field 'ivShopTopBg'", ImageView.class);
    ivShopTopBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search input is bound only for its click; this fragment has no etHomeSearch field set
    // here.
    view = Utils.findRequiredView(source, R.id.et_home_search, "method 'onClick'");
    etHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_search, "method 'onClick'");
    tvShopSearchView = view;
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
    YYYMainShopFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four typed fields and the two untyped ones are nulled; the click-only views have
    // nothing to clear on the fragment.
    target.mRv = null;
    target.viewTopBg = null;
    target.tvShopSelf = null;
    target.tvShopCps = null;
    target.ivShopTopActivity = null;
    target.ivShopTopBg = null;

    // Each kept View loses its listener before the reference is dropped, so the views stop holding
    // the fragment through the anonymous listeners.
    tvShopSelfView.setOnClickListener(null);
    tvShopSelfView = null;
    tvShopCpsView.setOnClickListener(null);
    tvShopCpsView = null;
    ivShopTopActivityView.setOnClickListener(null);
    ivShopTopActivityView = null;
    ivShopTopBgView.setOnClickListener(null);
    ivShopTopBgView = null;
    etHomeSearchView.setOnClickListener(null);
    etHomeSearchView = null;
    tvShopSearchView.setOnClickListener(null);
    tvShopSearchView = null;
  }
}
