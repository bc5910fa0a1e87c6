/*
 * Fills a shortcut strip with a fixed count of entries, each pairing an icon resource with a title
 * from the same index of two parallel arrays. All rows share one view type and one layout, and
 * every holder receives the click listener given to the constructor.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.viewholder.HWTypeItemViewHolder;

public class HWTypeItemsAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_ITEM = 2001;
    /**
     * This array and titles are matched by index, so an entry added to one must be added to the
     * other at the same position.
     */
    private int[] iconResIds = {R.mipmap.jiayou_ic,
            R.mipmap.meituanwaimai_ic,
            R.mipmap.huafei_ic,
            R.mipmap.baoyou_ic,
            R.mipmap.special_sell,
            R.mipmap.zero_buy,
            R.mipmap.high_payback,
            R.mipmap.activity_award,
            R.mipmap.new_guide,
            R.mipmap.wechat_push
    };
    private String[] titles = {"加油优惠",
            "美团外卖",
            "话费充值",
            "9.9包邮",
            "9.9特卖",
            "0元购",
            "高返佣",
            "活动奖励",
            "新手引导",
            "发圈必推"
    };
    private HWTypeItemViewHolder.OnTypeItemClickListenner itemClickListener;

    public HWTypeItemsAdapter(HWTypeItemViewHolder.OnTypeItemClickListenner listenner) {
        this.itemClickListener = listenner;
    }

    /**
     * Leaves itemClickListener null, and that null is passed to every holder.
     */
    public HWTypeItemsAdapter() {
    }

    @Override
    public int getItemCount() {
        // Shows only the first four of the ten entries in each array; raising this above ten would
        // make onBindViewHolder index past the arrays.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWTypeItemViewHolder viewHolder = (HWTypeItemViewHolder) holder;
        // The position is used directly as the index into both arrays and is also handed to the
        // holder.
        viewHolder.bind(position, iconResIds[position], titles[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_type_item, parent, false);
        return new HWTypeItemViewHolder(parent.getContext(), view, itemClickListener);
    }
}
