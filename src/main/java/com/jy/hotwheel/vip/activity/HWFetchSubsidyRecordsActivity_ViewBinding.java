/*
 * Binds HWFetchSubsidyRecordsActivity to its layout. It finds the refresh layout and the list, and
 * hooks the tv_tosee button to the activity's onClick through a debounced listener. unbind
 * reverses this and throws if the bindings were already cleared.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWFetchSubsidyRecordsActivity_ViewBinding implements Unbinder {
    private HWFetchSubsidyRecordsActivity target;

    private View toSeeView;

    @UiThread
    public HWFetchSubsidyRecordsActivity_ViewBinding(HWFetchSubsidyRecordsActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWFetchSubsidyRecordsActivity_ViewBinding(final HWFetchSubsidyRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fetch_subsidy_list, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_fetch_subsidy_list, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_tosee, "method 'onClick'");
        toSeeView = view;
        // Repeated taps in quick succession reach onClick once, which limits duplicate dialogs.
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
        HWFetchSubsidyRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;

        // Clearing the listener releases the view's hold on the activity through the anonymous
        // listener class.
        toSeeView.setOnClickListener(null);
        toSeeView = null;
    }
}
