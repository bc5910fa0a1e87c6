/*
 * Pages a list of healthy products for a ViewPager, one image page per product. instantiateItem
 * inflates each page, loads its picture with Glide and sets a click handler that opens a detail
 * screen. The constructor's health flag and the product's water flag choose which screen. The
 * returned view is the page key, so isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import app.common.Navigator;

import java.util.List;

public class YYYVipDayHealthPageAdapter extends PagerAdapter {

    /**
     * Held as given, not copied; getCount reads its size on every call.
     */
    private List<YYYHealthyProduct> products;
    /**
     * True sends every click to the buy detail; false routes the click by the product's water
     * flag.
     */
    private boolean health;

    public YYYVipDayHealthPageAdapter(List<YYYHealthyProduct> data, boolean health) {
        this.products = data;
        this.health = health;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent, so the page is attached to the pager by the explicit addView
        // below.
        View itemView = View.inflate(container.getContext(), R.layout.yy_vip_adapter_vip_health_day_item, null);
        ImageView imageView = itemView.findViewById(R.id.ivIcon);
        YYYHealthyProduct product = products.get(position);

        Glide.with(itemView.getContext())
                .load(product.getPic())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = product.getProductId();
                // Example: health false with isWater true opens the water free detail with true as
                // the extra argument.
                if (health) {
                    Navigator.getInstance().openHealthBuyDetail(itemView.getContext(), s);
                } else {
                    if (product.isWater()) {
                        Navigator.getInstance().openHealthFreeDetailWater(itemView.getContext(), s, true);
                    } else {
                        Navigator.getInstance().openHealthFreeDetail(itemView.getContext(), s);
                    }
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


}
