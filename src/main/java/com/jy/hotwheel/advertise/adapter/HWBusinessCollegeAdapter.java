/*
 * Shows business college rows split into two groups. Group rows at positions 0 and 4 use the group
 * layout and holder, and every other position uses the item layout and holder. The row count is
 * the size of BusinessCollegeList.colleges plus two for the group rows.
 */
package com.jy.hotwheel.advertise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWBusinessCollegeGroupViewHolder;
import com.jy.hotwheel.advertise.viewholder.HWBusinessCollegeViewHolder;

import advertise.college.BusinessCollegeList;

public class HWBusinessCollegeAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER     = 1000;
    public static final int TYPE_GROUP      = 1024;
    public static final int TYPE_ITEM       = 1025;

    @Override
    public int getItemCount() {
        // With six colleges, for example, the count is 8: group rows at 0 and 4, and items at 1 to
        // 3 and 5 to 7.
        return BusinessCollegeList.colleges.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 || position == 4) return TYPE_GROUP;
        else return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type matches the type chosen for this position, so each cast fits the
        // holder built in onCreateViewHolder. Both holders get the raw adapter position, group
        // rows included.
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                ((HWBusinessCollegeGroupViewHolder) holder).bindGroupTitle(position);
                break;
            case TYPE_ITEM:
                ((HWBusinessCollegeViewHolder) holder).bind(position);
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        switch (viewType) {
            case TYPE_GROUP:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_businesscollege_group, parent, false);
                return new HWBusinessCollegeGroupViewHolder(parent.getContext(), v);

            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_businesscollege, parent, false);
                return new HWBusinessCollegeViewHolder(parent.getContext(), v);
        }

        return null;
    }
}
