/*
 * Binds entry tiles from YYYSugarBeanModel, each normally taking its name and remote image, with
 * one default image shown while loading and on error. The isVip flag, fixed at construction,
 * decides whether items of jump type 8 keep their server data or are replaced by a fixed local
 * title and icon.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;

import java.util.List;

/**
 * 健康界面上面金刚区的Adapter
 */

public class YYYJinGangAdapter extends BaseQuickAdapter<YYYSugarBeanModel, BaseViewHolder> {

    /**
     * This flag is assigned only in the constructor, so a different value needs a new adapter.
     */
    private boolean isVip; //替换标识


    public YYYJinGangAdapter(int layoutResId, @Nullable List<YYYSugarBeanModel> data, boolean isVip) {
        super(layoutResId, data);
        this.isVip = isVip;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYYSugarBeanModel item) {

        // Only a non-VIP list with jump type 8 reaches the else branch. A VIP list shows server
        // data for type 8, and any other type shows server data in both cases.
        if (isVip || item.getJumpType() != 8) {
            helper.setText(R.id.tvTitle, item.getName());
            ImageView ivInsurance = helper.getView(R.id.ivIcon);
            RequestBuilder<Drawable> request = Glide.with(getContext())
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.detail_loading_default);
            // The error image is the same as the placeholder, so a failed load keeps the loading
            // default.
            request.error(R.mipmap.detail_loading_default)
                    .into(ivInsurance);
        } else {

            helper.setText(R.id.tvTitle, "护嗓养肺");
            helper.setImageResource(R.id.ivIcon, R.mipmap.y_icon_hgyf);
        }

    }
}
