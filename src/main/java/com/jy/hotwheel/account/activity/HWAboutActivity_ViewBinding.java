/*
 * Connects HWAboutActivity to its layout. The constructor looks up the five text views by id into
 * the activity's public fields and attaches click listeners to the back button, version row and
 * icon. Each listener forwards the clicked view to the activity's onClick, which switches on its
 * id. The three clickable views are kept so unbind can detach their listeners; unbind works only
 * once, after which the activity's fields are null.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWAboutActivity_ViewBinding implements Unbinder {
  private HWAboutActivity target;

  private View backView;

  private View versionView;

  private View iconView;

  @UiThread
  public HWAboutActivity_ViewBinding(HWAboutActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity view
    // tree; it must run after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWAboutActivity_ViewBinding(final HWAboutActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails at binding time rather than as a later null.
    target.mVersionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mVersionNameTv'", TextView.class);
    target.tvVersionNameNew = Utils.findRequiredViewAsType(source, R.id.tvVersionNameNew, "field 'tvVersionNameNew'", TextView.class);
    target.tvGoUpdate = Utils.findRequiredViewAsType(source, R.id.tvGoUpdate, "field 'tvGoUpdate'", TextView.class);
    target.tvVersionTip = Utils.findRequiredViewAsType(source, R.id.tvVersionTip, "field 'tvVersionTip'", TextView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tvDebug, "field 'tvDebug'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself after
    // a previous click, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flVersion, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIcon, "method 'onClick'");
    iconView = view;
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
    HWAboutActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionNameTv = null;
    target.tvVersionNameNew = null;
    target.tvGoUpdate = null;
    target.tvVersionTip = null;
    target.tvDebug = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
