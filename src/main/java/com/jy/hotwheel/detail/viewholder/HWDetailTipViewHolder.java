/*
 * Holds a tip row in the detail list. It stores the context but binds nothing, so the row shows
 * only its layout's static content.
 */
package com.jy.hotwheel.detail.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HWDetailTipViewHolder extends RecyclerView.ViewHolder
{
    private Context context;
    public HWDetailTipViewHolder(Context mcontext,@NonNull View itemView) {
        super(itemView);
        context = mcontext;
    }

    public void bind(){

    }
}
