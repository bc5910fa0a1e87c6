/*
 * Fills a travel banner row: it loads the banner image, fills the horizontal goods row below it
 * through ExpertGoodsBinder, and makes the banner open a web page. The constructor keeps the row
 * holder so that bindBanner can look up the goods list on every bind.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.model.YYTravelTabBannerProductBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class TravelBannerHolder {

    private Context context;
    private BaseViewHolder helper;

    private ImageView bannerImage;

    public TravelBannerHolder(Context context, @NonNull BaseViewHolder helper) {
        this.context = context;
        this.helper = helper;
        bannerImage = helper.findView(R.id.ivTop);
    }

    public void bindBanner(YYTravelTabBannerProductBean bean) {
        // 图片加载
        Glide.with(context).load(bean.getImgUrl()).into(bannerImage);
        // 商品列表
        ExpertGoodsBinder expertGoodsBinder = new ExpertGoodsBinder(context, helper.getView(R.id.recyclerProduct));
        // Uses the default expert item layout; each bind creates a new binder and a new adapter.
        expertGoodsBinder.setGoods(bean.getHwBelviVanGood());
        // The listener is replaced on every bind and captures the current bean, so a click uses
        // the most recent data. It does nothing when the bean has no image URL.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击图片
                if (!FormatUtils.isEmptyOrNull(bean.getImgUrl())) {
                    // 跳转H5
                    Navigator.getInstance().openShowWebView(context, bean.getJumpUrl());
                }
            }
        });


    }
}
