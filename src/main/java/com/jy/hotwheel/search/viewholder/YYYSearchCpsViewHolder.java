/*
 * Wraps a compact product card around the item view, fills it from a goods item and opens that
 * goods item's detail page on tap.
 */
package com.jy.hotwheel.search.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Navigator;
import app.talvirex.ui.CompactProductCardHolder;

import com.jy.hotwheel.home.model.HWHomeGood;

public class YYYSearchCpsViewHolder extends RecyclerView.ViewHolder {
    public CompactProductCardHolder cpsView ;
    public YYYSearchCpsViewHolder(Context context,@NonNull View itemView) {
        super(itemView);
        cpsView = new CompactProductCardHolder(context,itemView);
    }

    public void bind(HWHomeGood goods, int i) {

        if (cpsView != null) {
            // The goods item and the flag true are handed to the card, which does the actual view
            // filling.
            cpsView.bindGood(goods, true);
        }

        itemView.setOnClickListener(v -> {
            // The channel id is turned into a string by concatenation, so channel 2 becomes "2".
            // It is passed along with the goods id and title.
            Navigator.getInstance().openDetail(v.getContext(), goods.getGoodsId(), "" + goods.getChannelId(), goods.getTitle());

        });
    }
}
