/*
 * RecyclerView adapter for health food cards. Each card shows the first product of the bean's mall
 * list: product image, name image, share image, a gradient tinted with the product color, and a
 * receive-water badge while the item is not yet received. Tapping the card routes by received
 * state and by the product's water flag. onBindViewHolder first resets every view it may set,
 * because holders are recycled. It then returns early, leaving a blank card, when the bean, its
 * mall list or its product list is missing or empty.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.model.YYYHealthFoodBean;

import app.common.Navigator;
import app.util.FormatUtils;

import java.util.List;

public class YYYHealthFoodAdapter extends RecyclerView.Adapter<YYYHealthFoodAdapter.FoodViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<YYYHealthFoodBean> foodList;
    public List<String> titles;

    public YYYHealthFoodAdapter(List<YYYHealthFoodBean> foodList, List<String> titles) {
        this.foodList = foodList;
        this.titles = titles;
    }

    /**
     * Paints a bottom-to-top gradient from startColor to fully transparent. A null or empty color
     * leaves the view untouched. An unparsable string makes Color.parseColor throw
     * IllegalArgumentException, which is caught and also leaves the view as it was;
     * onBindViewHolder has already cleared that background.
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
    public int getItemCount() {
        if (foodList == null) return 0;
        return foodList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Holders are reused across positions, so both badges are hidden before binding. Otherwise
        // a badge shown for an earlier item would stay visible on this one.
        holder.openVipLayout.setVisibility(View.GONE);
        holder.receiveWaterLayout.setVisibility(View.GONE);
        // The click listener, images and background are cleared too, for the same reason.
        holder.itemView.setOnClickListener(null);
        Glide.with(context).clear(holder.productImage);
        Glide.with(context).clear(holder.productNameImage);
        Glide.with(context).clear(holder.contentImage);
        holder.alphaView.setBackground(null);
        // Each early return leaves the card in its reset state: no images, no background and no
        // click listener.
        if (foodList.get(position) == null) return;
        final YYYHealthFoodBean food = foodList.get(position);
        if (food.getTensOfBillionsMallListVo() == null) return;
        if (food.getTensOfBillionsMallListVo().getProductItem() == null || food.getTensOfBillionsMallListVo().getProductItem().size() <= 0) {
            return;
        }
        // Only the first product in the list is shown; any others are ignored.
        final HWBelviVanGood good = food.getTensOfBillionsMallListVo().getProductItem().get(0);
        Glide.with(context).load(good.getPic()).into(holder.productImage);
        Glide.with(context).load(good.getHealthyImg()).into(holder.productNameImage);
        Glide.with(context).load(food.getShareImg()).into(holder.contentImage);
        applyGradientBackground(holder.alphaView, good.getColor());
        if (!food.isReceiveHealth()) {
            holder.receiveWaterLayout.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time against the same bean. Received items open the buy detail.
                // Otherwise water products open the water free detail with true, and other
                // products open the plain free detail.
                if (food.isReceiveHealth()) {
                    Navigator.getInstance().openHealthBuyDetail(context, good.getProductId());
                } else {
                    if (good.isWater()) {
                        Navigator.getInstance().openHealthFreeDetailWater(context, good.getProductId(), true);
                    } else {
                        Navigator.getInstance().openHealthFreeDetail(context, good.getProductId());
                    }
                }
            }
        });

        holder.openVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to the VIP tab. Others go to login with HWMainActivity as
                // the entry.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openMainVipOrLogin(holder.openVipLayout.getContext());
                } else {
                    Navigator.getInstance().openLoginWithEntry(holder.openVipLayout.getContext(), HWMainActivity.class);
                }
            }
        });
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false so RecyclerView attaches the view itself, while parent
        // still supplies the layout params.
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.yy_health_food_tab_adapter_item_2, parent, false));
    }

    /**
     * Looks up the card's views once per holder, so binding never calls findViewById again.
     */
    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public View alphaView;
        public TextView tipText;
        public ImageView productImage;
        public ImageView productNameImage;
        public ImageView contentImage;
        public LinearLayout openVipLayout, receiveWaterLayout;

        public FoodViewHolder(@NonNull View itemView) {
            super(itemView);
            alphaView = itemView.findViewById(R.id.viewAlpha);
            tipText = itemView.findViewById(R.id.tvTip);
            productImage = itemView.findViewById(R.id.ivProduct);
            productNameImage = itemView.findViewById(R.id.ivProductName);
            contentImage = itemView.findViewById(R.id.ivContent);
            openVipLayout = itemView.findViewById(R.id.llOpenVip);
            receiveWaterLayout = itemView.findViewById(R.id.llReceiveWater);

        }
    }
}
