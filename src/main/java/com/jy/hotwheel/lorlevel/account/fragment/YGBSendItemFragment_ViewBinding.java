/*
 * Binds the fragment's views and click handler. The constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's matching field and routes clicks on the send and
 * link views to onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and listeners, and a second unbind throws.
 */
package com.jy.hotwheel.lorlevel.account.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGBSendItemFragment_ViewBinding implements Unbinder {
    private YGBSendItemFragment target;
    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View viewSendBtn;
    private View viewRHWZJD;

    @UiThread
    public YGBSendItemFragment_ViewBinding(final YGBSendItemFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is absent from
        // the layout or has another view type.
        target.llPin = Utils.findRequiredViewAsType(source, R.id.llPin, "field 'llPin'", LinearLayout.class);
        target.tvGbSendOne = Utils.findRequiredViewAsType(source, R.id.tvGbSendOne, "field 'tvGbSendOne'", TextView.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'editNum'", EditText.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'editPrice'", EditText.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
        target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.editZFY = Utils.findRequiredViewAsType(source, R.id.editZFY, "field 'editZFY'", EditText.class);
        target.recyclerRedPack = Utils.findRequiredViewAsType(source, R.id.recyclerRedPack, "field 'recyclerRedPack'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSendBtn, "method 'onClick'");
        viewSendBtn = view;
        // The debouncing listener ignores a repeat click that arrives before the current click has
        // been dispatched, which stops double sends from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRHWZJD, "method 'onClick'");
        viewRHWZJD = view;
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
        // A null target means unbind already ran, so a second call fails loudly instead of
        // silently.
        YGBSendItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call hits the check above.
        this.target = null;

        target.llPin = null;
        target.tvGbSendOne = null;
        target.editNum = null;
        target.editPrice = null;
        target.llTip = null;
        target.tvProductPriceBean = null;
        target.tvTip = null;
        target.editZFY = null;
        target.recyclerRedPack = null;
        viewSendBtn.setOnClickListener(null);
        viewSendBtn = null;
        viewRHWZJD.setOnClickListener(null);
        viewRHWZJD = null;
    }
}
