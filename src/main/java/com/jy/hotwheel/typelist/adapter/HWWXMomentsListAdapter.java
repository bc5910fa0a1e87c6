/*
 * Lists HWFqbtModel entries, each shown in an HWMustPushViewHolder inflated from
 * hw_advertise_mustpush and bound to the model at its position. The same share listener is passed
 * to every holder. setModels replaces the list, while addModels appends to the current one.
 */
package com.jy.hotwheel.typelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.typelist.model.HWFqbtModel;

import java.util.List;

public class HWWXMomentsListAdapter extends RecyclerView.Adapter{
    private List<HWFqbtModel> models;
    private HWMustPushViewHolder.OnMustPushShareListenner listener;

    public HWWXMomentsListAdapter(List<HWFqbtModel> models, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
        this.models = models;
        listener = listenner;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void addModels(List<HWFqbtModel> models){
        // Appends into the current list object, so that list must be mutable; the caller must
        // still notify the RecyclerView of the new rows.
        this.models.addAll(models);
    }

    public void setModels(List<HWFqbtModel> models) {
        // Later addModels calls append to this new list, not the one passed to the constructor.
        this.models = models;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWMustPushViewHolder viewHolder = (HWMustPushViewHolder) holder;
        viewHolder.bind(models.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_mustpush, parent, false);
        return new HWMustPushViewHolder(parent.getContext(), view,listener);
    }
}
