/*
 * Wires HWChangeHostActivity to its layout: finds the radio group, title text and three edit
 * fields by id into the activity's fields, and routes the confirm button's clicks to onClick. Only
 * the confirm button gets a listener here; the activity sets the radio group's listener itself.
 * unbind clears the fields and the listener and throws if called a second time.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWChangeHostActivity_ViewBinding implements Unbinder {
  private HWChangeHostActivity target;

  private View confirmView;

  @UiThread
  public HWChangeHostActivity_ViewBinding(HWChangeHostActivity target) {
    // Binds against the whole window, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWChangeHostActivity_ViewBinding(final HWChangeHostActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or holds the wrong widget type.
    target.mChangeHostRg = Utils.findRequiredViewAsType(source, R.id.rg_change_host, "field 'mChangeHostRg'", RadioGroup.class);
    target.mHostTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_change_host_title, "field 'mHostTitleTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_change_host_user_input_url, "field 'inputEt'", EditText.class);
    target.inputNewEt = Utils.findRequiredViewAsType(source, R.id.et_change_host_ai_url, "field 'inputNewEt'", EditText.class);
    target.inputH5Et = Utils.findRequiredViewAsType(source, R.id.et_change_host_user_input_h5_url, "field 'inputH5Et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_change_host_user_confirm, "method 'onClick'");
    confirmView = view;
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
    HWChangeHostActivity target = this.target;
    // Nulling target before clearing the rest is what makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeHostRg = null;
    target.mHostTitleTv = null;
    target.inputEt = null;
    target.inputNewEt = null;
    target.inputH5Et = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
