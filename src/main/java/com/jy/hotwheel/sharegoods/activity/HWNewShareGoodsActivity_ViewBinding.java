/*
 * Connects HWNewShareGoodsActivity's annotated fields and its click handler to the views of its
 * layout through ButterKnife. The constructor looks up each view by id under the source view. It
 * casts and stores the ones the activity keeps as fields, and routes taps on every clickable view
 * to the activity's single onClick, which must tell them apart by view id. The clickable views are
 * also held here so unbind can detach their listeners. unbind may run only once, and afterwards
 * the activity's bound fields are null.
 */
package com.jy.hotwheel.sharegoods.activity;

import android.view.View;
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

public class HWNewShareGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private HWNewShareGoodsActivity target;

    /**
     * Held only so unbind can remove the click listener; each of the nine view fields below
     * follows the same pattern.
     */
    private View viewShareMiniProgram;

    private View viewSelectAll;

    private View viewCopyRecommend;

    private View viewSaveAll;

    private View viewShareWechat;

    private View viewShareWxCircle;

    private View viewSharePoster;

    private View viewCopyLink;

    private View viewCopyLinkShort;

    @UiThread
    public HWNewShareGoodsActivity_ViewBinding(HWNewShareGoodsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWNewShareGoodsActivity_ViewBinding(final HWNewShareGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted field and method, if
        // the id is absent under source, so a layout missing this id fails at bind time rather
        // than at first click.
        view = Utils.findRequiredView(source, R.id.llShareMiniProgram, "field 'llShareMiniProgram' and method 'onClick'");
        target.llShareMiniProgram = Utils.castView(view, R.id.llShareMiniProgram, "field 'llShareMiniProgram'", LinearLayout.class);
        viewShareMiniProgram = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // released on the main thread, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onClick'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", TextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only read by the activity, so they are fetched and type-checked without
        // a listener.
        target.mPredictBenefitFl = Utils.findRequiredViewAsType(source, R.id.fl_predice_benefit, "field 'mPredictBenefitFl'", FrameLayout.class);
        target.mPredictBenefitmTv = Utils.findRequiredViewAsType(source, R.id.tv_predict_benefit, "field 'mPredictBenefitmTv'", TextView.class);
        target.mSelectedNumTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'mSelectedNumTv'", TextView.class);
        target.mPictureRv = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mPictureRv'", RecyclerView.class);
        target.sharegoodsLinkEt = Utils.findRequiredViewAsType(source, R.id.et_sharegoods_link, "field 'sharegoodsLinkEt'", TextView.class);
        target.sharegoodsLinkShortEt = Utils.findRequiredViewAsType(source, R.id.et_sharegoods_link_short, "field 'sharegoodsLinkShortEt'", TextView.class);
        target.flRecommend = Utils.findRequiredViewAsType(source, R.id.flRecommend, "field 'flRecommend'", FrameLayout.class);
        target.tvCopyRecommendContent = Utils.findRequiredViewAsType(source, R.id.tvCopyRecommendContent, "field 'tvCopyRecommendContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCopyRecommend, "field 'tvCopyRecommend' and method 'onClick'");
        target.tvCopyRecommend = Utils.castView(view, R.id.tvCopyRecommend, "field 'tvCopyRecommend'", TextView.class);
        viewCopyRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save-all and the share and copy views that follow are click targets only; the activity
        // has no field for them, so each view is kept here just so its listener can be cleared
        // later.
        view = Utils.findRequiredView(source, R.id.tv_save_all, "method 'onClick'");
        viewSaveAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat_ll, "method 'onClick'");
        viewShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wxcircle_ll, "method 'onClick'");
        viewShareWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.share_poster_ll, "method 'onClick'");
        viewSharePoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onClick'");
        viewCopyLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_link_short, "method 'onClick'");
        viewCopyLinkShort = view;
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
        HWNewShareGoodsActivity target = this.target;
        // Makes a second unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the views be collected even if the activity
        // object outlives its layout.
        target.llShareMiniProgram = null;
        target.mSelectAllTv = null;
        target.mPredictBenefitFl = null;
        target.mPredictBenefitmTv = null;
        target.mSelectedNumTv = null;
        target.mPictureRv = null;
        target.sharegoodsLinkEt = null;
        target.sharegoodsLinkShortEt = null;
        target.flRecommend = null;
        target.tvCopyRecommendContent = null;
        target.tvCopyRecommend = null;

        // Each listener captures the activity, so leaving it attached would keep the activity
        // reachable from the view tree.
        viewShareMiniProgram.setOnClickListener(null);
        viewShareMiniProgram = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewCopyRecommend.setOnClickListener(null);
        viewCopyRecommend = null;
        viewSaveAll.setOnClickListener(null);
        viewSaveAll = null;
        viewShareWechat.setOnClickListener(null);
        viewShareWechat = null;
        viewShareWxCircle.setOnClickListener(null);
        viewShareWxCircle = null;
        viewSharePoster.setOnClickListener(null);
        viewSharePoster = null;
        viewCopyLink.setOnClickListener(null);
        viewCopyLink = null;
        viewCopyLinkShort.setOnClickListener(null);
        viewCopyLinkShort = null;

    }
}
