/*
 * Supplies the pages of a banner carousel, one per YJumperBean, each showing a single image.
 * onCreateHolder inflates the y_activity_dialog_item layout, and the holder looks up its ivImg
 * view once. onBindView then only loads the bean's image URL into that view, so binding a page
 * never repeats the view lookup.
 */
package com.jy.hotwheel.common.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.dialog.bean.YJumperBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class YActivityDialogAdapter extends BannerAdapter<YJumperBean, YActivityDialogAdapter.BannerViewHolder> {

    public YActivityDialogAdapter(List<YJumperBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder myHolder, YJumperBean data, int position, int size) {
        // Glide.with(view) ties the request to the view's lifecycle, and into() replaces any load
        // still pending on a reused holder, so a recycled page does not end up showing an earlier
        // page's image.
        Glide.with(myHolder.bannerImage)
                .load(data.getImgUrl())
                .into(myHolder.bannerImage);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.y_activity_dialog_item));
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The cast assumes ivImg in the item layout is an ImageView; any other view type fails
            // here with a ClassCastException.
            bannerImage = (ImageView) view.findViewById(R.id.ivImg);
        }

    }
}
