/*
 * RecyclerView adapter that binds each HWFqbtModel in its list to an HWMustPushViewHolder inflated
 * from a single layout. The list starts empty, so the adapter shows no rows until it holds items.
 */
package com.jy.hotwheel.advertise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.typelist.model.HWFqbtModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆款必推列表，每项是一条带配图的推广文案
 */
public class HWMustPushAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount is 0 and no row is bound until items are added.
     */
    private List<HWFqbtModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWMustPushViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_mustpush, parent, false);
        // Every row uses the same layout; the holder gets the parent's context and null as its
        // third argument.
        return new HWMustPushViewHolder(parent.getContext(), v, null);
    }
}
