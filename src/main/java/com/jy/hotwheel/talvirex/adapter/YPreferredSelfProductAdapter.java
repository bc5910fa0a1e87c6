/*
 * Renders a mixed list in which each ShopItemEntity carries its payload in getData, and its item
 * type picks both the layout and the binder in convert. Category banners load an image and open
 * their jump URL as a web page when tapped. Product rows show the name, image, struck original
 * price, sales, final price and share reward, and open the health-buy detail by product id. Items
 * of any other type pass through convert without binding.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.shop.entity.ShopItemEntity;
import app.util.FormatUtils;

import java.util.List;

/**
 * A mixed list where type 6 is a category banner (YYHealthFoodCategoryBean) and type 7 is a
 * product (HWBelviVanGood). Both types are registered in the constructor.
 */
public final class YPreferredSelfProductAdapter extends BaseMultiItemQuickAdapter<ShopItemEntity, BaseViewHolder> {

    public YPreferredSelfProductAdapter(List<ShopItemEntity> data) {
        super(data);
        addItemType(ShopItemEntity.ITEM_TYPE_6, R.layout.y_preferred_shop_self_category_banner);
        addItemType(ShopItemEntity.ITEM_TYPE_7, R.layout.y_preferred_shop_self_product_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopItemEntity item) {
        if (item.getItemType() == ShopItemEntity.ITEM_TYPE_6) {
            // The casts require the payload to match the type: a type-6 entity whose data is some
            // other non-null class throws ClassCastException here.
            bindCategoryBanner(helper, (YYHealthFoodCategoryBean) item.getData());
        } else if (item.getItemType() == ShopItemEntity.ITEM_TYPE_7) {
            bindProduct(helper, (HWBelviVanGood) item.getData());
        }
    }

    private void bindCategoryBanner(BaseViewHolder helper, YYHealthFoodCategoryBean data) {
        ImageView imageView = helper.getView(R.id.ivPreferredSelfCategoryBanner);
        imageView.setClipToOutline(true);
        // A null bean or an empty image URL hides the banner and returns before the Glide load and
        // the click listener are set.
        if (data == null || FormatUtils.isEmptyOrNull(data.getImgUrl())) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView)
                .load(data.getImgUrl())
                .into(imageView);
        imageView.setOnClickListener(v -> onCategoryClick(data, v));
    }

    private void bindProduct(BaseViewHolder helper, HWBelviVanGood item) {
        // A null product returns at once and leaves the row's views as they are.
        if (item == null) return;

        ImageView ivProduct = helper.getView(R.id.ivProduct);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvSales = helper.getView(R.id.tvSales);

        helper.setText(R.id.tvName, item.getProductName());
        Glide.with(ivProduct)
                .load(item.getPic())
                .into(ivProduct);

        tvOldPrice.setText("¥" + item.getOriginPrice());
        // setFlags replaces all paint flags, so anti-alias is set again together with
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A missing sale count shows "已售0件" instead of an empty number.
        tvSales.setText("已售" + (FormatUtils.isEmptyOrNull(item.getSaleNum()) ? "0" : item.getSaleNum()) + "件");
        // The final price goes into the span as given, without two-decimal formatting.
        tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(), item.getFinalPrice()));
        //分享赚
        new ShareEarnView(getContext(), helper.getView(R.id.llComShareEarn)).bindBelviVan(item.getShareEarn());

        View llClick = helper.getView(R.id.llClick);
        llClick.setOnClickListener(v -> onProductClick(item, v));
    }

    private void onCategoryClick(YYHealthFoodCategoryBean data, View v) {
        // An empty jump URL makes the tap do nothing.
        if (!FormatUtils.isEmptyOrNull(data.getJumpUrl())) {
            Navigator.getInstance().openShowWebView(getContext(), data.getJumpUrl());
        }
    }

    private void onProductClick(HWBelviVanGood item, View v) {
        Navigator.getInstance().openHealthBuyDetail(getContext(), item.getProductId());
    }
}
