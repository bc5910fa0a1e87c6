/*
 * Wires the renewal fragment to its layout: the constructor looks up each required view by id,
 * stores it into the fragment's public fields, and attaches debounced click listeners that forward
 * to the fragment's onClick. The two clickable views are also kept here so that unbind can remove
 * their listeners after clearing every field it set. A binding can be used for one bind and
 * exactly one unbind.
 */
package com.jy.hotwheel.vip.fragment;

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

public class HWReNewVipFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value to detect a second call.
     */
    private HWReNewVipFragment target;

    /**
     * Kept only so unbind can remove the listeners; the join view has no field on the fragment at
     * all.
     */
    private View serveView;
    private View joinView;

    @UiThread
    public HWReNewVipFragment_ViewBinding(final HWReNewVipFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a changed layout fails at bind time instead of later.
        target.mTopBarFl = Utils.findRequiredViewAsType(source, R.id.fl_topbar, "field 'mTopBarFl'", FrameLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRv'", RecyclerView.class);
        target.mBottomTipTv = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mBottomTipTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_serve, "field 'mServeIv' and method 'onClick'");
        target.mServeIv = Utils.castView(view, R.id.iv_serve, "field 'mServeIv'", ImageView.class);
        serveView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to the
        // fragment, whose switch on the view id decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mChannelLl = Utils.findRequiredViewAsType(source,R.id.ll_channel_pay, "field 'mChannelLl'", LinearLayout.class);
        target.mChannlePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_channel_price, "field 'mChannlePriceTv'", TextView.class);
        target.mChannleOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_channel_originprice, "field 'mChannleOriginPriceTv'", TextView.class);
        target.mChannelTextTv = Utils.findRequiredViewAsType(source, R.id.tv_channel_text, "field 'mChannelTextTv'", TextView.class);

        target.mJoinFl = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mJoinFl'", FrameLayout.class);
        target.tvBuyVipTip = Utils.findRequiredViewAsType(source, R.id.tvBuyVipTip, "field 'tvBuyVipTip'", TextView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
        // Looked up only to attach the click handler; the fragment uses its id in the onClick
        // switch.
        view = Utils.findRequiredView(source, R.id.fl_join, "method 'onClick'");
        joinView = view;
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
        HWReNewVipFragment target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding views after unbind; code that
        // runs after it must not touch these fields.
        target.mTopBarFl = null;
        target.mRv = null;
        target.mBottomTipTv = null;
        target.mServeIv = null;

        target.mChannelLl = null;
        target.mChannlePriceTv = null;
        target.mChannleOriginPriceTv = null;
        target.mChannelTextTv = null;

        target.mJoinFl = null;
        target.tvBuyVipTip = null;
        target.tvJoin = null;

        // Listeners are removed so the views no longer reference this binding or the fragment.
        serveView.setOnClickListener(null);
        serveView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
