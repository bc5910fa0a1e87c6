/*
 * Binds HWBusinessCollegeFragment's list field to the inflated layout. The constructor assigns the
 * RecyclerView found by id, and unbind nulls it and drops the target.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWBusinessCollegeFragment_ViewBinding implements Unbinder {
    private HWBusinessCollegeFragment target;

    @UiThread
    public HWBusinessCollegeFragment_ViewBinding(HWBusinessCollegeFragment target, View source) {
        this.target = target;

        // Throws if rv_businesscollege is absent or is not a RecyclerView, naming the field in the
        // error.
        target.businessCourseRv = Utils.findRequiredViewAsType(source, R.id.rv_businesscollege, "field 'businessCourseRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWBusinessCollegeFragment target = this.target;
        // unbind may run only once; a repeat call throws because target was cleared the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.businessCourseRv = null;
    }
}
