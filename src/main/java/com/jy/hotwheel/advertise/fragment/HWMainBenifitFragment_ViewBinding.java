/*
 * Wires the benefit fragment's views to its fields and click handling, then undoes that wiring.
 * The constructor looks up each required view in the inflated layout, assigns it to the fragment's
 * field, and routes clicks on three views to the fragment's single onClick. unbind nulls those
 * fields and detaches the listeners. Construction must come before unbind, and unbind may run only
 * once per instance.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class HWMainBenifitFragment_ViewBinding implements Unbinder {
  private HWMainBenifitFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; previewBenefitAllView
   * and withdrawView have no field on the fragment, so these are the only references to them.
   */
  private View detailPredictView;

  private View previewBenefitAllView;

  private View withdrawView;

  @UiThread
  public HWMainBenifitFragment_ViewBinding(final HWMainBenifitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.mCanWithDrawTv = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'mCanWithDrawTv'", TextView.class);
    target.mThisMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_preview_this_month, "field 'mThisMonthTv'", TextView.class);
    target.mNextMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_preview_next_monthe, "field 'mNextMonthTv'", TextView.class);
    target.mSettleDateTv = Utils.findRequiredViewAsType(source, R.id.tv_settle_date, "field 'mSettleDateTv'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'radioGroup'", RadioGroup.class);
    target.todayArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_today_arrow, "field 'todayArrowIv'", ImageView.class);
    target.yestodayArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_yestoday_arrow, "field 'yestodayArrowIv'", ImageView.class);
    target.sevendayArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_7day_arrow, "field 'sevendayArrowIv'", ImageView.class);
    target.thirtydayArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_30day_arrow, "field 'thirtydayArrowIv'", ImageView.class);
    // The detail view needs both a field and a listener, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail_predict, "field 'mDetailPredictTv' and method 'onClick'");
    target.mDetailPredictTv = Utils.castView(view, R.id.tv_detail_predict, "field 'mDetailPredictTv'", TextView.class);
    detailPredictView = view;
    // The debouncing listener drops further clicks until the main thread has run its reset, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDetailCountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_count, "field 'mDetailCountTv'", TextView.class);
    target.mDetailGmvTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_gmv, "field 'mDetailGmvTv'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_mainbenefit, "field 'mSrl'", SmartRefreshLayout.class);
    target.mNsv = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'mNsv'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_benefit_list, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only; all three listeners call the same onClick, which must tell the
    // views apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_preview_benefit_all, "method 'onClick'");
    previewBenefitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    withdrawView = view;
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
    HWMainBenifitFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanWithDrawTv = null;
    target.mThisMonthTv = null;
    target.mNextMonthTv = null;
    target.mSettleDateTv = null;
    target.radioGroup = null;
    target.todayArrowIv = null;
    target.yestodayArrowIv = null;
    target.sevendayArrowIv = null;
    target.thirtydayArrowIv = null;
    target.mDetailPredictTv = null;
    target.mDetailCountTv = null;
    target.mDetailGmvTv = null;
    target.mSrl = null;
    target.mNsv = null;
    target.recyclerView = null;

    // Removing the listeners drops each anonymous listener and, with it, the listener's captured
    // reference to the fragment.
    detailPredictView.setOnClickListener(null);
    detailPredictView = null;
    previewBenefitAllView.setOnClickListener(null);
    previewBenefitAllView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
