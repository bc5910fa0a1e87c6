/*
 * Shows the business-college page as a vertical list whose rows all come from an
 * HWBusinessCollegeAdapter built with no arguments.
 */
package com.jy.hotwheel.advertise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWBusinessCollegeAdapter;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

public class HWBusinessCollegeFragment extends HWBaseFragment {

    @BindView(R.id.rv_businesscollege)
    public RecyclerView businessCourseRv;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The RecyclerView lays out nothing until it has a layout manager, so one is installed
        // before the adapter.
        businessCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        businessCourseRv.setAdapter(new HWBusinessCollegeAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_businesscollege;
    }
}
