/*
 * Binds HWBelviVanGood rows inside a scene module. convert shows the first recommend account as a
 * tag, then fills the name, image, struck-through origin price, two-decimal final price and
 * share-earn block. The tap target opens the product's buy detail page. All views are set on every
 * bind, so a recycled row keeps nothing from its previous product.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.common.view.TagFfedb1View;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;

import app.util.FormatUtils;
import app.common.Navigator;
import app.sleep.ShareEarnView;

import java.util.List;

public class YSceneModuleProductAdapter
        extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {

    public YYYMainHealthListener healthListener;

    public YSceneModuleProductAdapter(
            int layoutResId,
            @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(
            @NonNull BaseViewHolder helper,
            HWBelviVanGood item) {

        ImageView ivProduct =
                helper.getView(R.id.ivSceneProduct);

        // The strike-through call later sets this view's paint flags to exactly strike-through
        // plus anti-alias, replacing any others.
        TextView tvOldPrice =
                helper.getView(R.id.tvOldPrice);

        TextView tvPrice =
                helper.getView(R.id.tvPrice);

        TagFfedb1View tagFfedb1View = helper.getView(R.id.tagFfedb1View);

        // The tag text comes from the first recommend account. A null list, an empty list, or a
        // null or empty first entry hides the tag.
        String tagText = null;
        if (item.getRecommendAccounts() != null && !item.getRecommendAccounts().isEmpty()) {
            tagText = item.getRecommendAccounts().get(0);
        }
        // Visibility is set in both branches, so a recycled row never keeps the previous product's
        // tag.
        if (FormatUtils.isEmptyOrNull(tagText)) {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
            // keep the same layout.
            tagFfedb1View.setVisibility(View.INVISIBLE);
        } else {
            tagFfedb1View.setVisibility(View.VISIBLE);
            tagFfedb1View.setTagText(tagText);
        }

        /*
         * =========================
         * 商品名称
         * =========================
         */

        helper.setText(
                R.id.tvSceneProductName,
                item.getProductName()
        );

        /*
         * =========================
         * 商品图片
         * =========================
         */

        Glide.with(getContext())
                .load(item.getPic())
                .into(ivProduct);

        /*
         * =========================
         * 原价
         * =========================
         */

        tvOldPrice.setText(
                "¥" + item.getOriginPrice()
        );

        /*
         * =========================
         * 售价
         * =========================
         */

        tvPrice.setText(
                FormatUtils.buildPriceSpanSp20(
                        getContext(),
                        FormatUtils.formatTwoDecimals(item.getFinalPrice())
                )
        );

        /*
         * 原价删除线
         */

        tvOldPrice.getPaint()
                .setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG |
                                Paint.ANTI_ALIAS_FLAG
                );

        /*
         * =========================
         * 分享赚
         * =========================
         */

        new ShareEarnView(
                getContext(),
                helper.getView(R.id.llComShareEarn)
        ).bindBelviVan(
                item.getShareEarn()
        );

        /*
         * =========================
         * 点击事件
         * =========================
         */
        helper.getView(R.id.llSceneClick)
                .setOnClickListener(new View.OnClickListener() {

                    // The listener is replaced on each bind and captures this item, so a tap opens
                    // the product the row currently shows.
                    @Override
                    public void onClick(View v) {

                        Navigator.getInstance()
                                .openHealthBuyDetail(
                                        YSceneModuleProductAdapter.this.getContext(),
                                        item.getProductId()
                                );

                    }

                });

    }

    @Override
    public void onViewDetachedFromWindow(
            @NonNull BaseViewHolder holder
    ) {

        // Only delegates to the base adapter, since this adapter keeps no per-row tasks to
        // release.
        super.onViewDetachedFromWindow(holder);

    }

    /**
     * Stores the listener in the public healthListener field.
     */
    public void setHealthListener(
            YYYMainHealthListener listener
    ) {

        healthListener = listener;

    }

}
