/*
 * Adapter listing every business-college course as one flat list, each row an
 * HWBusinessCollegeViewHolder on the same layout.
 */
package com.jy.hotwheel.advertise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWBusinessCollegeViewHolder;

import advertise.college.BusinessCollegeList;

/**
 * 商学院“更多”列表：不分组，依次列出全部课程
 */
public class HWMoreListAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // The count is read from the static course list on every call.
        return BusinessCollegeList.colleges.size();
    }

    /**
     * HWBusinessCollegeViewHolder.bind 按带分组标题（位置 0 和 4）的位置取课程，
     * 这里把课程下标换算成那种位置：课程 0~2 对应 1~3，课程 3 起对应 5 起。
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWBusinessCollegeViewHolder) holder).bind(position < 3 ? position + 1 : position + 2);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout, as the adapter has no view types.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_businesscollege, parent, false);
        return new HWBusinessCollegeViewHolder(parent.getContext(), v);
    }
}
