/*
 * Screen that shows one vertical list under the title 入门培训. onCreate sets the layout, and
 * initWidgets wires up the RecyclerView that the binding class stores in morelistRv.
 */
package com.jy.hotwheel.advertise.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWMoreListAdapter;
import com.jy.hotwheel.advertise.viewmodel.HWMoreListViewModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

public class HWMoreListActivity extends HWBaseLifeCycleActivity<HWMoreListViewModel> {

    @BindView(R.id.rv_morelist)
    public RecyclerView morelistRv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_morelist);
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("入门培训");
        // A RecyclerView cannot lay out rows without a layout manager; a LinearLayoutManager built
        // from only a context stacks them vertically.
        morelistRv.setLayoutManager(new LinearLayoutManager(this));
        morelistRv.setAdapter(new HWMoreListAdapter());
    }
}
