/*
 * Binds one good to a grid cell in the hot-products list, showing its first image, coupon and
 * original prices, and a channel icon. bind also copies the good's id, channel and title into
 * fields, and a tap on the image area uses them to open the detail screen through Navigator.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.request.SingletonLoader;
import app.util.AndroidUtils;

public class HWHotProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private FrameLayout imageLayout;
    private ImageView goodsImage;
    private ImageView channelIcon;
    private TextView realPriceView;
    private TextView couponPriceView;
    /**
     * These three fields hold the most recently bound good for onClick. Before any bind they are
     * null, 0 and null, so the channel would be sent as "0".
     */
    private String goodsId;
    private int channelId;
    private String title;

    public HWHotProductItemViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.context = context;

        imageLayout = itemView.findViewById(R.id.fl_hotproduct_image);
        goodsImage = itemView.findViewById(R.id.home_type_item_iv);
        channelIcon = itemView.findViewById(R.id.iv_channel);
        couponPriceView = itemView.findViewById(R.id.tv_benefit_price);
        realPriceView = itemView.findViewById(R.id.tv_real_price);
        // OR-ing in the flag adds a strike-through to the original price and keeps the existing
        // paint flags.
        realPriceView.setPaintFlags(realPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        imageLayout.setOnClickListener(this);
    }

    public void bind(HWHomeGood item) {
        goodsId = item.getGoodsId();
        channelId = item.getChannelId();
        title = item.getTitle();
        // Only the first image URL is loaded, so each good must carry at least one.
        SingletonLoader.getInstance()
                .load(item.getImgUrls().get(0))
                .into(goodsImage)
                .start(context);
        // Both prices use the full-width yen sign, not the narrower ¥ used by the subsidy cards.
        couponPriceView.setText("￥" + item.getCouponPrice());
        realPriceView.setText("￥" + item.getPrice());
        // AndroidUtils maps the channel id to a drawable resource for the icon.
        channelIcon.setImageResource(AndroidUtils.getChannelIcon(item.getChannelId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_hotproduct_image:
                // The int channel id is turned into a string by concatenating it with an empty
                // string.
                Navigator.getInstance().openDetail(context,
                        goodsId,
                        "" + channelId,
                        title);
                break;
        }
    }
}
