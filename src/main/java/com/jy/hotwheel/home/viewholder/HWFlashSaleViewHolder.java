/*
 * Shows a home-feed carousel of flash-sale goods and a "more" link. setFlashSaleItems rebuilds the
 * slider pages from a list of HWHomeGood and puts each good into its page's bundle; onSliderClick
 * reads the good back and opens its detail through Navigator. Taps on the more view go to the
 * OnFlashSaleMoreListenner passed to the constructor.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.banner.SliderLayout;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.banner.SliderTypes.OnSliderClickListener;
import com.jy.hotwheel.banner.enums.ImageTransformer;
import com.jy.hotwheel.banner.enums.SliderPresetIndicators;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.banner.FlashSaleSliderView;
import app.common.Navigator;

import java.util.List;

public class HWFlashSaleViewHolder extends RecyclerView.ViewHolder
        implements OnSliderClickListener, View.OnClickListener {
    private Context context;
    private SliderLayout sliderLayout;
    private TextView moreView;
    /**
     * May be null, and onClick then ignores taps on the more view.
     */
    private OnFlashSaleMoreListenner listener;

    public HWFlashSaleViewHolder(Context context, @NonNull View itemView, OnFlashSaleMoreListenner listenner) {
        super(itemView);

        this.context = context;
        this.listener = listenner;

        // The transformer, indicator colors, indicator position and the 4000 passed to setDuration
        // are set once here and kept across rebinds.
        sliderLayout = itemView.findViewById(R.id.sl_home_flashsale);
        sliderLayout.setPresetTransformer(ImageTransformer.Default);
        sliderLayout.getPagerIndicator()
                .setDefaultIndicatorColor(Color.parseColor("#CF4244"), Color.parseColor("#33999999"));
        sliderLayout.setPresetIndicator(SliderPresetIndicators.Center_Bottom);
        sliderLayout.setDuration(4000);

        moreView = itemView.findViewById(R.id.tv_home_flashsale_more);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Bundle bundle = slider.getBundle();
        // The "index" key holds the whole good, not a position; setFlashSaleItems stores it there
        // for each page.
        HWHomeGood flashsale = bundle.getParcelable("index");
        Navigator.getInstance().openDetail(context,
                flashsale.getGoodsId(),
                "" + flashsale.getChannelId(),
                flashsale.getTitle());
    }

    /**
     * Clearing first makes each call replace all pages instead of appending, and an empty list
     * leaves the slider with no pages.
     */
    public void setFlashSaleItems(List<HWHomeGood> saleItemList) {
        sliderLayout.removeAllSliders();
        for (int i = 0; i < saleItemList.size(); i++) {
            BaseSliderView sliderView = new FlashSaleSliderView(context, saleItemList.get(i));
            sliderView.setArguments(new Bundle());
            sliderView.getBundle().putParcelable("index", saleItemList.get(i));
            sliderView.setOnSliderClickListener(this);
            sliderLayout.addSlider(sliderView);
        }

        // The listener is set here rather than in the constructor, so taps on the more view do
        // nothing until the first call.
        moreView.setOnClickListener(this);
    }

    public void release() {

    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onFlashSaleMoreClick();
        }
    }

    /**
     * Callback the owner implements to handle taps on the more view.
     */
    public interface OnFlashSaleMoreListenner {
        void onFlashSaleMoreClick();
    }
}
