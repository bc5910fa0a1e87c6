/*
 * Shows one goods category as a paged, sortable list. The view model is filled from the launching
 * intent, then initData loads the first page. categoryLiveData delivers a list that replaces what
 * the adapter shows, goodsLiveData delivers further pages that are appended, and hasMoreLiveData
 * ends the refresh layout's load-more state. A sort change and a load-more pull both go back
 * through viewModel.loadGoods(), and a sort change first resets the view model.
 */
package com.jy.hotwheel.typelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;
import com.jy.hotwheel.search.adapter.HWSearchResultAdapter;
import com.jy.hotwheel.typelist.viewmodel.HWTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class HWTypeListActivity extends HWBaseToImageViewerActivity<HWTypeListViewModel> implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, HWNewProductItemViewHolder.Listenner {
    @BindView(R.id.rg_sort_type)
    public RadioGroup mSortTypeRg;

    @BindView(R.id.srl_type_list_result)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.rv_type_list_result)
    public RecyclerView mResultRv;

    private HWSearchResultAdapter adapter;

    @Override
    public void handleIntent(Intent data) {
        viewModel.readIntentParams(data);
    }

    @Override
    public void initData() {
        viewModel.loadGoods();
    }

    @Override
    public void initWidgets() {
        mSortTypeRg.setOnCheckedChangeListener(this);
        mSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void initViews() {
        // The title depends on the elite id that the view model read in handleIntent, so it is
        // only right if the intent is handled before initViews runs.
        titleBar.setTitle(resolveTitle());

        LinearLayoutManager goodsRvLmr = new LinearLayoutManager(this);
        mResultRv.setLayoutManager(goodsRvLmr);
    }

    @Override
    public void onViewModelReady() {
        viewModel.categoryLiveData.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat hwGoodsListCat) {
                // The first category emission creates the adapter; later emissions replace its
                // whole list.
                if (adapter == null) {
                    adapter = new HWSearchResultAdapter(hwGoodsListCat.getList(), HWTypeListActivity.this);
                    mResultRv.setAdapter(adapter);
                } else {
                    adapter.setGoods(hwGoodsListCat.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.goodsLiveData.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> hwHomeGoods) {
                // A page that arrives before any category emission is dropped, because no adapter
                // exists yet to append it to.
                HWSearchResultAdapter adapter = (HWSearchResultAdapter) mResultRv.getAdapter();
                if (adapter != null) {
                    adapter.addGoods(hwHomeGoods);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.hasMoreLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true ends the load-more animation and keeps paging open; false marks the list as
                // finished, so the layout stops asking for more.
                if (aBoolean) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_type_list);

    }

    @Override
    public void onGoVip() {

    }

    @Override
    public void onShareGoods(HWHomeGood good) {

    }

    @Override
    public void onGoCpsBuy(HWHomeGood good) {

    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, int i) {
        // Radio ids map to sort types 0, 1 and 2; any other id leaves the sort type unchanged but
        // still reloads.
        switch (i) {
            case R.id.tv_sort_synthesis:
                viewModel.resetWithSortType(0);
                break;
            case R.id.tv_sort_sales_volume:
                viewModel.resetWithSortType(1);
                break;
            case R.id.tv_sort_highpayback:
                viewModel.resetWithSortType(2);
                break;
        }

        // Clears an earlier no-more-data state, otherwise the re-sorted list could not page again.
        mSrl.resetNoMoreData();
        viewModel.loadGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the same loadGoods call as initData and the sort change.
        viewModel.loadGoods();
    }

    private String resolveTitle() {
        // Elite ids 4, 7, 25 and 32 each have their own title; any other id falls back to the
        // default title.
        switch (viewModel.getEliteId()) {
            case 4:
                return "限时秒杀";
            case 7:
                return "百亿补贴";
            case 25:
                return "京东超市";
            case 32:
                return "品牌专区";
            default:
                return "京东自营";
        }
    }
}
