/*
 * Connects YGBDetailGetActivity to its layout. It looks up six views by id and stores them in the
 * activity's public fields. Clicks on the back icon go to the activity's onClick through a
 * listener that drops rapid repeat clicks. unbind reverses this by clearing the fields and the
 * listener, and it may be called only once.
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

public class YGBDetailGetActivity_ViewBinding implements Unbinder {
  private YGBDetailGetActivity target;

  private View backView;

  @UiThread
  public YGBDetailGetActivity_ViewBinding(YGBDetailGetActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGBDetailGetActivity_ViewBinding(final YGBDetailGetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type. Layout ids and fields must therefore stay in step.
    target.tvGbGetName = Utils.findRequiredViewAsType(source, R.id.tvGbGetName, "field 'tvGbGetName'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tvSendType, "field 'tvSendType'", TextView.class);
    target.tvProductPriceBeanSymbol = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBeanSymbol, "field 'tvProductPriceBeanSymbol'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.recyclerGBDetails = Utils.findRequiredViewAsType(source, R.id.recyclerGBDetails, "field 'recyclerGBDetails'", RecyclerView.class);
    target.ivSendIcon = Utils.findRequiredViewAsType(source, R.id.ivSendIcon, "field 'ivSendIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    // Kept so unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YGBDetailGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.tvGbGetName = null;
    target.tvSendType = null;
    target.tvProductPriceBeanSymbol = null;
    target.tvProductPriceBean = null;
    target.recyclerGBDetails = null;
    target.ivSendIcon = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
