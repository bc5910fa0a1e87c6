/*
 * Shown after a successful bind. It plays a confetti overlay and shows either a go-home button for
 * VIP users or a VIP tip card for everyone else. It also fills a banner list from the server. The
 * back button, go-home text and give-up link all open the main home screen and finish this
 * activity, while the get-benefit link launches a mini program page through ShareUtils. Banners
 * load asynchronously; if the activity is still alive when they arrive, the callback rebuilds the
 * container through applyBanners and renderBanners.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.aanew.common.animations.ConfettiExplosionView;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.common.Navigator;
import app.common.JumpDispatcher;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SleepBindingSuccessActivity extends YBaseActivity {
    private LinearLayout bannerContainer;
    private TextView goHomeView;
    private CardView vipTipCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        setContentView(R.layout.yy_health_activity_sleep_binding_success);

        // 设置返回按钮点击事件
        ImageView back = findViewById(R.id.ivBack);
        bannerContainer = findViewById(R.id.llBannerContainer);
        goHomeView = findViewById(R.id.tvGoHome);
        vipTipCard = findViewById(R.id.cardViewOpenVipTip);
        // Back goes to the main home screen instead of returning to the binding form, which
        // finished itself before opening this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出
                Navigator.getInstance().openMainHome(SleepBindingSuccessActivity.this);
                finish();// 退出当前界面
            }
        });

        // 点击返回
        goHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 退出
                Navigator.getInstance().openMainHome(SleepBindingSuccessActivity.this);
                finish();// 退出当前界面

            }
        });

        // 打开小程序 领取权益
        findViewById(R.id.tvGoGetRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置小程序id
                ShareUtils.launchMiniProgramForUser( "packages/customer-service/customer-service/customer-service","YOUR_MINI_PROGRAM_ID");

            }
        });

        // 放弃权益
        findViewById(R.id.tvGiveUpRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出
                Navigator.getInstance().openMainHome(SleepBindingSuccessActivity.this);
                finish();// 退出当前界面

            }
        });

        ImageView resultGif = findViewById(R.id.ivResultGif);
        // The GIF view is passed in, but onResultGifReady loads nothing into it and only plays
        // confetti.
        onResultGifReady(resultGif);
        refreshVipTip();
    }

    private void refreshVipTip() {
        // VIP status is read once, at creation. Banners load in both branches.
        if (HWLoginManager.getInstance().isVip()) {
            goHomeView.setVisibility(View.VISIBLE);
            vipTipCard.setVisibility(View.GONE);
        } else {
            goHomeView.setVisibility(View.GONE);
            vipTipCard.setVisibility(View.VISIBLE);
        }
        loadBanners();
    }


    private void onResultGifReady(ImageView ivResultGif) {
        playConfetti();
    }

    private void playConfetti() {
        // Skips adding a view to a window that is closing or already destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The confetti view is added straight to the decor view at full size, so it draws over the
        // whole layout.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        ConfettiExplosionView explosionView = new ConfettiExplosionView(this);
        decor.addView(explosionView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        explosionView.explode();
    }

    private void renderBanners(List<HWBannerModel> banners) {
        // Clearing first means a repeat render replaces the banners instead of appending to them.
        // A null or empty list leaves the container empty.
        bannerContainer.removeAllViews();
        if (banners == null || banners.isEmpty()) {
            return;
        }
        for (int i = 0; i < banners.size(); i++) {
            final HWBannerModel banner = banners.get(i);
            // Inflated with the container as parent so its layout params resolve, but not
            // attached. It is added explicitly at the end of the loop.
            View view = LayoutInflater.from(this).inflate(
                    R.layout.yy_health_activity_sleep_binding_success_banner,
                    bannerContainer,
                    false);
            ImageView imageView = view.findViewById(R.id.ivBindingSuccessBanner);
            // The default banner image shows while loading and again if the image URL fails.
            Glide.with(imageView)
                    .load(banner.getImgUrl())
                    .placeholder(R.mipmap.app_home_banner_default)
                    .error(R.mipmap.app_home_banner_default)
                    .into(imageView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click captures its own banner through the final local. It passes that
                    // banner's jump type, URL, channel and goods IDs, with null as the second
                    // argument.
                    JumpDispatcher.dispatchJump(SleepBindingSuccessActivity.this,
                            null,
                            banner.getJumpType(),
                            banner.getUrl(),
                            banner.getJumpChannelId(),
                            banner.getJumpGoodsId());
                }
            });
            bannerContainer.addView(view);
        }
    }

    public void loadBanners() {
        Map<String, Object> params = RequestParams.create().toMap();
        JYOkHttp.getOnThread(ApiUrls.SLEEP_BIND_SUCCESS_BANNER, params, new TagParam.Builder(ApiUrls.SLEEP_BIND_SUCCESS_BANNER).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
             }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                Logger.d("handleBannerData", s);
                // Parsing happens before the lifecycle check. The raw List is passed on to
                // renderBanners, which reads its items as HWBannerModel.
                List mDataAsList = ApiResponse.parse(s, HWBannerModel.class).mDataAsList;

                // The response can arrive after the screen has closed; returning here avoids
                // touching its views.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                applyBanners(SleepBindingSuccessActivity.this, mDataAsList);
            }

            @Override
            public void onError(int i, String s, TagParam tagParam) {
            }
        });


    }

    /**
     * Static entry that renders the list on the given activity, with no checks of its own.
     */
    public static void applyBanners(SleepBindingSuccessActivity proxy, List banners) {
        proxy.renderBanners(banners);
    }
}
