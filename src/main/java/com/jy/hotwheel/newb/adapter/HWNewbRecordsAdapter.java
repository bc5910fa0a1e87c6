/*
 * Feeds a RecyclerView from a list of NewbRecord. Each row inflates hw_newb_records_item, is
 * wrapped in HWNewbRecordsViewHolder, and is filled by bind with the record at its position.
 * addRecords grows that same list and redraws.
 */
package com.jy.hotwheel.newb.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.newb.model.NewbRecord;
import com.jy.hotwheel.newb.viewholder.HWNewbRecordsViewHolder;

import java.util.List;

public class HWNewbRecordsAdapter extends RecyclerView.Adapter {
    /**
     * This is the very list handed to the constructor, not a copy, so addRecords also changes the
     * caller's list.
     */
    private List<NewbRecord> records;

    public HWNewbRecordsAdapter(List<NewbRecord> shareManageModels) {
        records = shareManageModels;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void replaceRecords(List<NewbRecord> teams) {

    }

    /**
     * Does nothing when the adapter holds no list. Otherwise it appends and refreshes every row,
     * since no changed range is given.
     */
    public void addRecords(List<NewbRecord> newTeams) {
        if (records != null) {
            records.addAll(newTeams);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWNewbRecordsViewHolder) holder).bind(records.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_newb_records_item, parent, false);
        return new HWNewbRecordsViewHolder(parent.getContext(), inflate);
    }
}
