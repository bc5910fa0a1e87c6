/*
 * Binds the my-get detail screen's views into the activity's public fields and forwards clicks on
 * tvReceiveTip, ivBack2 and tvDhhwBtn to its onClick(View), matching the ids in that method's
 * @OnClick. The three clickable views are also held here so unbind can remove their listeners.
 * unbind then nulls every bound field and refuses a second call.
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

public class YGbSendHistoryMyGetActivity_ViewBinding implements Unbinder {
  private YGbSendHistoryMyGetActivity target;

  private View viewTvReceiveTip;

  private View viewIvBack2;

  private View viewTvDhhwBtn;

  @UiThread
  public YGbSendHistoryMyGetActivity_ViewBinding(YGbSendHistoryMyGetActivity target) {
    // Views are looked up from the decor view, which holds them only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGbSendHistoryMyGetActivity_ViewBinding(final YGbSendHistoryMyGetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerGBean = Utils.findRequiredViewAsType(source, R.id.recyclerGBeanSendHistory, "field 'recyclerGBean'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBlessingWord = Utils.findRequiredViewAsType(source, R.id.tvBlessingWord, "field 'tvBlessingWord'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    // tvReceiveTip is both a field and a click target, so it is found as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvReceiveTip, "field 'tvReceiveTip' and method 'onClick'");
    target.tvReceiveTip = Utils.castView(view, R.id.tvReceiveTip, "field 'tvReceiveTip'", TextView.class);
    viewTvReceiveTip = view;
    // The debouncing listener ignores a click that follows another before the main thread
    // re-enables it, so one quick double tap opens the web page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGTH = Utils.findRequiredViewAsType(source, R.id.ivGTH, "field 'ivGTH'", ImageView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tvSendType, "field 'tvSendType'", TextView.class);
    target.tvRedPackNum = Utils.findRequiredViewAsType(source, R.id.tvRedPackNum, "field 'tvRedPackNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    viewIvBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDhhwBtn is wired only for clicks; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tvDhhwBtn, "method 'onClick'");
    viewTvDhhwBtn = view;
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
    YGbSendHistoryMyGetActivity target = this.target;
    // target is nulled right after this check, so any later call throws here.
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

    // Each listener refers to the activity, so detaching them lets the views stop holding it.
    viewTvReceiveTip.setOnClickListener(null);
    viewTvReceiveTip = null;
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
    viewTvDhhwBtn.setOnClickListener(null);
    viewTvDhhwBtn = null;
  }
}
