/*
 * Holds an empty-state row: it keeps only the context and adds no views or binding to the plain
 * ViewHolder.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HWEmptyHolder extends RecyclerView.ViewHolder {
    private Context context;

    public HWEmptyHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }
}
