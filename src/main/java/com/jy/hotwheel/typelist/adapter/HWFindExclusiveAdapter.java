/*
 * Feeds a RecyclerView a list of HWHomeGood items behind one header row. getItemViewType marks
 * position 0 as the header and every later position as a product. onCreateViewHolder then inflates
 * the matching layout and onBindViewHolder fills it. Product rows share the listener passed in and
 * read goods at their own position, so goods index 0 sits under the header and is never bound as a
 * product. The field defaultTopMargin links creation and binding: it is captured when a product
 * holder is made and written back on later binds.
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
import com.jy.hotwheel.typelist.viewholder.HWTopTextViewHolder;

import java.util.List;

public class HWFindExclusiveAdapter extends RecyclerView.Adapter {
    private List<HWHomeGood> goods;
    private HWMustPushViewHolder.OnMustPushShareListenner listener;
    /**
     * Top margin of the product layout as inflated, recorded in onCreateViewHolder; it stays 0
     * until the first product holder is created.
     */
    private int defaultTopMargin;
    public final static int productItemType = 1000;
    public final static int topTextType = 1024;


    public HWFindExclusiveAdapter(List<HWHomeGood> goods, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
        this.goods = goods;
        listener = listenner;
    }

    @Override
    public int getItemCount() {
        // The row count equals goods.size() with the header included, so a list of 5 goods shows
        // the header plus 4 product rows for indices 1 to 4.
        return goods.size();
    }


    public void setGoods(List<HWHomeGood> goods) {
        // Only swaps the list reference; nothing here notifies the RecyclerView, so the caller
        // must request a refresh afterwards.
        this.goods = goods;
    }


    public void setTopMargin(View v, int topMargin) {
        // Layout params that are not MarginLayoutParams are left as they are, and the call then
        // does nothing.
        if ((v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = topMargin;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == topTextType) {
            HWTopTextViewHolder viewHolder = (HWTopTextViewHolder) holder;
            viewHolder.refresh();
        } else {
            HWProductItemViewHolder viewHolder = (HWProductItemViewHolder) holder;
            // Only the first product row, right under the header, gets the dp_m_30 top margin.
            // Other positions get back the margin the layout was inflated with.
            if (position == 1) {
                setTopMargin(viewHolder.productLayout, viewHolder.productLayout.getResources().getDimensionPixelSize(R.dimen.dp_m_30));
            } else {
                // Setting a margin in both branches matters because holders are recycled: a holder
                // last bound at position 1 would otherwise keep the dp_m_30 margin at another
                // position.
                setTopMargin(viewHolder.productLayout, defaultTopMargin);
            }
            viewHolder.bind(goods.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == topTextType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_nine_goods_top_text, parent, false);
            return new HWTopTextViewHolder(parent.getContext(), view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_product_item, parent, false);
            HWProductItemViewHolder productHolder = new HWProductItemViewHolder(parent.getContext(), view, listener);
            // Each new product holder overwrites defaultTopMargin; all of them inflate
            // hw_home_product_item, so each overwrite records that layout's margin.
            if (productHolder.productLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                defaultTopMargin = ((ViewGroup.MarginLayoutParams) productHolder.productLayout.getLayoutParams()).topMargin;
            }
            return productHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a product row.
        if (position == 0) {
            return topTextType;
        }
        return productItemType;

    }
}
