/*
 * Lists product items in a RecyclerView, one newvip_billion_item row per NewVipInfo.ProductItem,
 * each bound by HWBillionItemViewHolder.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.viewholder.HWBillionItemViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HWBillionSubsidyAdapter extends RecyclerView.Adapter {
    private List<NewVipInfo.ProductItem> productItems;

    public HWBillionSubsidyAdapter(List<NewVipInfo.ProductItem> productItem) {
        // Holds the caller's list reference itself, which must be non-null. Later changes to that
        // list appear once the caller notifies the adapter.
        this.productItems = productItem;
    }

    @Override
    public int getItemCount() {
        return productItems.size();
    }

    /**
     * Only one view type exists, so every holder here came from onCreateViewHolder and the cast
     * holds.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        ((HWBillionItemViewHolder) holder).bindItem(productItems.get(pos));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_billion_item, parent, false);
        return new HWBillionItemViewHolder(parent.getContext(), view);
    }
}
