/*
 * Shows travel channel products in a single-layout list. Each row loads the product image with
 * Glide, sets the name, fills a specs chip view with at most three comma-separated tags, and
 * chooses the price from login and VIP state. Tapping the row opens the travel detail page for the
 * bean's id through Navigator.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import app.common.Navigator;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class YTravelChannelAdapter extends BaseQuickAdapter<YYTravelProductBean, BaseViewHolder> {
    public YTravelChannelAdapter(int layoutResId, @Nullable List<YYTravelProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, final YYTravelProductBean bean) {
        ImageView ivProduct = viewHolder.getView(R.id.ivProduct);
        Glide.with(ivProduct.getContext()).load(bean.getChannelMainPic()).into(ivProduct);
        viewHolder.setText(R.id.tvName, bean.getProductName());
        TextView tvPrice = viewHolder.getView(R.id.tvPrice);

        SpecsChoiceViewCommon specsChoiceViewTravel = viewHolder.getView(R.id.specsChoiceViewTravelTab);
        // With max 2, parseTags keeps up to three tags, because it adds each tag before checking
        // the limit.
        SpecsChoiceViewCommon.DataAdapter specsAdapter = new SpecsChoiceViewCommon.DataAdapter(parseTags(2, bean.getProductTags()));
        specsChoiceViewTravel.setAdapter(specsAdapter);

        // Only a logged-in VIP sees getFinalPrice. Logged-in non-VIP users and logged-out users
        // both see getOriginalPrice.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(),  bean.getFinalPrice()));
            } else {
                tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(),  bean.getOriginalPrice()));
            }
        } else {
            tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(), bean.getOriginalPrice()));
        }
        viewHolder.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Navigator.getInstance().openTravelDetail(getContext(), bean.getId());

                }
            }
        });
    }

    /**
     * Splits on commas and copies the pieces in order, adding each one before testing i >= max, so
     * up to max + 1 pieces are kept: with max 2, "a,b,c,d" gives a, b, c. Null or empty input
     * gives an empty list. String.split drops trailing empty pieces but keeps inner ones, so
     * "a,,b" gives a, "", b.
     */
    private List<String> parseTags(int max, String tags) {
        List<String> list = new ArrayList<>();
        if (!FormatUtils.isEmptyOrNull(tags)) {
            String[] splitTags = tags.split(",");
            if (splitTags.length > 0) {
                for (int i = 0; i < splitTags.length; i++) {
                    list.add(splitTags[i]);
                    if (i >= max) {
                        break;
                    }
                }
            }
        }
        return list;
    }
}
