/*
 * Shows a vertical list for the must-push section and asks its view model to load data when
 * initialized.
 */
package com.jy.hotwheel.advertise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWMustPushAdapter;
import com.jy.hotwheel.advertise.viewmodel.HWMustPushViewModel;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

/**
 * 爆款必推
 */
public class HWMustPushFragment extends HWBaseFragment<HWMustPushViewModel> {

    @BindView(R.id.rv_must_push)
    public RecyclerView mustPushRv;

    @Override
    public void dataObserver() {

    }

    @Override
    public void initData() {
        // 加载数据
        mViewModel.requestSharePoster();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A RecyclerView lays out no items without a layout manager; a LinearLayoutManager gives a
        // vertical list.
        mustPushRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built without data and is not stored in a field, so later updates must
        // reach it through the RecyclerView.
        HWMustPushAdapter adapter = new HWMustPushAdapter();
        mustPushRv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_mustpush;
    }
}
