/*
 * Shows a paged list of moments models. initData and each load-more pull call
 * viewModel.loadPage(). The first emission of momentsLiveData builds the adapter and later
 * emissions replace its list, moreLiveData appends a further page, and hasMoreLiveData ends the
 * refresh layout's load-more state.
 */
package com.jy.hotwheel.typelist.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;
import com.jy.hotwheel.typelist.adapter.HWWXMomentsListAdapter;
import com.jy.hotwheel.typelist.model.HWFqbtModel;
import com.jy.hotwheel.typelist.viewmodel.HWWXMomentsListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class HWWXMomentsListActivity extends HWBaseToImageViewerActivity<HWWXMomentsListViewModel> implements OnLoadMoreListener {
    @BindView(R.id.srl_wxmoments_list)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.rv_wxmoments_list)
    public RecyclerView mResultRv;

    private HWWXMomentsListAdapter adapter;

    @Override
    public void initData() {
        viewModel.loadPage();
    }

    @Override
    public void initWidgets() {
        mSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_wxmoments);
    }

    @Override
    public void initViews() {
        titleBar.setTitle("发圈必推");

        LinearLayoutManager goodsRvLmr = new LinearLayoutManager(this);
        // A default LinearLayoutManager, which lays items out vertically from the top.
        mResultRv.setLayoutManager(goodsRvLmr);
    }

    @Override
    public void onViewModelReady() {
        viewModel.momentsLiveData.observe(this, new Observer<List<HWFqbtModel>>() {
            @Override
            public void onChanged(List<HWFqbtModel> hwFqbtModels) {
                // The adapter is created from the first list delivered; until then the
                // RecyclerView has no adapter.
                if (adapter == null) {
                    adapter = new HWWXMomentsListAdapter(hwFqbtModels, HWWXMomentsListActivity.this);
                    mResultRv.setAdapter(adapter);
                } else {
                    // Later emissions replace the whole model list rather than adding to it.
                    adapter.setModels(hwFqbtModels);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.moreLiveData.observe(this, new Observer<List<HWFqbtModel>>() {
            @Override
            public void onChanged(List<HWFqbtModel> hwFqbtModels) {
                // Reads the adapter back from the RecyclerView, so a page that arrives before the
                // first momentsLiveData emission is dropped because no adapter is set yet.
                HWWXMomentsListAdapter adapter = (HWWXMomentsListAdapter) mResultRv.getAdapter();
                if (adapter != null) {
                    adapter.addModels(hwFqbtModels);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.hasMoreLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true ends the load-more animation and keeps paging open; false switches the
                // layout to its no-more-data state, and nothing in this activity resets that
                // state.
                if (aBoolean) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This is the same call as initData, so the first page and all later pages come through
        // one method.
        viewModel.loadPage();
    }
}
