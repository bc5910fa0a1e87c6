/*
 * Shows a single vertical list of goods. initData asks the view model to load, and each emission
 * of its goods LiveData either creates the adapter or swaps the list in the existing adapter and
 * redraws it.
 */
package com.jy.hotwheel.typelist.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;
import com.jy.hotwheel.typelist.adapter.HWNineGoodsAdapter;
import com.jy.hotwheel.typelist.viewmodel.HWNineGoodsViewModel;

import java.util.List;

public class HWNineGoodsActivity extends HWBaseToImageViewerActivity<HWNineGoodsViewModel> {
    @BindView(R.id.rv_nine_goods)
    public RecyclerView mNineGoodsRv;

    private HWNineGoodsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_nine_goods);
    }

    @Override
    public void initData() {
        viewModel.loadData();
    }

    @Override
    public void initViews() {
        titleBar.setTitle("9.9特卖");

        LinearLayoutManager goodsRvLmr = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Lays the items out from the top of the list rather than from the bottom.
        goodsRvLmr.setStackFromEnd(false);
        mNineGoodsRv.setLayoutManager(goodsRvLmr);
    }

    @Override
    public void onViewModelReady() {
        viewModel.goods.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> hwHomeGoods) {
                // The adapter is built from the first list delivered, so the RecyclerView has no
                // adapter until the view model's first emission.
                if (adapter == null) {
                    adapter = new HWNineGoodsAdapter(hwHomeGoods, HWNineGoodsActivity.this);
                    mNineGoodsRv.setAdapter(adapter);
                } else {
                    // This replaces the list rather than appending to it, so each emission must
                    // carry the full list.
                    adapter.setGoods(hwHomeGoods);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
