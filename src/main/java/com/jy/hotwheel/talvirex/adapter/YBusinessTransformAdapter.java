/*
 * Shows banner models as icon-and-title cells: convert takes each cell's title from the model's
 * remark and loads its image URL with Glide into ivIcon. No click listener is set here, so any
 * click handling is attached from outside.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBannerModel;

import java.util.List;

/**
 * 企业转型,金刚区上方的适配器
 */

public class YBusinessTransformAdapter extends BaseQuickAdapter<HWBannerModel, BaseViewHolder> {

    public YBusinessTransformAdapter(int layoutResId, @Nullable List<HWBannerModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWBannerModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The title comes from getRemark, not from a name field.
        helper.setText(R.id.tvItemTitle, item.getRemark());
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(ivIcon);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }
}
