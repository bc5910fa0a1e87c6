/*
 * Binds the reason screen's five views to its activity using Butter Knife. Each view is found by
 * id, cast and stored in the activity's matching field. Each is also kept in a private field here
 * and given a debouncing listener that calls the activity's onClick. The activity tells the views
 * apart by id. unbind clears the activity's fields first, then detaches every listener and drops
 * the private references. A second call to unbind throws.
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

public class HWSettingUnregisterReasonActivity_ViewBinding implements Unbinder {
  private HWSettingUnregisterReasonActivity target;

  private View viewIvReason1;

  private View viewIvReason2;

  private View viewIvReason3;

  private View viewIvReason4;

  private View viewTvBtnNext;

  @UiThread
  public HWSettingUnregisterReasonActivity_ViewBinding(HWSettingUnregisterReasonActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSettingUnregisterReasonActivity_ViewBinding(final HWSettingUnregisterReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ivReason1, "field 'ivReason1' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the same kind of message on
    // a type mismatch.
    target.ivReason1 = Utils.castView(view, R.id.ivReason1, "field 'ivReason1'", ImageView.class);
    // A private copy is needed because unbind nulls the activity's field before it detaches the
    // listener.
    viewIvReason1 = view;
    // DebouncingOnClickListener calls doClick for a click but filters rapid repeats; every view
    // forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReason2, "field 'ivReason2' and method 'onClick'");
    target.ivReason2 = Utils.castView(view, R.id.ivReason2, "field 'ivReason2'", ImageView.class);
    viewIvReason2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReason3, "field 'ivReason3' and method 'onClick'");
    target.ivReason3 = Utils.castView(view, R.id.ivReason3, "field 'ivReason3'", ImageView.class);
    viewIvReason3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReason4, "field 'ivReason4' and method 'onClick'");
    target.ivReason4 = Utils.castView(view, R.id.ivReason4, "field 'ivReason4'", ImageView.class);
    viewIvReason4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBtnNext follows the same lookup, cast and listener steps as the four reason images.
    view = Utils.findRequiredView(source, R.id.tvBtnNext, "field 'tvBtnNext' and method 'onClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tvBtnNext, "field 'tvBtnNext'", TextView.class);
    viewTvBtnNext = view;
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
    HWSettingUnregisterReasonActivity target = this.target;
    // Guards against double unbind: target is nulled right after the check, so only the first call
    // gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to views of a dead layout.
    target.ivReason1 = null;
    target.ivReason2 = null;
    target.ivReason3 = null;
    target.ivReason4 = null;
    target.tvBtnNext = null;

    // Removing each listener drops the anonymous listener that holds the activity.
    viewIvReason1.setOnClickListener(null);
    viewIvReason1 = null;
    viewIvReason2.setOnClickListener(null);
    viewIvReason2 = null;
    viewIvReason3.setOnClickListener(null);
    viewIvReason3 = null;
    viewIvReason4.setOnClickListener(null);
    viewIvReason4 = null;
    viewTvBtnNext.setOnClickListener(null);
    viewTvBtnNext = null;
  }
}
