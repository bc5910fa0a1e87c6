/*
 * Binds an HWSingInRuleDialog to its view. The OK button is fetched once, stored both as the
 * dialog's field and as this class's click view, and given a debounced listener that calls
 * onClick. The rule text view is a plain field. unbind clears all of these and throws if called a
 * second time.
 */
package com.jy.hotwheel.newb.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSingInRuleDialog_ViewBinding implements Unbinder {
  private HWSingInRuleDialog target;

  private View tvRuleBtnOKView;

  @UiThread
  public HWSingInRuleDialog_ViewBinding(final HWSingInRuleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain tvRuleBtnOK; the
    // same view is then cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tvRuleBtnOK, "field 'tvRuleBtnOK' and method 'onClick'");
    target.tvRuleBtnOK = Utils.castView(view, R.id.tvRuleBtnOK, "field 'tvRuleBtnOK'", TextView.class);
    tvRuleBtnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDialogRuleText = Utils.findRequiredViewAsType(source, R.id.tvDialogRuleText, "field 'tvDialogRuleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSingInRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleBtnOK = null;
    target.tvDialogRuleText = null;

    tvRuleBtnOKView.setOnClickListener(null);
    tvRuleBtnOKView = null;
  }
}
