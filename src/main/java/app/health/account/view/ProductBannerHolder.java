/*
 * Shows a single clickable banner image for a YYFoodTabBannerProductBean inside a list row. The
 * constructor finds the image once and clips it to its background outline; bindBanner then loads
 * the bean's image with Glide, hides the view when the URL is empty, and opens the jump URL in a
 * web view on click.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.model.YYFoodTabBannerProductBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class ProductBannerHolder {
    private Context context;
    private BaseViewHolder helper;
    private ImageView imageView;

    public ProductBannerHolder(Context context, @NonNull BaseViewHolder helper) {
        this.context = context;
        this.helper = helper;

        imageView = helper.findView(R.id.ivTop);
        imageView.setBackgroundResource(R.drawable.y_cps_product_image_bg);
        imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        imageView.setClipToOutline(true);

    }

    public void bindBanner(YYFoodTabBannerProductBean bean) {
        if (FormatUtils.isEmptyOrNull(bean.getImgUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(bean.getImgUrl())
                    .into(imageView);
        }
        // The listener is replaced on every bind and reads the bean captured here; an empty jump
        // URL makes the click a no-op.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!FormatUtils.isEmptyOrNull(bean.getJumpUrl())){
                    Navigator.getInstance().openShowWebView(context, bean.getJumpUrl());
                }
            }
        });
    }


}
