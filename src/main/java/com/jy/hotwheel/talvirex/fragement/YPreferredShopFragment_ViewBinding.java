/*
 * Looks up the preferred-shop fragment's views in its root view and assigns them to the fragment's
 * fields. It sends clicks on seven views to the fragment's single onClick(View), which has to tell
 * them apart by the view it receives. Each clickable view is also kept in a private field, so that
 * unbind can detach its listener. unbind also nulls the fragment's view fields, and it throws if
 * it is called a second time. ButterKnife's Utils throws during the constructor if a required id
 * is missing or a view has the wrong type, and the message names the field or method.
 */
package com.jy.hotwheel.talvirex.fragement;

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
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.jy.hotwheel.home.widget.ParentRecyclerView;

public class YPreferredShopFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, a repeat unbind fails at the guard.
   */
  private YPreferredShopFragment target;

  /**
   * The private View fields exist only so that unbind can remove each click listener;
   * tvShopSearchView has no matching field on the fragment.
   */
  private View tvShopSelfView;

  private View tvShopCpsView;

  private View ivShopTopActivityView;

  private View etHomeSearchView;

  private View tvShopTransferView;

  private View ivGoTopView;

  private View tvShopSearchView;

  @UiThread
  public YPreferredShopFragment_ViewBinding(final YPreferredShopFragment target, View source) {
    this.target = target;

    View view;
    // Views that only need a field and no click handler are looked up and cast in one call.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerShop, "field 'mRv'", ParentRecyclerView.class);
    // Views that need both a field and a click handler are looked up once, then cast and kept, so
    // the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_self, "field 'tvShopSelf' and method 'onClick'");
    target.tvShopSelf = Utils.castView(view, R.id.tv_shop_self, "field 'tvShopSelf'", TextView.class);
    tvShopSelfView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which guards onClick against double taps.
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
    // ivShopTopBg is bound without a click listener here.
    target.ivShopTopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_top_bg, "field 'ivShopTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_home_search, "field 'etHomeSearch' and method 'onClick'");
    target.etHomeSearch = Utils.castView(view, R.id.et_home_search, "field 'etHomeSearch'", HWSearchEditText.class);
    etHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_transfer, "field 'tvShopTransfer' and method 'onClick'");
    // The view with id tv_shop_transfer must be a LinearLayout, or castView throws.
    target.tvShopTransfer = Utils.castView(view, R.id.tv_shop_transfer, "field 'tvShopTransfer'", LinearLayout.class);
    tvShopTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHomeSearch = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
    // viewTopBg is kept as a plain View, so no type check is made.
    target.viewTopBg = Utils.findRequiredView(source, R.id.viewTopBg, "field 'viewTopBg'");
    view = Utils.findRequiredView(source, R.id.ivGoTop, "field 'ivGoTop' and method 'onClick'");
    target.ivGoTop = Utils.castView(view, R.id.ivGoTop, "field 'ivGoTop'", ImageView.class);
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so the fragment has no field for it.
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    YPreferredShopFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvShopSelf = null;
    target.tvShopCps = null;
    target.ivShopTopActivity = null;
    target.ivShopTopBg = null;
    target.etHomeSearch = null;
    target.tvShopTransfer = null;
    target.rlHomeSearch = null;
    target.viewTopBg = null;
    target.ivGoTop = null;

    // Removing each listener drops the anonymous listener's reference to the fragment from views
    // that may outlive it.
    tvShopSelfView.setOnClickListener(null);
    tvShopSelfView = null;
    tvShopCpsView.setOnClickListener(null);
    tvShopCpsView = null;
    ivShopTopActivityView.setOnClickListener(null);
    ivShopTopActivityView = null;
    etHomeSearchView.setOnClickListener(null);
    etHomeSearchView = null;
    tvShopTransferView.setOnClickListener(null);
    tvShopTransferView = null;
    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
    tvShopSearchView.setOnClickListener(null);
    tvShopSearchView = null;
  }
}
