/*
 * Connects YElectricChargeActivity's fields to views found by id under a root view, and sends taps
 * on twelve views to the activity's single onClick(View), which must branch on view id. A view
 * that is both a field and a tap target is found once, cast to its field type and given a
 * listener. A view that only takes taps is kept only in this class. Each listener is a ButterKnife
 * DebouncingOnClickListener, which ignores repeated clicks that arrive together. unbind nulls all
 * 28 fields, removes the listeners and nulls target, so a second call throws.
 */
package com.jy.hotwheel.charge.actvity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YElectricChargeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
     */
    private YElectricChargeActivity target;

    /**
     * Tap-target views held so unbind can remove their listeners. ivShare, ivShare2,
     * tvGoPhoneChargeOrder, tvAddService and tvGoSuccessInfo have no activity field and are
     * reached only through these.
     */
    private View ivBackView;
    private View ivBack2View;
    private View llGoChargeView;
    private View flUpOrDownView;
    private View ivSelectedVipView;
    private View flAccInfoView;
    private View flElectricNumView;
    private View ivShareView;
    private View ivShare2View;
    private View tvGoPhoneChargeOrderView;
    private View tvAddServiceView;
    private View tvGoSuccessInfoView;

    @UiThread
    public YElectricChargeActivity_ViewBinding(YElectricChargeActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id below.
     */
    @UiThread
    public YElectricChargeActivity_ViewBinding(final YElectricChargeActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order, and a missing id throws at that point, leaving later fields
        // unset.
        target.scrollCharge = Utils.findRequiredViewAsType(source, R.id.scrollCharge, "field 'scrollCharge'", NestedScrollView.class);
        // The description string becomes the error text if the id is missing. castView then fails
        // if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
        target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        ivBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields that take no taps are looked up and cast in one step with findRequiredViewAsType.
        target.tvElectricNum = Utils.findRequiredViewAsType(source, R.id.tvElectricNum, "field 'tvElectricNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llGoCharge, "field 'llGoCharge' and method 'onClick'");
        target.llGoCharge = Utils.castView(view, R.id.llGoCharge, "field 'llGoCharge'", LinearLayout.class);
        // The view is stored before its listener is attached, so unbind can detach it through this
        // reference and not through the activity's field.
        llGoChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoCharge = Utils.findRequiredViewAsType(source, R.id.tvGoCharge, "field 'tvGoCharge'", TextView.class);
        target.llBuTie = Utils.findRequiredViewAsType(source, R.id.llBuTie, "field 'llBuTie'", LinearLayout.class);
        target.tvBuTitle = Utils.findRequiredViewAsType(source, R.id.tvBuTitle, "field 'tvBuTitle'", TextView.class);
        target.tvBuTie = Utils.findRequiredViewAsType(source, R.id.tvBuTie, "field 'tvBuTie'", TextView.class);
        target.recyclerCharge = Utils.findRequiredViewAsType(source, R.id.recyclerCharge, "field 'recyclerCharge'", RecyclerView.class);
        target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.flUpOrDown, "field 'flUpOrDown' and method 'onClick'");
        target.flUpOrDown = Utils.castView(view, R.id.flUpOrDown, "field 'flUpOrDown'", FrameLayout.class);
        flUpOrDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
        target.llChargeTip = Utils.findRequiredViewAsType(source, R.id.llChargeTip, "field 'llChargeTip'", LinearLayout.class);
        // ivSelectedVip is both a field and a tap target, so it follows the same find, cast and
        // listen steps.
        view = Utils.findRequiredView(source, R.id.ivSelectedVip, "field 'ivSelectedVip' and method 'onClick'");
        target.ivSelectedVip = Utils.castView(view, R.id.ivSelectedVip, "field 'ivSelectedVip'", ImageView.class);
        ivSelectedVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewPhoneNum is a plain View, so no cast is made and any view type with this id is
        // accepted.
        target.viewPhoneNum = Utils.findRequiredView(source, R.id.viewPhoneNum, "field 'viewPhoneNum'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.flOpenVip = Utils.findRequiredViewAsType(source, R.id.flOpenVip, "field 'flOpenVip'", FrameLayout.class);
        target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tvShareInfo, "field 'tvShareInfo'", TextView.class);
        target.tvShareInfoTip = Utils.findRequiredViewAsType(source, R.id.tvShareInfoTip, "field 'tvShareInfoTip'", TextView.class);
        target.flVipInfo = Utils.findRequiredViewAsType(source, R.id.flVipInfo, "field 'flVipInfo'", FrameLayout.class);
        target.tvShareInfo2 = Utils.findRequiredViewAsType(source, R.id.tvShareInfo2, "field 'tvShareInfo2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flAccInfo, "field 'flAccInfo' and method 'onClick'");
        target.flAccInfo = Utils.castView(view, R.id.flAccInfo, "field 'flAccInfo'", FrameLayout.class);
        flAccInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // flElectricNum, like flAccInfo, is found, cast to FrameLayout and given a listener, and
        // its taps reach onClick with its own id.
        view = Utils.findRequiredView(source, R.id.flElectricNum, "field 'flElectricNum' and method 'onClick'");
        target.flElectricNum = Utils.castView(view, R.id.flElectricNum, "field 'flElectricNum'", FrameLayout.class);
        flElectricNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAccNumMark = Utils.findRequiredViewAsType(source, R.id.tvAccNumMark, "field 'tvAccNumMark'", TextView.class);
        target.tvAccNum = Utils.findRequiredViewAsType(source, R.id.tvAccNum, "field 'tvAccNum'", TextView.class);
        target.tvDW = Utils.findRequiredViewAsType(source, R.id.tvDW, "field 'tvDW'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);

        // The views from here down take taps but are not fields of the activity, so the lookup
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare2, "method 'onClick'");
        ivShare2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoPhoneChargeOrder, "method 'onClick'");
        tvGoPhoneChargeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddService, "method 'onClick'");
        tvAddServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Last tap binding; unbind must remove all twelve listeners set in this constructor.
        view = Utils.findRequiredView(source, R.id.tvGoSuccessInfo, "method 'onClick'");
        tvGoSuccessInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YElectricChargeActivity target = this.target;
        // target is copied to a local first, so the fields can still be cleared after this.target
        // is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, and any later use of them meets
        // null.
        target.scrollCharge = null;
        target.ivBack = null;
        target.ivBack2 = null;
        target.tvElectricNum = null;
        target.llGoCharge = null;
        target.tvGoCharge = null;
        target.llBuTie = null;
        target.tvBuTitle = null;
        target.tvBuTie = null;
        target.recyclerCharge = null;
        target.flTopBar = null;
        target.flUpOrDown = null;
        target.tvUp = null;
        target.llChargeTip = null;
        target.ivSelectedVip = null;
        target.viewPhoneNum = null;
        target.tvPrice = null;
        target.flOpenVip = null;
        target.tvShareInfo = null;
        target.tvShareInfoTip = null;
        target.flVipInfo = null;
        target.tvShareInfo2 = null;
        target.flAccInfo = null;
        target.flElectricNum = null;
        target.tvAccNumMark = null;
        target.tvAccNum = null;
        target.tvDW = null;
        target.tvArea = null;

        // Each stored view loses its listener, which holds target and would keep the activity
        // reachable from the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;
        llGoChargeView.setOnClickListener(null);
        llGoChargeView = null;
        flUpOrDownView.setOnClickListener(null);
        flUpOrDownView = null;
        ivSelectedVipView.setOnClickListener(null);
        ivSelectedVipView = null;
        flAccInfoView.setOnClickListener(null);
        flAccInfoView = null;
        flElectricNumView.setOnClickListener(null);
        flElectricNumView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivShare2View.setOnClickListener(null);
        ivShare2View = null;
        tvGoPhoneChargeOrderView.setOnClickListener(null);
        tvGoPhoneChargeOrderView = null;
        tvAddServiceView.setOnClickListener(null);
        tvAddServiceView = null;
        tvGoSuccessInfoView.setOnClickListener(null);
        // After this the binding holds no view or activity references.
        tvGoSuccessInfoView = null;
    }
}
