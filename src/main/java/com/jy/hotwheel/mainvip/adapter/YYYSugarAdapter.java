/*
 * Binds each sugar model row by loading its image URL into ivIcon with Glide. A grey colour shows
 * while loading and also when the load fails. No click handling is attached here.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;

import java.util.List;

public class YYYSugarAdapter extends BaseQuickAdapter<YYYSugarBeanModel, BaseViewHolder> {

    public YYYSugarAdapter(int layoutResId, @Nullable List<YYYSugarBeanModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYYSugarBeanModel item) {
        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row does not end up showing the previous item's image.
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        Glide.with(getContext())
                .load(item.getImageUrl())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(ivIcon);
    }
}
