/*
 * Holds a list row for an HWPendingNbInfo item: the constructor only passes the view to
 * RecyclerView.ViewHolder, and bind and onClick leave the view unchanged.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.home.model.HWPendingNbInfo;

public class HWShopNbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public HWShopNbViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
    }

    public void bind(HWPendingNbInfo nb) {
    }

    @Override
    public void onClick(View view) {

    }
}
