/*
 * Pages travel products for a ViewPager using the same item layout as the expert pager. Each
 * banner is loaded with Glide, and a tap opens the travel detail for that product's id. A null
 * entry still yields an added page, just with no image load and no click handler, so the page
 * count stays equal to the list size.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import app.common.Navigator;

import java.util.List;

public class YYYVipOldUserExclusivePageAdapter extends PagerAdapter {


    private List<YYTravelProductBean> products;

    public YYYVipOldUserExclusivePageAdapter(List<YYTravelProductBean> data) {
        this.products = data;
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
        View itemView = View.inflate(container.getContext(), R.layout.yy_vip_adapter_vip_expert_1v1_item, null);
        ImageView imageView = itemView.findViewById(R.id.ivIcon);
        YYTravelProductBean product = products.get(position);
        // A null entry only skips content; the empty page is still added and returned below.
        if (product != null) {

            Glide.with(itemView.getContext())
                    .load(product.getBannerUrl())
                    .placeholder(R.color.grey_cce5e5e5)
                    .error(R.color.grey_cce5e5e5)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the product captured when the page was created, not a fresh lookup by
                    // position.
                    Navigator.getInstance().openTravelDetail(itemView.getContext(), product.getId());
                }
            });
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
