/*
 * Shows one detail image per list row by loading its URL with Glide into the row's image view.
 */
package com.jy.hotwheel.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;

public class HWDetailImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private Context context;
    public HWDetailImageViewHolder(Context mcontext,@NonNull View itemView) {
        super(itemView);
        context = mcontext;
        imageView = itemView.findViewById(R.id.iv_detail_content);
    }


    /**
     * Each call starts a new load into the same view, so a recycled row shows the cube placeholder
     * until the new URL arrives, and keeps it if the load fails.
     */
    public void bindImage(String url,int position){
        // Integer.MIN_VALUE keeps the original image size
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.loading_default_cube)
                .override(Integer.MIN_VALUE,Integer.MIN_VALUE)
                .error(R.mipmap.loading_default_cube)
                .into(imageView);
    }
}
