/*
 * Shows a list of strings, one per row, each in a holder inflated from a single layout. There is
 * only one view type, so every holder can be cast to the detail holder class.
 */
package com.jy.hotwheel.belvivan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.viewholder.HWBelviVanDetailViewHolder;

import app.util.Logger;

import java.util.List;

public class HWBelviVanDetailAdapter  extends RecyclerView.Adapter {
    private List<String> items;

    public HWBelviVanDetailAdapter(List<String> list) {
        items = list;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }

    /**
     * Swaps the reference without notifying, so a notify call must follow for the rows to redraw.
     */
    public void setItems(List<String> list) {
        items = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWBelviVanDetailViewHolder belviVanDetailViewHolder = (HWBelviVanDetailViewHolder) holder;
        // Logs each bound position and its string at error level before the row is bound.
        Logger.error("belviVanDetailViewHolder",position + "    " + items.get(position));
        belviVanDetailViewHolder.bind(items.get(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_belvivan_detail_item, parent, false);
        return new HWBelviVanDetailViewHolder(parent.getContext(),view);
    }
}
