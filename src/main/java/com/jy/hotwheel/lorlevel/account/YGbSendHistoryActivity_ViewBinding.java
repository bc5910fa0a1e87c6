/*
 * Binds the send-history screen's views into the activity's public fields and routes clicks on
 * three of them to the activity's single onClick(View). The constructor looks up each view by id
 * and fails fast if one is absent or of another class. It also keeps the clickable views in its
 * own fields so that unbind can detach their listeners later. unbind may be called at most once,
 * and afterwards the activity's bound view fields are null.
 */
package com.jy.hotwheel.lorlevel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGbSendHistoryActivity_ViewBinding implements Unbinder {
  private YGbSendHistoryActivity target;

  private View viewTvCKZH;

  private View viewTvSendBtn;

  private View viewIvBack2;

  @UiThread
  public YGbSendHistoryActivity_ViewBinding(YGbSendHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set by
    // setContentView, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGbSendHistoryActivity_ViewBinding(final YGbSendHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
    // the id is missing from the layout or the view has another class.
    target.recyclerGBean = Utils.findRequiredViewAsType(source, R.id.recyclerGBeanSendHistory, "field 'recyclerGBean'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBlessingWord = Utils.findRequiredViewAsType(source, R.id.tvBlessingWord, "field 'tvBlessingWord'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.tvReceiveTip = Utils.findRequiredViewAsType(source, R.id.tvReceiveTip, "field 'tvReceiveTip'", TextView.class);
    target.ivGTH = Utils.findRequiredViewAsType(source, R.id.ivGTH, "field 'ivGTH'", ImageView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tvSendType, "field 'tvSendType'", TextView.class);
    target.tvRedPackNum = Utils.findRequiredViewAsType(source, R.id.tvRedPackNum, "field 'tvRedPackNum'", TextView.class);
    // tvCKZH is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCKZH, "field 'tvCKZH' and method 'onClick'");
    target.tvCKZH = Utils.castView(view, R.id.tvCKZH, "field 'tvCKZH'", TextView.class);
    viewTvCKZH = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendBtn, "field 'tvSendBtn' and method 'onClick'");
    target.tvSendBtn = Utils.castView(view, R.id.tvSendBtn, "field 'tvSendBtn'", TextView.class);
    viewTvSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack2 has no field on the activity; only its listener is wired, and the view is kept
    // solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    viewIvBack2 = view;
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
    YGbSendHistoryActivity target = this.target;
    // Clearing target straight after this check makes a second unbind throw instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGBean = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvBlessingWord = null;
    target.tvProductPriceBean = null;
    target.tvReceiveTip = null;
    target.ivGTH = null;
    target.tvSendType = null;
    target.tvRedPackNum = null;
    target.tvCKZH = null;
    target.tvSendBtn = null;

    // Each listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    viewTvCKZH.setOnClickListener(null);
    viewTvCKZH = null;
    viewTvSendBtn.setOnClickListener(null);
    viewTvSendBtn = null;
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
  }
}
