/*
 * Connects the views of the higher VIP open fragment to its fields. It wires four views to the
 * fragment's single onClick: the two back buttons, the agreement text and the open-VIP block.
 * onClick receives the tapped view to tell them apart. The constructor finds each view by id and
 * throws if one is missing or mistyped, so the layout must hold every id used here. unbind runs
 * once at teardown, nulling every field and removing each listener so the fragment no longer holds
 * the views.
 */
package com.jy.hotwheel.mainvip.fragment;

import android.view.View;
import android.widget.CheckBox;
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

public class YYYVipOpenHighterFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind checks this and throws.
     */
    private YYYVipOpenHighterFragment target;

    /**
     * These four references exist so unbind can detach the listeners; three mirror fragment
     * fields, but viewOpenVip has no field on the fragment.
     */
    private View viewBack;
    private View viewBack2;
    private View viewAgreeContent;
    private View viewOpenVip;

    @UiThread
    public YYYVipOpenHighterFragment_ViewBinding(final YYYVipOpenHighterFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerVip, "field 'recycler'", RecyclerView.class);
        target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
        target.mCb = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'mCb'", CheckBox.class);
        target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tvOpenName, "field 'tvOpenName'", TextView.class);
        target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tvOpenPrice, "field 'tvOpenPrice'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
        target.tvOpenPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tvOpenPriceOriginal, "field 'tvOpenPriceOriginal'", TextView.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tvYears, "field 'tvYears'", TextView.class);
        target.llOpenVipBottom = Utils.findRequiredViewAsType(source, R.id.llOpenVipBottom, "field 'llOpenVipBottom'", LinearLayout.class);
        // findRequiredView fetches the view untyped so it can get a listener and also, through
        // castView, be stored in the field after a type check.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // Every click here goes through a debouncing listener, which ignores rapid repeat taps,
        // and passes the tapped view on so onClick knows which one fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
        target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        viewBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle is bound without a listener, so here it only displays.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The agreement text is both a field and a click target here, unlike in the plain VIP
        // binding, where it has no listener.
        view = Utils.findRequiredView(source, R.id.tvAgreeContent, "field 'tvAgreeContent' and method 'onClick'");
        target.tvAgreeContent = Utils.castView(view, R.id.tvAgreeContent, "field 'tvAgreeContent'", TextView.class);
        viewAgreeContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llChooseMethod1 = Utils.findRequiredViewAsType(source, R.id.llChooseMethod1, "field 'llChooseMethod1'", LinearLayout.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.llGbBean = Utils.findRequiredViewAsType(source, R.id.llGbBean, "field 'llGbBean'", LinearLayout.class);
        target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
        target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
        // The open-VIP block has no fragment field; only its listener is bound, through
        // viewOpenVip.
        view = Utils.findRequiredView(source, R.id.llOpenVip, "method 'onClick'");
        viewOpenVip = view;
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
        YYYVipOpenHighterFragment target = this.target;
        // Throws on a repeated call so a double teardown is caught instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.flTopBar = null;
        target.mCb = null;
        target.tvOpenName = null;
        target.tvOpenPrice = null;
        target.tvFlag = null;
        target.tvOpenPriceOriginal = null;
        target.tvYears = null;
        target.llOpenVipBottom = null;
        target.ivBack = null;
        target.ivBack2 = null;
        target.tvTitle = null;
        target.tvAgreeContent = null;
        target.llChooseMethod1 = null;
        target.tvProductPrice = null;
        target.llGbBean = null;
        target.tvProductPriceBean = null;
        target.tvProductPriceAdd = null;

        // Each listener captures the fragment, so clearing them stops a view that is still
        // referenced from keeping the fragment after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBack2.setOnClickListener(null);
        viewBack2 = null;
        viewAgreeContent.setOnClickListener(null);
        viewAgreeContent = null;
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
    }
}
