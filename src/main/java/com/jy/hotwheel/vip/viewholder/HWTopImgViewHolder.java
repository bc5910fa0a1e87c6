/*
 * Holds only its view and context, with no bind step, so the top image comes entirely from the
 * item layout.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//顶部图片
public class HWTopImgViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    public HWTopImgViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }
}
