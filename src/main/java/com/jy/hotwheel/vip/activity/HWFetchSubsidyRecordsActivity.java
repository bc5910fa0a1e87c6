/*
 * Lists subsidy claim records with paged load-more. initData and each load-more pull call
 * requestRecords, and the view model answers through LiveData. shareRecords sets or replaces the
 * whole list, subsidyRecords appends to it, and loadFinished ends the pull either normally or in a
 * no-more-data state. The adapter is created on the first shareRecords value and reused
 * afterwards.
 */
package com.jy.hotwheel.vip.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.title.HWTitleBar;
import com.jy.hotwheel.home.dialog.HWRecogniseExpireDialog;
import com.jy.hotwheel.vip.adapter.HWFetchSubsidyRecordsAdapter;
import com.jy.hotwheel.vip.viewmodel.HWFetchSubsidyRecordsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class HWFetchSubsidyRecordsActivity extends HWBaseLifeCycleActivity<HWFetchSubsidyRecordsViewModel> implements OnLoadMoreListener {

    @BindView(R.id.srl_fetch_subsidy_list)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.rv_fetch_subsidy_list)
    public RecyclerView mRv;

    /**
     * Null until shareRecords first emits; the subsidyRecords observer calls it directly, so that
     * stream expects shareRecords to have emitted first.
     */
    public HWFetchSubsidyRecordsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_fetch_subsidy_records);
    }

    @OnClick(R.id.tv_tosee)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tosee) {
            // Each tap creates a new HWRecogniseExpireDialog and shows it under the tag "expire".
            new HWRecogniseExpireDialog().show(getSupportFragmentManager(), "expire");
        }
    }

    @Override
    public void onViewModelReady() {
        viewModel.loadFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true ends the current pull while leaving load-more enabled; false marks the list
                // as complete and stops further load-more.
                if (aBoolean) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });
        viewModel.shareRecords.observe(this, new Observer<List<ShareManageModel>>() {
            @Override
            public void onChanged(List<ShareManageModel> shareManageModels) {
                if (adapter == null) {
                    adapter = new HWFetchSubsidyRecordsAdapter(shareManageModels);
                    mRv.setAdapter(adapter);
                } else {
                    // A later full list replaces the adapter's records and redraws every row.
                    adapter.setRecords(shareManageModels);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.subsidyRecords.observe(this, new Observer<List<ShareManageModel>>() {
            @Override
            public void onChanged(List<ShareManageModel> shareManageModels) {
                adapter.addRecords(shareManageModels);
            }
        });
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("补贴金领取记录");
        // The title bar hides its left button on this screen.
        titleBar.setLeftVisible(false);
        titleBar.addAction(new HWTitleBar.TextAction("领取规则") {
            @Override
            public void performAction(View view) {

            }
        });
    }

    @Override
    public void initViews() {
        mSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        viewModel.requestRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The same request serves the first load and every later page; which page is fetched is
        // decided in the view model.
        viewModel.requestRecords();
    }
}
