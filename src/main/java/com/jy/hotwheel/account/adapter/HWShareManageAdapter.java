/*
 * Shows ShareManageModel rows in a RecyclerView with one layout, passing a click listener to every
 * holder, and lets callers append rows or remove one with an animated update.
 */
package com.jy.hotwheel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.account.viewholder.HWShareListItemHolder;

import java.util.ArrayList;
import java.util.List;

public class HWShareManageAdapter extends RecyclerView.Adapter {
    private List<ShareManageModel> shareList = new ArrayList<>();
    private HWShareListItemHolder.Listenner listener;

    public HWShareManageAdapter(List<ShareManageModel> list, HWShareListItemHolder.Listenner listener) {
        shareList = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shareList.size();
    }

    public void appendList(List<ShareManageModel> list) {
        // Appending is skipped when the list is null; otherwise the whole view is redrawn.
        if (shareList != null) {
            shareList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void refreshList(List<ShareManageModel> list) {

    }

    public void removeItem(int position){
        shareList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up a slot, so they are rebound with their new
        // positions: with five rows, removing index 1 leaves four and rebinds indexes 1 to 3.
        notifyItemRangeChanged(position,shareList.size()-position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWShareListItemHolder) holder).bind(this.shareList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_new_share_list_item, parent, false);
        return new HWShareListItemHolder(parent.getContext(), view, this.listener);
    }
}
