/*
 * Supplies the product cards on a detail screen. Every row inflates the shared product item layout
 * and is bound by an HWNewProductItemViewHolder that gets the product listener passed to the
 * constructor. The list handed to the constructor is kept by reference and is the one `addItems`
 * appends to.
 */
package com.jy.hotwheel.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HWDetailAdapter extends RecyclerView.Adapter {

    private List<HWHomeGood> items = new ArrayList<>();

    private HWNewProductItemViewHolder.Listenner productListener;
    private HWDetailDescriptionViewHolder.OnShareImageListenner shareImageListener;
    private boolean isDetail;

    public HWDetailAdapter(List<HWHomeGood> items, HWDetailDescriptionViewHolder.OnShareImageListenner listenner, HWNewProductItemViewHolder.Listenner mListenner, boolean isDetail) {
        this.items = items;
        this.shareImageListener=listenner;
        this.productListener = mListenner;
        this.isDetail = isDetail;
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one, so the count is 0 rather than a crash, and
        // later appends have a list to grow.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    public void setItems(List<HWHomeGood> items) {
    }

    /**
     * Appends into the held list, which is the caller's own list when it came from the
     * constructor, so that list grows too. `notifyDataSetChanged` then redraws every row.
     */
    public void addItems(List<HWHomeGood> items) {
        if (this.items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because `onCreateViewHolder` builds this holder type for every
        // `viewType`.
        HWNewProductItemViewHolder productItemViewHolder = (HWNewProductItemViewHolder) holder;
        // The source value is set on each bind, before `bind`, because holders are recycled across
        // positions.
        productItemViewHolder.setSource(3);
        productItemViewHolder.bind(this.items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_public_product_item, parent, false);
        return new HWNewProductItemViewHolder(parent.getContext(), view, this.productListener);
    }

}
