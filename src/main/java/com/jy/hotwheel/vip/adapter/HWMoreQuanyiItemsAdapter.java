/*
 * Shows a fixed set of eight benefit tiles built from two parallel in-code arrays, one icon and
 * one title per position, each bound by HWMoreQuanYiItemViewHolder together with its position.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiItemViewHolder;

public class HWMoreQuanyiItemsAdapter extends RecyclerView.Adapter {
    /**
     * Index i here pairs with titles[i]. The item count comes from this array, so titles must be
     * at least as long.
     */
    private int[] iconResIds = {
            R.mipmap.newvip_more_quanyi_item1,
            R.mipmap.newvip_more_quanyi_item2,
            R.mipmap.newvip_more_quanyi_item3,
            R.mipmap.newvip_more_quanyi_item4,
            R.mipmap.newvip_more_quanyi_item5,
            R.mipmap.newvip_more_quanyi_item6,
            R.mipmap.newvip_more_quanyi_item7,
            R.mipmap.newvip_more_quanyi_item8
    };
    /**
     * Each "\n" breaks a title onto a second line inside its tile.
     */
    private String[] titles = {"限时特价\n商品",
            "专属秒杀\n福利",
            "优品\n尊贵试用",
            "稀缺好货\n专场",
            "话费充值\n9折起",
            "加油省钱\n8折起",
            "影音会员\n5折起",
            "生日福利\n"};

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWMoreQuanYiItemViewHolder)holder).bind(position,iconResIds[position],titles[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_more_quanyi_item,parent,false);
        // The third holder argument is null for every tile created by this adapter.
        return new HWMoreQuanYiItemViewHolder(parent.getContext(),view,null);
    }

    @Override
    public int getItemCount() {
        return iconResIds.length;
    }
}
