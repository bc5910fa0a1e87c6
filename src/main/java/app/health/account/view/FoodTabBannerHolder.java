/*
 * Holds the views of a row that combines a tab strip and a banner image; the constructor sets them
 * up once, and bind refreshes them for each bean. The constructor clips the card and the image to
 * their background outlines and hands the TabLayout to a TabGroupController, with the food
 * listener in child mode. bind pushes the bean's titles and selected index through that
 * controller, shows or hides the banner, and sets the click targets.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.model.YYFoodTabBannerProductBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class FoodTabBannerHolder {
    private Context context;
    private BaseViewHolder helper;
    private TabLayout tabLayout;
    private ImageView bannerImage;
    private TabGroupController tabController;

    public FoodTabBannerHolder(Context context, @NonNull BaseViewHolder helper, YYYFoodListener yyyFoodListener) {
        this.context = context;
        this.helper = helper;
        View llWellnessCard = helper.findView(R.id.llWellnessCard);
        llWellnessCard.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        llWellnessCard.setClipToOutline(true);
        tabLayout = helper.findView(R.id.tabs);
        bannerImage = helper.findView(R.id.ivTop);
        bannerImage.setBackgroundResource(R.drawable.y_cps_product_image_bg);
        bannerImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        bannerImage.setClipToOutline(true);
        // The controller is built once per holder so re-binding reuses it; its setTitlesAndSelect
        // rebuilds the tabs only when the titles differ.
        tabController = new TabGroupController(context, tabLayout);
        tabController.setListenerWithChild(yyyFoodListener, true);
    }

    public void bind(YYFoodTabBannerProductBean bean) {
        // Listeners are reassigned on each bind, replacing those set for the previous bean.
        helper.getView(R.id.tvExploreMore).setOnClickListener(this::openVipPage);
        tabController.setTitlesAndSelect(bean.getTitles(), bean.getSelectedTabPosition());
        // A null or empty image URL hides the banner entirely, but the click listener below is
        // still set.
        if (FormatUtils.isEmptyOrNull(bean.getImgUrl())) {
            bannerImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(bean.getImgUrl())
                    .into(bannerImage);
        }

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at bind time; a click with no jump URL does nothing.
                if(!FormatUtils.isEmptyOrNull(bean.getJumpUrl())){
                    Navigator.getInstance().openShowWebView(context, bean.getJumpUrl());
                }
            }
        });
    }

    private void openVipPage(View v) {
        Navigator.getInstance().openWebViewOrLogin(context,"https://m.mall.example/app/vip-only", false);
    }

}
