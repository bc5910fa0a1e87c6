/*
 * Wires the activity's bound fields and click handler to views found under a layout root. The
 * constructor looks up each required view by id and casts it to the field's type. It also attaches
 * debounced listeners on iv_delete, iv_back and tv_search that forward to the activity's onClick.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.jy.hotwheel.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    private HWSearchResultActivity target;

    /**
     * Clicked views are kept so that unbind can remove their listeners.
     */
    private View deleteView;
    private View backView;
    private View searchView;

    @UiThread
    public HWSearchResultActivity_ViewBinding(HWSearchResultActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWSearchResultActivity_ViewBinding(final HWSearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", HWSearchEditText.class);
        // iv_delete is both a field and a click source, so it is found untyped first, then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv' and method 'onClick'");
        target.mDeleteIv = Utils.castView(view, R.id.iv_delete, "field 'mDeleteIv'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChannelRg = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'mChannelRg'", RadioGroup.class);
        target.jingdongRb = Utils.findRequiredViewAsType(source, R.id.rb_jingdong, "field 'jingdongRb'", RadioButton.class);
        target.pinduoduoRb = Utils.findRequiredViewAsType(source, R.id.rb_pinduoduo, "field 'pinduoduoRb'", RadioButton.class);
        target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_search_result, "field 'mTl'", TabLayout.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrl'", SmartRefreshLayout.class);
        target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mSearchResultRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
@Override
    public void unbind() {
        HWSearchResultActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mDeleteIv = null;
        target.mChannelRg = null;
        target.jingdongRb = null;
        target.pinduoduoRb = null;
        target.mTl = null;
        target.mSrl = null;
        target.mSearchResultRv = null;

        // Detaching the listeners drops their references to the activity through the captured
        // target.
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
