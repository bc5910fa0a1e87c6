/*
 * Binds YDetailGiftActivity's view fields to layout views by id and routes clicks on llOpenVip,
 * ivBack2 and tvFinish to its onClick. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time with the quoted field description. unbind nulls those fields and
 * detaches the listeners.
 */
package com.jy.hotwheel.buy.activity;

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

public class YDetailGiftActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. unbind uses this to detect a second call.
   */
  private YDetailGiftActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View llOpenVipView;
  private View ivBack2View;
  private View tvFinishView;

  @UiThread
  public YDetailGiftActivity_ViewBinding(YDetailGiftActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have
    // inflated the layout when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDetailGiftActivity_ViewBinding(final YDetailGiftActivity target, View source) {
    this.target = target;

    View view;
    target.llMyView = Utils.findRequiredViewAsType(source, R.id.llMyView, "field 'llMyView'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvDaoshouJia = Utils.findRequiredViewAsType(source, R.id.tvDaoshouJia, "field 'tvDaoshouJia'", TextView.class);
    target.tvYuanJia = Utils.findRequiredViewAsType(source, R.id.tvYuanJia, "field 'tvYuanJia'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvYunFeiError = Utils.findRequiredViewAsType(source, R.id.tvYunFeiError, "field 'tvYunFeiError'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_detail_content, "field 'contentRv'", RecyclerView.class);
    target.tvChosen = Utils.findRequiredViewAsType(source, R.id.tvChosen, "field 'tvChosen'", TextView.class);
    target.flHhrBottom = Utils.findRequiredViewAsType(source, R.id.flHhrBottom, "field 'flHhrBottom'", FrameLayout.class);
    // llOpenVip is both a field and a click target, so it is found as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.llOpenVip, "field 'llOpenVip' and method 'onClick'");
    target.llOpenVip = Utils.castView(view, R.id.llOpenVip, "field 'llOpenVip'", LinearLayout.class);
    llOpenVipView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tvOpenName, "field 'tvOpenName'", TextView.class);
    target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tvOpenPrice, "field 'tvOpenPrice'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tvYears, "field 'tvYears'", TextView.class);
    target.tvOpenNow = Utils.findRequiredViewAsType(source, R.id.tvOpenNow, "field 'tvOpenNow'", TextView.class);
    target.tvOpenPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceOriginal, "field 'tvOpenPriceOriginal'", TextView.class);
    // ivBack2 and tvFinish have no fields; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onClick'");
    tvFinishView = view;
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
    // Nulling the target before clearing anything makes a second unbind throw instead of clearing
    // twice.
    YDetailGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyView = null;
    target.tvProductName = null;
    target.tvDaoshouJia = null;
    target.tvYuanJia = null;
    target.tvCount = null;
    target.tvFreight = null;
    target.tvYunFeiError = null;
    target.contentRv = null;
    target.tvChosen = null;
    target.flHhrBottom = null;
    target.llOpenVip = null;
    target.tvOpenName = null;
    target.tvOpenPrice = null;
    target.tvYears = null;
    target.tvOpenNow = null;
    target.tvOpenPriceOriginal = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    llOpenVipView.setOnClickListener(null);
    llOpenVipView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
