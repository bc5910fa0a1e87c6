/*
 * Drives an income dashboard. It shows the withdrawable balance, this and next month's estimates,
 * per-period details chosen by a radio group (today, yesterday, 7 days, 30 days) and a paged order
 * list. All data arrives through LiveData on the view model, observed in dataObserver. The period
 * details are always redrawn from the latest incomeStatistics value, whether new statistics arrive
 * or the checked button changes. Showing the fragment again resets paging and re-requests
 * everything. Load-more fetches further orders. mDetailPredictTv's tag carries a '#'-joined pair
 * of amounts from setTimeIncome to onClick.
 */
package com.jy.hotwheel.advertise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.adapter.HWOrdersAdapter;
import com.jy.hotwheel.account.model.OrderModel;
import com.jy.hotwheel.advertise.dialog.HWPreviewBenefitDialog;
import com.jy.hotwheel.advertise.dialog.HWWithdrawApplyDialog;
import com.jy.hotwheel.advertise.model.IncomeStatistics;
import com.jy.hotwheel.advertise.viewmodel.HWMainBenefitViewModel;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.detail.dialog.HWProgressDialogFragment;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;

import java.util.List;

/**
 * Serves as its own radio-group listener, image share/download callback and load-more listener.
 */
public class HWMainBenifitFragment extends HWBaseFragment<HWMainBenefitViewModel>
        implements RadioGroup.OnCheckedChangeListener, HWDetailDescriptionViewHolder.OnShareImageListenner, OnLoadMoreListener {

    @BindView(R.id.srl_mainbenefit)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.iv_today_arrow)
    public ImageView todayArrowIv;
    @BindView(R.id.iv_yestoday_arrow)
    public ImageView yestodayArrowIv;
    @BindView(R.id.iv_7day_arrow)
    public ImageView sevendayArrowIv;
    @BindView(R.id.iv_30day_arrow)
    public ImageView thirtydayArrowIv;
    @BindView(R.id.tv_detail_predict)
    public TextView mDetailPredictTv;
    @BindView(R.id.tv_detail_gmv)
    public TextView mDetailGmvTv;
    @BindView(R.id.tv_detail_count)
    public TextView mDetailCountTv;
    @BindView(R.id.rv_benefit_list)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_can_withdraw)
    public TextView mCanWithDrawTv;
    @BindView(R.id.tv_preview_this_month)
    public TextView mThisMonthTv;
    @BindView(R.id.tv_preview_next_monthe)
    public TextView mNextMonthTv;
    @BindView(R.id.tv_settle_date)
    public TextView mSettleDateTv;
    @BindView(R.id.rg_source)
    public RadioGroup radioGroup;
    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;

    /**
     * Created on the first firstPageOrders delivery and reused afterwards. Later first pages
     * replace its list, and moreOrders appends to this same instance.
     */
    private HWOrdersAdapter ordersAdapter;

    // Currency sign and decimals in the small size, integer part in the large size
    private SpannableString getSpannableString(String info) {
        info = "￥" + info;
        // Worked example: with info "123.45" the text is "￥123.45". Span 0..1 covers the sign, the
        // dot is at index 4, and 1..4 covers "123". Span 4..7 covers ".45".
        SpannableString spannableString = new SpannableString(info);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_19)),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 0 is always the currency sign, so this test just checks whether a dot exists.
        // "￥50" takes the else branch, with one large span over 1..3.
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_33)),
                    1, spannableString.toString().indexOf('.'),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_19)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_33)),
                    1, spannableString.toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Empty or null amounts become a plain "￥0". Only the withdrawable balance gets the mixed-size
     * span; the month estimates are plain text.
     */
    private void setIncomeStatistics(IncomeStatistics incomeStatistics) {
        if (FormatUtils.isEmptyOrNull(incomeStatistics.getMoneyAmt())) {
            mCanWithDrawTv.setText("￥0");
        } else {
            SpannableString spannableString = getSpannableString(FormatUtils.formatTwoDecimals(incomeStatistics.getMoneyAmt()));
            mCanWithDrawTv.setText(spannableString);
        }
        if (FormatUtils.isEmptyOrNull(incomeStatistics.getCurrentMonthEstimateCommissionAmt())) {
            mThisMonthTv.setText("￥0");
        } else {
            mThisMonthTv.setText("￥" + FormatUtils.formatTwoDecimals(incomeStatistics.getCurrentMonthEstimateCommissionAmt()));
        }
        if (FormatUtils.isEmptyOrNull(incomeStatistics.getNextMonthEstimateCommissionAmt())) {
            mNextMonthTv.setText("￥0");
        } else {
            mNextMonthTv.setText("￥" + FormatUtils.formatTwoDecimals(incomeStatistics.getNextMonthEstimateCommissionAmt()));
        }
        // Observer values are stored before delivery, so setTimeIncome already reads these
        // statistics here. With no button checked the id is -1, no case matches and the details
        // stay as they were.
        setTimeIncome(radioGroup.getCheckedRadioButtonId());
    }

    private void setTimeIncome(int timeId) {
        // Reads the latest posted statistics; before any are posted nothing is rendered, and the
        // checked period is rendered once they arrive.
        IncomeStatistics incomeStatistics = mViewModel.incomeStatistics.getValue();
        if (incomeStatistics == null) {
            return;
        }
        // All four cases have the same shape. A missing period shows zeros and the tag
        // "0.00#0.00". Otherwise the tag is the formatted promotion amount and activity amount
        // joined by '#'.
        switch (timeId) {
            case R.id.rb_today:
                if (incomeStatistics.getToday() == null) {
                    mDetailPredictTv.setText("￥0");
                    mDetailGmvTv.setText("￥0");
                    mDetailCountTv.setText("0");
                    mDetailPredictTv.setTag("0.00#0.00");
                } else {
                    mDetailPredictTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getToday().getEstimateCommissionAmt().getEstimateCommissionAmt()));
                    mDetailGmvTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getToday().getValidGmv()));
                    mDetailCountTv.setText(incomeStatistics.getToday().getValidOrderCount());
                    mDetailPredictTv.setTag(FormatUtils.formatTwoDecimals(incomeStatistics.getToday().getEstimateCommissionAmt().getPromotionAmt())
                            + "#" + FormatUtils.formatTwoDecimals(incomeStatistics.getToday().getEstimateCommissionAmt().getActivityAmt()));
                }
                break;
            case R.id.rb_yestoday:
                if (incomeStatistics.getYesterday() == null) {
                    mDetailPredictTv.setText("￥0");
                    mDetailGmvTv.setText("￥0");
                    mDetailCountTv.setText("0");
                    mDetailPredictTv.setTag("0.00#0.00");
                } else {
                    mDetailPredictTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getYesterday().getEstimateCommissionAmt().getEstimateCommissionAmt()));
                    mDetailGmvTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getYesterday().getValidGmv()));
                    mDetailCountTv.setText(incomeStatistics.getYesterday().getValidOrderCount());
                    mDetailPredictTv.setTag(FormatUtils.formatTwoDecimals(incomeStatistics.getYesterday().getEstimateCommissionAmt().getPromotionAmt())
                            + "#" + FormatUtils.formatTwoDecimals(incomeStatistics.getYesterday().getEstimateCommissionAmt().getActivityAmt()));
                }
                break;
            case R.id.rb_7day:
                if (incomeStatistics.getLast7Day() == null) {
                    mDetailPredictTv.setText("￥0");
                    mDetailGmvTv.setText("￥0");
                    mDetailCountTv.setText("0");
                    mDetailPredictTv.setTag("0.00#0.00");
                } else {
                    mDetailPredictTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getLast7Day().getEstimateCommissionAmt().getEstimateCommissionAmt()));
                    mDetailGmvTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getLast7Day().getValidGmv()));
                    mDetailCountTv.setText(incomeStatistics.getLast7Day().getValidOrderCount());
                    mDetailPredictTv.setTag(FormatUtils.formatTwoDecimals(incomeStatistics.getLast7Day().getEstimateCommissionAmt().getPromotionAmt())
                            + "#" + FormatUtils.formatTwoDecimals(incomeStatistics.getLast7Day().getEstimateCommissionAmt().getActivityAmt()));
                }
                break;
            case R.id.rb_30day:
                if (incomeStatistics.getLast30Day() == null) {
                    mDetailPredictTv.setText("￥0");
                    mDetailGmvTv.setText("￥0");
                    mDetailCountTv.setText("0");
                    mDetailPredictTv.setTag("0.00#0.00");
                } else {
                    mDetailPredictTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getLast30Day().getEstimateCommissionAmt().getEstimateCommissionAmt()));
                    mDetailGmvTv.setText(FormatUtils.formatTwoDecimals(incomeStatistics.getLast30Day().getValidGmv()));
                    mDetailCountTv.setText(incomeStatistics.getLast30Day().getValidOrderCount());
                    mDetailPredictTv.setTag(FormatUtils.formatTwoDecimals(incomeStatistics.getLast30Day().getEstimateCommissionAmt().getPromotionAmt())
                            + "#" + FormatUtils.formatTwoDecimals(incomeStatistics.getLast30Day().getEstimateCommissionAmt().getActivityAmt()));
                }
                break;
        }
    }

    /**
     * Exactly one arrow is visible for a known id. INVISIBLE rather than GONE keeps each arrow's
     * space, so the row does not shift. The details are then redrawn for the new period.
     */
    private void switchRadioArrow(int id) {
        switch (id) {
            case R.id.rb_today:
                todayArrowIv.setVisibility(View.VISIBLE);
                yestodayArrowIv.setVisibility(View.INVISIBLE);
                sevendayArrowIv.setVisibility(View.INVISIBLE);
                thirtydayArrowIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_yestoday:
                todayArrowIv.setVisibility(View.INVISIBLE);
                yestodayArrowIv.setVisibility(View.VISIBLE);
                sevendayArrowIv.setVisibility(View.INVISIBLE);
                thirtydayArrowIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_7day:
                todayArrowIv.setVisibility(View.INVISIBLE);
                yestodayArrowIv.setVisibility(View.INVISIBLE);
                sevendayArrowIv.setVisibility(View.VISIBLE);
                thirtydayArrowIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_30day:
                todayArrowIv.setVisibility(View.INVISIBLE);
                yestodayArrowIv.setVisibility(View.INVISIBLE);
                sevendayArrowIv.setVisibility(View.INVISIBLE);
                thirtydayArrowIv.setVisibility(View.VISIBLE);
                break;
        }
        setTimeIncome(id);
    }

    @Override
    public void dataObserver() {
        // A first page replaces the whole list.
        mViewModel.firstPageOrders.observe(this, new Observer<List<OrderModel>>() {
            @Override
            public void onChanged(List<OrderModel> orderModels) {
                if (ordersAdapter == null) {
                    ordersAdapter = new HWOrdersAdapter(orderModels);
                    recyclerView.setAdapter(ordersAdapter);
                } else {
                    ordersAdapter.setOrders(orderModels);
                    ordersAdapter.notifyDataSetChanged();
                }
            }
        });
        // Appends to the adapter created by the first-page observer.
        mViewModel.moreOrders.observe(this, new Observer<List<OrderModel>>() {
            @Override
            public void onChanged(List<OrderModel> orderModels) {
                ordersAdapter.appendOrders(orderModels);
            }
        });
        // finishLoadMoreWithNoMoreData stops further load-more calls until onHiddenChanged calls
        // resetNoMoreData.
        mViewModel.hasMoreOrders.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                if (hasMore) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mViewModel.incomeStatistics.observe(this, new Observer<IncomeStatistics>() {
            @Override
            public void onChanged(IncomeStatistics incomeStatistics) {
                setIncomeStatistics(incomeStatistics);
            }
        });
        // The posted Boolean is not read: every delivery opens the dialog. The dialog gets the raw
        // withdrawable amount from the current statistics under the key "amount".
        mViewModel.withdrawSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWWithdrawApplyDialog withdrawApplyDialog = new HWWithdrawApplyDialog();
                Bundle bundle = new Bundle();
                bundle.putString("amount", mViewModel.incomeStatistics.getValue().getMoneyAmt());
                withdrawApplyDialog.setArguments(bundle);
                withdrawApplyDialog.show(getChildFragmentManager(), "withdraw");
            }
        });
    }

    @Override
    public void initListener() {
        // Checked-button changes go to onCheckedChanged and pull-up gestures go to onLoadMore.
        radioGroup.setOnCheckedChangeListener(this);
        mSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list sits inside the NestedScrollView mNsv, so the outer view handles the scrolling.
        // The adapter is attached later, by the first-page observer.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the four period buttons are handled; any other id is ignored.
        switch (checkedId) {
            case R.id.rb_today:
                switchRadioArrow(R.id.rb_today);
                break;
            case R.id.rb_yestoday:
                switchRadioArrow(R.id.rb_yestoday);
                break;
            case R.id.rb_7day:
                switchRadioArrow(R.id.rb_7day);
                break;
            case R.id.rb_30day:
                switchRadioArrow(R.id.rb_30day);
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_detail_predict, 2131233581, R.id.tv_withdraw})
    public void onClick(View v) {
        // For the predict text, the '#'-joined amounts stored in setTimeIncome are passed as the
        // dialog's fragment tag. Clicks whose id matches neither case do nothing.
        switch (v.getId()) {
            case R.id.tv_detail_predict:
                String amount = (String) mDetailPredictTv.getTag();
                HWPreviewBenefitDialog benefitDialog = new HWPreviewBenefitDialog();
                benefitDialog.show(getChildFragmentManager(), amount);
                break;
            case R.id.tv_withdraw:
                // The outcome comes back through the withdrawSuccess observer.
                mViewModel.requestWithdraw();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_mainbenefit;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again. The page index is reset and the no-more-data
        // footer cleared before the list is re-requested. The view is scrolled to the top, and the
        // statistics are fetched again too.
        if (!hidden) {
            mViewModel.setPageIndex(1);
            mSrl.resetNoMoreData();
            mNsv.scrollTo(0, 0);
            mViewModel.requestIncomeStatistics();
            mViewModel.requestGoodsList();
        }
        Logger.error("onHiddenChanged", hidden);
    }

    /**
     * The URL list is sent to the progress dialog as one JSON string under "urls". The dialog is
     * shown on the parent fragment manager with an empty tag.
     */
    @Override
    public void onDownloadImages(List<String> images) {
        HWProgressDialogFragment progressDialogFragment = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(images));
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.show(getParentFragmentManager(), "");
    }

    @Override
    public void onShareImages(List<String> images) {
        // The image viewer receives the same JSON-encoded URL list as the "urls" extra.
        Intent intent = new Intent(getActivity(), HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(images));
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.requestGoodsList();
    }
}
