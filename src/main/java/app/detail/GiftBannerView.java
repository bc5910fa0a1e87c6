/*
 * Shows a gift's image URLs in a carousel with a "current/total" counter, following the same flow
 * as the product-detail banner but without a special first page or tracking. getView must run
 * before fillData, because it looks up the banner and counter views that fillData uses. Every page
 * is center-cropped with a placeholder, a tap opens the full-screen viewer at that image, and each
 * page change updates the counter.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.activity.YDetailGiftActivity;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.util.JsonUtils;

import java.util.List;

/**
 * role: 礼物详情：banner图
 */
public class GiftBannerView extends IncludeViewInterface<List<String>> {
    private Banner banner;
    private TextView indicatorText;
    private Context hostContext = null;
    private View rootView;

    public GiftBannerView(Activity mContext) {
        super(mContext);
        hostContext = mContext;
    }

    /**
     * Static accessors let the anonymous adapter and listener classes in fillData read this
     * instance's fields.
     */
    public static Context getContext(GiftBannerView bannerView) {
        return bannerView.hostContext;
    }

    public static Banner getBanner(GiftBannerView bannerView) {
        return bannerView.banner;
    }

    public static TextView getIndicatorText(GiftBannerView bannerView) {
        return bannerView.indicatorText;
    }

    @Override
    public void fillData(List<String> urls) {

        // Null or empty input leaves the counter as laid out; two URLs, for example, start it at
        // "1/2".
        if (urls != null && urls.size() > 0) {
            indicatorText.setText("1/" + urls.size());
        }
        BannerAdapter bannerAdapter = new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Cropping fills the banner's laid-out height, and the placeholder drawable shows
                // both while loading and on failure.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.itemView).load(data).placeholder(R.mipmap.detail_loading_default)
                        .error(R.mipmap.detail_loading_default)
                        .into(holder.imageView);
            }

        };
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(GiftBannerView.this), HWImageViewerActivity.class);
                // Passes every URL as JSON along with the tapped index, so the viewer can open on
                // that image and page through the rest.
                intent.putExtra("urls",JsonUtils.toJson(urls));
                intent.putExtra("GET_POSITION",position);
                getContext(GiftBannerView.this).startActivity(intent);
            }
        });

        // The host must be a YDetailGiftActivity, or the cast throws ClassCastException.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver((YDetailGiftActivity) hostContext);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skipped when the banner has no pages; otherwise the zero-based position becomes
                // one-based, e.g. position 0 of 4 shows "1/4".
                if (getBanner(GiftBannerView.this).getRealCount() != 0) {
                    getIndicatorText(GiftBannerView.this).setText(
                            (position + 1) + "/" + getBanner(GiftBannerView.this).getRealCount());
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


    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
