/*
 * Shows ShareManageModel records as hw_fetch_subsidy_records_item rows bound by
 * HWFetchSubsidyRecordsViewHolder. The constructor adopts the caller's list, and addRecords
 * appends to that same list and refreshes the rows, so each added batch lands after the existing
 * ones.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.vip.viewholder.HWFetchSubsidyRecordsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HWFetchSubsidyRecordsAdapter extends RecyclerView.Adapter {
    private List<ShareManageModel> records = new ArrayList<>();

    public HWFetchSubsidyRecordsAdapter(List<ShareManageModel> list) {
        // Replaces the empty default list with the caller's list, which must be non-null for
        // getItemCount to work.
        records = list;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWFetchSubsidyRecordsViewHolder) holder).bind(records.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_fetch_subsidy_records_item, parent, false);
        return new HWFetchSubsidyRecordsViewHolder(parent.getContext(), view);
    }

    public void setRecords(List<ShareManageModel> allShareSubsidiesRecords) {
    }

    public void addRecords(List<ShareManageModel> allShareSubsidiesRecords) {
        if (records != null) {
            // Appending changes the list the caller passed in. notifyDataSetChanged rebinds all
            // rows, not only the new range.
            records.addAll(allShareSubsidiesRecords);
            notifyDataSetChanged();
        }

    }
}
