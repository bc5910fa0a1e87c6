/*
 * Feeds a RecyclerView in a dialog with HWHomeGood items, each bound through an
 * HWNewProductItemViewHolder2 inflated from hw_public_product_item_2 and wired to the
 * constructor's listener. appendItems grows the held list in place and redraws every row, setItems
 * replaces it without a refresh, and every holder gets source 3 before binding.
 */
package com.jy.hotwheel.transferlink.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class HWTransferDialogAdapter extends RecyclerView.Adapter {

    private List<HWHomeGood> items = new ArrayList<>();

    private HWNewProductItemViewHolder2.Listenner listener;

    /**
     * The items list must be non-null, because getItemCount reads its size without a check.
     */
    public HWTransferDialogAdapter(List<HWHomeGood> items, HWNewProductItemViewHolder2.Listenner listener, boolean isDetail) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("hwdebug", "getItemCount--" + items.size());
        return items.size();
    }

    /**
     * Grows the same list object the caller handed in, then redraws every row; a null current list
     * makes this a no-op.
     */
    public void appendItems(List<HWHomeGood> items) {
        if (this.items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * No notify call here, so the caller has to trigger the redraw itself.
     */
    public void setItems(List<HWHomeGood> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HWNewProductItemViewHolder2.
        HWNewProductItemViewHolder2 vh = (HWNewProductItemViewHolder2) holder;
        vh.setSource(3);
        vh.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_public_product_item_2, parent, false);
        return new HWNewProductItemViewHolder2(parent.getContext(), v, listener);
    }
}
