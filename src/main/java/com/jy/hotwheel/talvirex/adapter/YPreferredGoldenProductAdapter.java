/*
 * Feeds an endless horizontal ranking strip. The constructor keeps at most the first ten goods,
 * and getItemCount reports Integer.MAX_VALUE once there are two or more. onBindViewHolder maps any
 * adapter position back to a real item with modulo. getMiddlePosition gives a start position that
 * lands on the first item with room to scroll both ways, and rank badges appear only on the first
 * two items.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.common.Navigator;
import app.talvirex.ui.ProductBeanItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好货榜的适配器
 */

public class YPreferredGoldenProductAdapter extends RecyclerView.Adapter<YPreferredGoldenProductAdapter.GoldenRankHolder> {
    private final List<HWBelviVanGood> items;

    public YPreferredGoldenProductAdapter(@Nullable List<HWBelviVanGood> list) {
        if (list == null || list.isEmpty()) {
            // Null or empty input becomes the shared immutable empty list, and the adapter then
            // reports no items.
            items = Collections.emptyList();
        } else {
            // The list is copied and cut to its first 10 entries, so a 25-item list keeps items 0
            // to 9 and later changes to the caller's list do not reach the adapter.
            items = new ArrayList<>(list.subList(0, Math.min(10, list.size())));
        }
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        // 多于一条时返回极大值,实现无限循环滚动
        return items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    // 循环列表的起始位置:靠近中间且对齐到第一条数据
    public int getMiddlePosition() {
        // With zero or one item there is no loop to centre, so the start position is 0.
        if (items.size() <= 1) {
            return 0;
        }
        int mid = Integer.MAX_VALUE / 2;
        // mid is 1073741823. Subtracting mid modulo size aligns it to a multiple of size: with 4
        // items, 1073741823 % 4 = 3, which gives 1073741820, and that maps to item 0.
        return mid - (mid % items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull GoldenRankHolder holder, int position) {
        // The modulo needs a non-empty list. getItemCount returns 0 for an empty one, so no bind
        // reaches this line.
        int realPosition = position % items.size();
        HWBelviVanGood item = items.get(realPosition);
        ProductBeanItemHolder productHolder = new ProductBeanItemHolder(holder.itemView.getContext(), holder.itemView);
        productHolder.bind(item,false);

        // Ranks start at 2, so real item 0 shows the top2 badge and item 1 the top3 badge. All
        // others hide the badge, which a reused holder needs cleared.
        int rank = realPosition + 2;
        //排名
        if (rank == 2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.mipmap.product_item_top2);
        } else if (rank == 3) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.mipmap.product_item_top3);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The click opens the item captured at bind time, by its product id.
            Navigator.getInstance().openHealthBuyDetail(holder.itemView.getContext(), item.getProductId());
        });
    }

    @NonNull
    @Override
    public GoldenRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y_preferred_shop_golden_horizontal_item, parent, false);
        return new GoldenRankHolder(view);
    }

    public static final class GoldenRankHolder extends RecyclerView.ViewHolder {
        public final ImageView rankIcon;

        public GoldenRankHolder(@NonNull View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(R.id.ivGoldenRank);
        }
    }


}
