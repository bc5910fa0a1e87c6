/*
 * Shows beginner course content in a list whose contents switch with a radio group. initView
 * creates the adapter that onCheckedChanged later fills from one of NewerCourseGuide's static
 * lists, so initView must have run before the first check change.
 */
package com.jy.hotwheel.advertise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWNewerCourseAdapter;
import com.jy.hotwheel.advertise.viewmodel.HWNewerCourseViewModel;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

import advertise.college.NewerCourseGuide;

/**
 * 新手教程
 */
public class HWNewerCourseFragment extends HWBaseFragment<HWNewerCourseViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rv_newercourse)
    public RecyclerView newerCourseRv;
    @BindView(R.id.rg_newercourse_type)
    public RadioGroup newerCourseRg;

    private HWNewerCourseAdapter adapter;

    @Override
    public void initListener() {
        // Registering the listener does not call it, so the adapter gets courses only once the
        // checked button changes.
        newerCourseRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        newerCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HWNewerCourseAdapter();
        newerCourseRv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_newercourse;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four known button ids each pick one list; any other id leaves the adapter's courses
        // as they were, yet the refresh below still runs.
        switch (checkedId) {
            case R.id.rb_platform: // 平台教程
                adapter.setCourses(NewerCourseGuide.beginnerTasks);
                break;
            case R.id.rb_vip: // VIP服务
                adapter.setCourses(NewerCourseGuide.earningsFaqs);
                break;
            case R.id.rb_share: // 分享规则
                adapter.setCourses(NewerCourseGuide.shareGuides);
                break;
            case R.id.rb_function: // 功能教程
                adapter.setCourses(NewerCourseGuide.afterSaleFaqs);
                break;
            default:
                break;
        }

        // The adapter is not told which rows changed, so the whole list is redrawn after every
        // selection.
        adapter.notifyDataSetChanged();
    }
}
