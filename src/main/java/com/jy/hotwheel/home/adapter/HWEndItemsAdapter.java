/*
 * Adapts a list of home goods into a single-type RecyclerView list, inflating one product layout
 * per row and binding each row to the good at its position. Each holder also receives the share
 * listener given at construction.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWProductItemViewHolder;

import java.util.List;

public class HWEndItemsAdapter extends RecyclerView.Adapter {
    public static final int ITEM_TYPE_PRODUCT = 7001;
    private List<HWHomeGood> goods;
    private HWMustPushViewHolder.OnMustPushShareListenner shareListener;

    /**
     * Leaves goods null, so setGoods must be called before the list asks for its item count.
     */
    public HWEndItemsAdapter() {
    }

    public HWEndItemsAdapter(List<HWHomeGood> goods, HWMustPushViewHolder.OnMustPushShareListenner listener) {
        this.goods = goods;
        shareListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a product row, which lets onBindViewHolder cast any holder unchecked.
        return ITEM_TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list after swapping data.
     */
    public void setGoods(List<HWHomeGood> goods) {
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWProductItemViewHolder)holder).bind(goods.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_product_item,parent,false);
        return new HWProductItemViewHolder(parent.getContext(),view,shareListener);
    }


}
