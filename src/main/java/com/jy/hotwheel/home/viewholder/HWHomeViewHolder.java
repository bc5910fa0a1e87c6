/*
 * Plain RecyclerView holder that only wraps its item view, with no view lookups or binding of its
 * own.
 */
package com.jy.hotwheel.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HWHomeViewHolder extends RecyclerView.ViewHolder {
    public HWHomeViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
