/*
 * Binds the phone check screen's four views to its activity using Butter Knife. tvBtnOK and
 * tvBtnGetVerify are found, cast and stored, then given debouncing listeners that call onClick.
 * The code also keeps its own reference to each of these two views. tvPhone and etVerify are only
 * stored. unbind clears all four activity fields, then detaches the two listeners, and it throws
 * if called twice.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSettingUnregisterVerifyActivity_ViewBinding implements Unbinder {
  private HWSettingUnregisterVerifyActivity target;

  private View viewTvBtnOK;

  private View viewTvBtnGetVerify;

  @UiThread
  public HWSettingUnregisterVerifyActivity_ViewBinding(HWSettingUnregisterVerifyActivity target) {
    // The decor view is the lookup root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSettingUnregisterVerifyActivity_ViewBinding(
      final HWSettingUnregisterVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBtnOK, "field 'tvBtnOK' and method 'onClick'");
    target.tvBtnOK = Utils.castView(view, R.id.tvBtnOK, "field 'tvBtnOK'", TextView.class);
    viewTvBtnOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached, so
    // no private view reference is kept.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnGetVerify, "field 'tvBtnGetVerify' and method 'onClick'");
    target.tvBtnGetVerify = Utils.castView(view, R.id.tvBtnGetVerify, "field 'tvBtnGetVerify'", TextView.class);
    viewTvBtnGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etVerify is stored without a click listener; the activity attaches its own text watcher to
    // it.
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.etVerify, "field 'etVerify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSettingUnregisterVerifyActivity target = this.target;
    // Nulling target right after the check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnOK = null;
    target.tvPhone = null;
    target.tvBtnGetVerify = null;
    target.etVerify = null;

    // Only the two clickable views carry listeners to detach; tvPhone and etVerify need no cleanup
    // here.
    viewTvBtnOK.setOnClickListener(null);
    viewTvBtnOK = null;
    viewTvBtnGetVerify.setOnClickListener(null);
    viewTvBtnGetVerify = null;
  }
}
