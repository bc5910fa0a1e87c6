/*
 * Binds the add-card screen's views into the activity's fields and sends taps on the confirm view
 * to the activity's onClick. The constructor finds two EditTexts, two FrameLayouts and a TextView
 * by id and writes them straight into the target, so the layout must hold every id or the lookup
 * throws. The OK view has no field on the activity, so it is kept here for unbind to detach its
 * listener. unbind clears the fields and the listener, and it may run only once per binding.
 */
package com.jy.hotwheel.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YBaoFuCardsAddActivity_ViewBinding implements Unbinder {
  private YBaoFuCardsAddActivity target;

  private View viewTvOK;

  @UiThread
  public YBaoFuCardsAddActivity_ViewBinding(YBaoFuCardsAddActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YBaoFuCardsAddActivity_ViewBinding(final YBaoFuCardsAddActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editTextIdCard, "field 'editTextIdCard'", EditText.class);
    target.flInputNameTip = Utils.findRequiredViewAsType(source, R.id.flInputNameTip, "field 'flInputNameTip'", FrameLayout.class);
    target.flIdCardTip = Utils.findRequiredViewAsType(source, R.id.flIdCardTip, "field 'flIdCardTip'", FrameLayout.class);
    target.tvIdCardTip = Utils.findRequiredViewAsType(source, R.id.tvIdCardTip, "field 'tvIdCardTip'", TextView.class);
    // Only the click is bound for tvOK, not a field, so this lookup is the one place the view is
    // reached.
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    viewTvOK = view;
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
    YBaoFuCardsAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editTextIdCard = null;
    target.flInputNameTip = null;
    target.flIdCardTip = null;
    target.tvIdCardTip = null;

    viewTvOK.setOnClickListener(null);
    viewTvOK = null;
  }
}
