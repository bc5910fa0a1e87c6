/*
 * Binds the unregister screen's views to its activity using Butter Knife. The constructor looks up
 * four views by id in the given root. It stores three of them in the activity's fields and routes
 * clicks on all four through a debouncing listener to the activity's single onClick. unbind
 * reverses this: it clears the activity's fields, detaches every listener and drops its own
 * references, and it may run only once.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSettingUnregisterActivity_ViewBinding implements Unbinder {
  private HWSettingUnregisterActivity target;

  private View viewTvBtnOK;

  private View viewTvNotice;

  private View viewTvGoToAccount;

  private View viewIvRead;

  @UiThread
  public HWSettingUnregisterActivity_ViewBinding(HWSettingUnregisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs; a missing id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSettingUnregisterActivity_ViewBinding(final HWSettingUnregisterActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBtnOK, "field 'tvBtnOK' and method 'onClick'");
    target.tvBtnOK = Utils.castView(view, R.id.tvBtnOK, "field 'tvBtnOK'", TextView.class);
    // The raw view is kept here so unbind can detach its listener after the target's field has
    // been nulled.
    viewTvBtnOK = view;
    // The listener captures the final target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRead, "field 'ivRead' and method 'onClick'");
    target.ivRead = Utils.castView(view, R.id.ivRead, "field 'ivRead'", ImageView.class);
    viewIvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvGoToAccount has no field on the activity; only its click is wired, so viewTvGoToAccount is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tvGoToAccount, "method 'onClick'");
    viewTvGoToAccount = view;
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
    HWSettingUnregisterActivity target = this.target;
    // Reading and nulling target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnOK = null;
    target.tvNotice = null;
    target.ivRead = null;

    // Detaching the listeners breaks the path from each view back to the activity through the
    // anonymous listener.
    viewTvBtnOK.setOnClickListener(null);
    viewTvBtnOK = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewTvGoToAccount.setOnClickListener(null);
    viewTvGoToAccount = null;
    viewIvRead.setOnClickListener(null);
    viewIvRead = null;
  }
}
