/*
 * ViewPager version of the health food card. It uses the same layout and the same binding and
 * click rules as the RecyclerView adapter. instantiateItem builds, binds and adds a fresh view for
 * each page and returns that view as the page key. destroyItem removes it, and isViewFromObject
 * matches by identity. Because every page starts from a newly inflated view, only the two badges
 * are hidden explicitly. A missing bean or an empty product list still adds the page, just left
 * blank.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.model.YYYHealthFoodBean;

import app.common.Navigator;
import app.util.FormatUtils;

import java.util.List;

public class YYYHealthFoodPageAdapter extends PagerAdapter {
    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    private List<YYYHealthFoodBean> foodList;
    public List<String> titles;

    public YYYHealthFoodPageAdapter(List<YYYHealthFoodBean> foodList, List<String> titles) {
        this.foodList = foodList;
        this.titles = titles;
    }

    /**
     * Same gradient rule: startColor at the bottom fading to transparent at the top. A null, empty
     * or unparsable color leaves the freshly inflated background unchanged.
     */
    private void applyGradientBackground(View view, String startColor) {
        if (!FormatUtils.isEmptyOrNull(startColor)) {
            try {
                int colorStart = Color.parseColor(startColor);
                int colorEnd = Color.parseColor("#00000000");
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{colorStart, colorEnd});
                view.setBackground(gradientDrawable);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes the
        // addView done there.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return foodList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // Inflated with no parent, so the root's XML layout params are not applied; the view is
        // added to the container further down.
        View itemBelviVan = View.inflate(context, R.layout.yy_health_food_tab_adapter_item_2, null);

        View alphaView = itemBelviVan.findViewById(R.id.viewAlpha);
        TextView tipText = itemBelviVan.findViewById(R.id.tvTip);
        ImageView productImage = itemBelviVan.findViewById(R.id.ivProduct);
        ImageView productNameImage = itemBelviVan.findViewById(R.id.ivProductName);
        ImageView contentImage = itemBelviVan.findViewById(R.id.ivContent);
        LinearLayout openVipLayout = itemBelviVan.findViewById(R.id.llOpenVip);
        LinearLayout receiveWaterLayout = itemBelviVan.findViewById(R.id.llReceiveWater);

        openVipLayout.setVisibility(View.GONE);
        receiveWaterLayout.setVisibility(View.GONE);

        if (foodList.get(position) != null) {
            final YYYHealthFoodBean food = foodList.get(position);
            // All three checks must pass before anything is bound. Otherwise only the badge
            // visibility set above applies.
            if (food.getTensOfBillionsMallListVo() != null && food.getTensOfBillionsMallListVo().getProductItem() != null
                    && food.getTensOfBillionsMallListVo().getProductItem().size() > 0) {
                final HWBelviVanGood good = food.getTensOfBillionsMallListVo().getProductItem().get(0);
                Glide.with(context).load(good.getPic()).into(productImage);
                Glide.with(context).load(good.getHealthyImg()).into(productNameImage);
                Glide.with(context).load(food.getShareImg()).into(contentImage);
                applyGradientBackground(alphaView, good.getColor());
                if (!food.isReceiveHealth()) {
                    receiveWaterLayout.setVisibility(View.VISIBLE);
                }
                itemBelviVan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (food.isReceiveHealth()) {
                            Navigator.getInstance().openHealthBuyDetail(itemBelviVan.getContext(), good.getProductId());
                        } else {
                            if (good.isWater()) {
                                Navigator.getInstance().openHealthFreeDetailWater(itemBelviVan.getContext(), good.getProductId(), true);
                            } else {
                                Navigator.getInstance().openHealthFreeDetail(itemBelviVan.getContext(), good.getProductId());
                            }
                        }
                    }
                });

                openVipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HWLoginManager.getInstance().isLoggedIn()) {
                            Navigator.getInstance().openMainVipOrLogin(openVipLayout.getContext());
                        } else {
                            Navigator.getInstance().openLoginWithEntry(openVipLayout.getContext(), HWMainActivity.class);
                        }
                    }
                });
            }
        }


        // The page must be added to the container before it is returned. The returned view is the
        // object that isViewFromObject and destroyItem later receive.
        container.addView(itemBelviVan);
        return itemBelviVan;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because the page key and its view are the same instance.
        return view == object;
    }
}
