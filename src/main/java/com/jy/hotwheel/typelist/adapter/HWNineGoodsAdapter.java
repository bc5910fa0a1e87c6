/*
 * Fills a RecyclerView with HWHomeGood products under one header image row. Position 0 is typed
 * topTextType and gets an HWTopImageViewHolder from hw_nine_goods_top_image, whose loadImage is
 * called on bind. Every other position gets an HWProductItemViewHolder bound to goods at the same
 * index, and all of them share the listener given to the constructor.
 */
package com.jy.hotwheel.typelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWProductItemViewHolder;
import com.jy.hotwheel.typelist.viewholder.HWTopImageViewHolder;

import java.util.List;

public class HWNineGoodsAdapter extends RecyclerView.Adapter {
    private List<HWHomeGood> goods;
    private HWMustPushViewHolder.OnMustPushShareListenner listener;
    public final static int productItemType = 1000;
    /**
     * Despite its name, this type value marks the header image row here.
     */
    public final static int topTextType = 1024;


    public HWNineGoodsAdapter(List<HWHomeGood> goods, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
        this.goods = goods;
        listener = listenner;
    }

    @Override
    public int getItemCount() {
        // The header takes one of the goods.size() rows, so goods index 0 is never bound; with 3
        // goods the screen shows the header and goods 1 and 2.
        return goods.size();
    }


    public void setGoods(List<HWHomeGood> goods) {
        // Replaces the list reference only; the caller must tell the RecyclerView to refresh.
        this.goods = goods;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == topTextType) {
            HWTopImageViewHolder viewHolder = (HWTopImageViewHolder) holder;
            // The header binds no goods data; loadImage takes no arguments.
            viewHolder.loadImage();
        } else {
            HWProductItemViewHolder viewHolder = (HWProductItemViewHolder) holder;
            viewHolder.bind(goods.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == topTextType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_nine_goods_top_image, parent, false);
            return new HWTopImageViewHolder(parent.getContext(), view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_product_item, parent, false);
            return new HWProductItemViewHolder(parent.getContext(), view, listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return topTextType;
        }
        return productItemType;

    }
}
