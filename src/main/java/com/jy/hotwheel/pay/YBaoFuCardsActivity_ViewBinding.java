/*
 * Wires the activity's views in the way ButterKnife bindings do. The constructor looks up the
 * RecyclerView and the add-card view under the source view, and routes clicks on the add-card view
 * to the activity's onClick through a debouncing listener. unbind reverses both steps and may run
 * only once.
 */
package com.jy.hotwheel.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YBaoFuCardsActivity_ViewBinding implements Unbinder {
  private YBaoFuCardsActivity target;

  private View viewAddCard;

  @UiThread
  public YBaoFuCardsActivity_ViewBinding(YBaoFuCardsActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YBaoFuCardsActivity_ViewBinding(final YBaoFuCardsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerBaoFuCards = Utils.findRequiredViewAsType(source, R.id.recyclerBaoFuCards, "field 'recyclerBaoFuCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flAddCard, "method 'onClick'");
    viewAddCard = view;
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
    YBaoFuCardsActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBaoFuCards = null;

    // Detaches the click listener so it no longer calls into the released activity.
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
  }
}
