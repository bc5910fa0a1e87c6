/*
 * Binds the newer-course fragment's RecyclerView and RadioGroup from the inflated layout and nulls
 * both on unbind.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWNewerCourseFragment_ViewBinding implements Unbinder {
  private HWNewerCourseFragment target;

  @UiThread
  public HWNewerCourseFragment_ViewBinding(HWNewerCourseFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type, so a successful bind
    // leaves neither field null.
    target.newerCourseRv = Utils.findRequiredViewAsType(source, R.id.rv_newercourse, "field 'newerCourseRv'", RecyclerView.class);
    target.newerCourseRg = Utils.findRequiredViewAsType(source, R.id.rg_newercourse_type, "field 'newerCourseRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWNewerCourseFragment target = this.target;
    // Throws on a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newerCourseRv = null;
    target.newerCourseRg = null;
  }
}
