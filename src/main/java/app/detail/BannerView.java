/*
 * Binds a list of image URLs to a carousel on a product detail page, with a "current/total"
 * counter beside it. getView must run first, because it looks up the banner and counter views that
 * fillData then uses. fillData builds an adapter in which the first image is fitted and resizes
 * the whole banner to its aspect ratio at screen width, while later images are center-cropped with
 * a placeholder. Tapping a page opens a full-screen image viewer with every URL and logs a
 * tracking event, and page changes refresh the counter.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.stats.BuriedTracker;
import app.util.DeviceUtils;
import app.util.JsonUtils;

import java.util.List;

/**
 * 商品详情：banner图View
 */
public class BannerView extends IncludeViewInterface<List<String>> {
    private Banner banner;
    private TextView indicatorText;
    /**
     * Set to the host Activity by the constructor, and used below to start activities and to
     * measure the screen.
     */
    private Context hostContext = null;
    /**
     * Optional view supplied through setRootView; it is hidden once the first image either loads
     * or fails.
     */
    private View rootView;
    /**
     * Sent as the value of the image-click tracking event; stays null unless setProductId is
     * called.
     */
    private String productId;

    public BannerView(Activity mContext) {
        super(mContext);
        hostContext = mContext;
    }

    /**
     * Static accessors like this one let the anonymous adapter and listener classes inside
     * fillData reach this instance's fields through BannerView.this.
     */
    public static View getRootView(BannerView bannerView) {
        return bannerView.rootView;
    }
    public static Context getContext(BannerView bannerView) {
        return bannerView.hostContext;
    }

    public static Banner getBanner(BannerView bannerView) {
        return bannerView.banner;
    }

    public static String getProductIdOf(BannerView bannerView) {
        return bannerView.productId;
    }

    public static TextView getIndicatorText(BannerView bannerView) {
        return bannerView.indicatorText;
    }

    @Override
    public void fillData(List<String> urls) {

        // On null or empty input the counter keeps its laid-out text; otherwise it starts at the
        // first page, e.g. three URLs give "1/3".
        if (urls != null && urls.size() > 0) {
            indicatorText.setText("1/" + urls.size());
        }
        BannerAdapter bannerAdapter = new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Only the first page sets the banner height, and it is fitted rather than cropped
                // so the whole image shows at the height computed below.
                if (position == 0) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(holder.itemView).load(data).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (null != getRootView(BannerView.this)) {
                                getRootView(BannerView.this).setVisibility(View.GONE);
                            }
                            // Returning false from both callbacks lets Glide go on to put the
                            // resource or error result into the target itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            int  dWidth = resource.getIntrinsicWidth();
                            int  dHeight = resource.getIntrinsicHeight();
                            int  maxWidth = DeviceUtils.getRealScreenWidth(getContext(BannerView.this));
                            // Keeps the image's aspect ratio at full screen width using integer
                            // math, e.g. an 800x600 image on a 1080-pixel-wide screen gives 1080 *
                            // 600 / 800 = 810.
                            int maxHeight = maxWidth * dHeight / dWidth;
                            ViewGroup.LayoutParams layoutParams = getBanner(BannerView.this).getLayoutParams();
                            // The banner view itself is resized, so this height applies to every
                            // page, not only the first.
                            layoutParams.height = maxHeight;
                            getBanner(BannerView.this).setLayoutParams(layoutParams);
                            if (null != getRootView(BannerView.this)) {
                                getRootView(BannerView.this).setVisibility(View.GONE);
                            }
                            return false;
                        }
                    }).into(holder.imageView);
                } else {
                    // Later pages are cropped to fill the height taken from the first image; the
                    // placeholder shows while loading and also on error.
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(holder.itemView).load(data).placeholder(R.mipmap.detail_loading_default)
                            .error(R.mipmap.detail_loading_default)
                            .into(holder.imageView);
                }
            }

        };
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(BannerView.this), HWImageViewerActivity.class);
                // The viewer gets the whole list as JSON plus the tapped index, so it can open on
                // the tapped image.
                intent.putExtra("urls", JsonUtils.toJson(urls));
                intent.putExtra("GET_POSITION", position);
                getContext(BannerView.this).startActivity(intent);
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_CommodityFigure", getProductIdOf(BannerView.this));
            }
        });
        // The host activity must be a YDetailTravelActivity, or this cast throws
        // ClassCastException; the observer ties the banner to that activity's lifecycle.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver((YDetailTravelActivity) hostContext);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skipped while the banner reports no pages; the zero-based position is shown
                // one-based, e.g. position 2 of 5 shows "3/5".
                if (getBanner(BannerView.this).getRealCount() != 0) {
                    getIndicatorText(BannerView.this).setText(
                            (position + 1) + "/" + getBanner(BannerView.this).getRealCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void getView(List<String> pics, View contentView) {
        banner = contentView.findViewById(R.id.bannerDetail);
        banner.setIntercept(false);
        indicatorText = contentView.findViewById(R.id.tvIndicator);
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
