/*
 * Shows share posters in a vertical list and reloads them when the poster-type radio selection
 * changes. The fragment sends requests and radio choices to its view model and renders whatever
 * pages it posts to sharePoster; the adapter is created lazily from the first page and reused
 * after that.
 */
package com.jy.hotwheel.advertise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWSharePosterAdapter;
import com.jy.hotwheel.advertise.model.SharePosterPage;
import com.jy.hotwheel.advertise.viewmodel.HWSharePosterViewModel;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

import app.util.Logger;

public class HWSharePosterFragment extends HWBaseFragment<HWSharePosterViewModel> {
    @BindView(R.id.rg_shareposter_type)
    public RadioGroup typeRg;
    @BindView(R.id.rv_share_poster)
    public RecyclerView sharePoserRv;
    // 海报Adapter
    private HWSharePosterAdapter adapter;

    @Override
    public void dataObserver() {
        // Observing with the fragment as lifecycle owner delivers pages only while it is active
        // and removes the observer when it is destroyed.
        mViewModel.sharePoster.observe(this, new Observer<SharePosterPage>() {
            @Override
            public void onChanged(SharePosterPage page) {
                // The first page creates and attaches the adapter; later pages replace its list
                // and redraw all rows.
                if (adapter == null) {
                    adapter = new HWSharePosterAdapter(page.getList());
                    sharePoserRv.setAdapter(adapter);
                } else {
                    adapter.setPosters(page.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        // 加载分享海报列表数据
        mViewModel.requestPosters(1);
    }

    @Override
    public void initListener() {
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Logger.error("SharePoster", "checkedId " + checkedId);
                // The view model receives the raw button id and decides what to load.
                mViewModel.onRadioChecked(checkedId);
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        sharePoserRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_shareposter;
    }
}
