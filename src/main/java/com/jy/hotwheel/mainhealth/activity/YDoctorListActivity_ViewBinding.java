/*
 * Connects a YDoctorListActivity to its layout. It looks up six required views by ID and stores
 * them in the activity's fields. Clicks on both back icons go through debounced listeners to the
 * activity's onClick. unbind may run only once; it nulls those fields and detaches the two
 * listeners.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YDoctorListActivity_ViewBinding implements Unbinder {
  private YDoctorListActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners even after the activity's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewIvBack2;

  @UiThread
  public YDoctorListActivity_ViewBinding(YDoctorListActivity target) {
    // The decor view is the search root, so views anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDoctorListActivity_ViewBinding(final YDoctorListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerDoctors, "field 'recyclerDoctors'", RecyclerView.class);
    // A required lookup fails with an exception naming this description if the ID is missing, and
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced listener: a click arriving while another debounced click is still being handled is
    // dropped, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    viewIvBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDoctorListActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDoctors = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.tvTitle = null;
    target.flTopBar = null;
    target.llBottom = null;

    // The listeners capture the activity, so they are removed from the retained views before those
    // references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
  }
}
