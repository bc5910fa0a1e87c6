/*
 * Connects the views of the VIP fragment's layout to its fields and sends taps on the open-VIP
 * block to the fragment's onClick. The constructor looks up every view by id, failing at once if
 * one is missing or of the wrong type. It keeps the clickable view so unbind can detach its
 * listener. unbind must be called once, when the fragment's views are torn down; it clears the
 * target's view fields and the listener so the fragment stops holding the old view tree.
 */
package com.jy.hotwheel.mainvip.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYYVipFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means unbind has already run.
     */
    private YYYVipFragment target;

    /**
     * Kept only so unbind can remove the listener, since llOpenVip has no field on the fragment.
     */
    private View viewOpenVip;

    @UiThread
    public YYYVipFragment_ViewBinding(final YYYVipFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not the given type; the quoted
        // text names the field in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerVip, "field 'recycler'", RecyclerView.class);
        target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
        target.mCb = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'mCb'", CheckBox.class);
        target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tvOpenName, "field 'tvOpenName'", TextView.class);
        target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tvOpenPrice, "field 'tvOpenPrice'", TextView.class);
        target.tvOpenPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceOriginal, "field 'tvOpenPriceOriginal'", TextView.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tvYears, "field 'tvYears'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
        target.llOpenVipBottom = Utils.findRequiredViewAsType(source, R.id.llOpenVipBottom, "field 'llOpenVipBottom'", LinearLayout.class);
        target.tvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tvAgreeContent, "field 'tvAgreeContent'", TextView.class);
        target.llChooseMethod1 = Utils.findRequiredViewAsType(source, R.id.llChooseMethod1, "field 'llChooseMethod1'", LinearLayout.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.llGbBean = Utils.findRequiredViewAsType(source, R.id.llGbBean, "field 'llGbBean'", LinearLayout.class);
        target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
        target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llOpenVip, "method 'onClick'");
        viewOpenVip = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
        // twice.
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
        YYYVipFragment target = this.target;
        // A second unbind throws rather than doing nothing, which exposes a double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.flTopBar = null;
        target.mCb = null;
        target.tvOpenName = null;
        target.tvOpenPrice = null;
        target.tvOpenPriceOriginal = null;
        target.tvYears = null;
        target.tvFlag = null;
        target.llOpenVipBottom = null;
        target.tvAgreeContent = null;
        target.llChooseMethod1 = null;
        target.tvProductPrice = null;
        target.llGbBean = null;
        target.tvProductPriceBean = null;
        target.tvProductPriceAdd = null;

        // The listener holds the fragment, so it is cleared before the view reference is dropped.
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
    }
}
