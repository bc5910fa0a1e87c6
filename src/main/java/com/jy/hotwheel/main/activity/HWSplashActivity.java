/*
 * Runs the launch screen: on creation it shows the privacy dialog until PrivacyPrefs reports it as
 * shown, otherwise it goes straight to SDK setup and starts a countdown over the splash image that
 * ends by opening HWMainActivity. The welcome item observed from the view model decides what
 * follows. Format "1" plays a cached video whose remaining length replaces the countdown; other
 * formats load an image and keep its bitmap for showAdOrEnter. The countdownPending flag, the
 * single countDownTimer field and pausedPosition are shared by lifecycle callbacks, video
 * listeners and timer callbacks. Static goods categories and CPS match values on the view model
 * are saved to and restored from the instance state bundle.
 */
package com.jy.hotwheel.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.media.YCustomVideoView;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.widget.MultiTypeAdapter;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.dialog.HWPrivacyDialog;
import com.jy.hotwheel.main.util.SplashCountDownTimer;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.core.AppManager;
import app.onboarding.GuidePrefs;
import app.onboarding.PrivacyPrefs;
import app.util.AppInfo;
import app.util.Logger;

import java.util.ArrayList;

public class HWSplashActivity extends HWBaseLifeCycleActivity<HWSplashViewModel> implements SplashCountDownTimer.OnCountDownListenner, HWPrivacyDialog.OnPrivacyListenner {

    /**
     * Request and result codes matched in onActivityResult; either result code continues into
     * initPrivacyAndSdk.
     */
    public static final int REQUEST_PRIVACY = 50;
    public static final int RESULT_ACCEPT = 51;
    public static final int RESULT_REJECT = 52;
    @BindView(R.id.tv_splash_jump)
    public TextView mJumpBt;
    @BindView(R.id.ll_splash_jump)
    public LinearLayout mJumpll;
    @BindView(R.id.iv_ad)
    public ImageView mAdIV;
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.ivClickStart)
    public ImageView ivClickStart;
    //视频播放
    @BindView(R.id.videoViewMy)
    public YCustomVideoView mVideoView;
    @BindView(R.id.rlImg)
    public RelativeLayout rlImg;

    /**
     * Image countdown length; with the 1000 ms tick interval the jump label starts at 3.
     */
    private int jumpTimeMillis = 3000;
    private SplashCountDownTimer countDownTimer;

    /**
     * Stays true until a countdown is started from showSplashImage or showAdOrEnter; onFinish
     * navigates only once it is false.
     */
    private boolean countdownPending = true;
    /**
     * Captured in onPause and subtracted from the video duration when the countdown is
     * rescheduled, so only the unplayed part is counted.
     */
    private int pausedPosition = 0;
    private String jumpUrl;
    /**
     * Set asynchronously by Glide's CustomTarget; showAdOrEnter shows it only if the load has
     * completed by then, else it enters the main screen directly.
     */
    private Bitmap adBitmap;

    private MultiTypeAdapter adapter;

    /**
     * Static, so the pool is shared process-wide and not tied to this activity's lifetime.
     */
    public static RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Nulling the field after cancelling lets onResume's null check tell that a new video
     * countdown is needed.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The ready flag makes later calls skip initKepler, while the view model fetches run on every
     * call; the splash countdown starts at once without waiting for any fetch.
     */
    private void initPrivacyAndSdk() {
        if (!AppManager.getInstance().isReady()) {
            AppManager.getInstance().initKepler(getApplication());
            AppManager.getInstance().setReady(true);
        }
        this.viewModel.fetchCacheData();
        this.viewModel.fetchGoodsCats();
        this.viewModel.fetchCpsMatchPattern();
        this.viewModel.fetchWelcome();
        this.viewModel.clearCache();
        // 闪屏
        initSplashImage();
    }

    /**
     * Reached when the video ends or fails: drops the video countdown, then either shows the
     * loaded bitmap with a fresh 3-second countdown in place of the video, or enters the main
     * screen at once when no bitmap has arrived.
     */
    private void showAdOrEnter() {
        cancelCountDown();
        this.countdownPending = false;
        if (adBitmap != null) {
            mAdIV.setImageBitmap(adBitmap);
            startJumpCountdown(jumpTimeMillis);
            mVideoView.setVisibility(View.GONE);
            rlImg.setVisibility(View.VISIBLE);
        } else {
            enterMainActivity();
        }
    }

    /**
     * A stored old version of 0 is treated as a first run and logs the user out before launching;
     * the current version code is then stored so the next start compares against it.
     */
    private void enterMainActivity() {
        int newVersionCode = AppInfo.getVersionCode(this);
        int oldVersionCode = GuidePrefs.getOldVersion();

        if (oldVersionCode == 0) {
            HWLoginManager.getInstance().logout();
        }

        if (newVersionCode > oldVersionCode) {
            launchActivity(HWMainActivity.class);
        } else {
            launchActivity(HWMainActivity.class);
        }

        GuidePrefs.setOldVersion(newVersionCode);

        finishImmediately();
    }

    private void initSplashImage() {
        showSplashImage();
    }

    /**
     * Clearing countdownPending before the timer starts lets onFinish navigate when this countdown
     * runs out.
     */
    private void showSplashImage() {
        rlImg.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        countdownPending = false;
        startJumpCountdown(jumpTimeMillis);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
    }

    @Override
    public void initData() {

    }

    /**
     * A null welcome or an empty URL leaves the running splash countdown alone. For non-video
     * formats the URL is loaded twice, once straight into mAdIV and once as a Bitmap for
     * showAdOrEnter. The tap target is shown only when a jump URL exists.
     */
    @Override
    public void onViewModelReady() {
        viewModel.welcome.observe(this, hwWelcome -> {
            if (hwWelcome != null) {
                String url = hwWelcome.getImageUrl();
                if(hwWelcome.getFileFormat().equals("1")) {
                    if (!TextUtils.isEmpty(url)) {
                        playVideo(url);
                    }
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(HWSplashActivity.this).load(hwWelcome.getImageUrl()).into(mAdIV);
                        Glide.with(HWSplashActivity.this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {}

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                adBitmap = bitmap;
                            }
                        });
                        jumpUrl = hwWelcome.getJumpUrl();
                        if(TextUtils.isEmpty(jumpUrl)) {
                            ivClickStart.setVisibility(View.GONE);
                        } else {
                            ivClickStart.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDisagree() {
        initPrivacyAndSdk();
    }

    @Override
    public void onAgree() {
        // Records the consent time before running the same setup as onDisagree.
        AppManager.lastInitTime = System.currentTimeMillis();
        initPrivacyAndSdk();
    }

    /**
     * Cancels the timer without nulling it, then opens the jump URL in the web view with
     * IS_BACK_HOME set and finishes; with no URL it enters the main screen instead.
     */
    private void onAdClick(View v) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!TextUtils.isEmpty(jumpUrl)) {
            Intent intent = new Intent(this, HWShowWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("webUrl", jumpUrl);
            intent.putExtra("IS_BACK_HOME", true);
            startActivity(intent);
            finish();
        } else {
            enterMainActivity();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("HWPrivacyActivity", "onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == REQUEST_PRIVACY) {
            if (resultCode == RESULT_ACCEPT) {
                initPrivacyAndSdk();
            } else if (resultCode == RESULT_REJECT) {
                initPrivacyAndSdk();
            }
        }
    }

    private void showPrivacyOrInit() {
        checkPrivacyAgreed();
    }

    /**
     * Until PrivacyPrefs reports the notice as shown, setup waits for the dialog's onAgree or
     * onDisagree callback.
     */
    private void checkPrivacyAgreed() {

        //进入简短隐私政策页面
        Logger.error("HWPrivacyActivity", "handleDefaultLauncherEvent " + PrivacyPrefs.isShowStatus());
        if (!PrivacyPrefs.isShowStatus()) {
            // After a rotation the system has already brought the dialog back.
            if (getSupportFragmentManager().findFragmentByTag("privacy_dialog") == null) {
                (new HWPrivacyDialog(this)).show(getSupportFragmentManager(), "privacy_dialog");
            }
        } else {
            initPrivacyAndSdk();
        }

    }

    /**
     * The URL is routed through the application's proxy cache server. Once prepared, the video is
     * sized, the image countdown is replaced by one matching the video and the image container is
     * hidden. Both error and completion fall back to showAdOrEnter. A thrown exception is only
     * logged, so the image countdown keeps running.
     */
    private void playVideo(String url) {
        try {
            String path = HotWheelApplication.getProxyCacheServer(this).getProxyUrl(url);
            mVideoView.setVisibility(View.VISIBLE);
            System.currentTimeMillis();
            mVideoView.setVideoPath(path);
            mVideoView.start();
            mVideoView.setOnPreparedListener(mp -> {
                mVideoView.setSizeX(mp.getVideoWidth(), mp.getVideoHeight());
                cancelCountDown();
                scheduleVideoCountdown();
                rlImg.setVisibility(View.GONE);
            });
            mVideoView.setOnErrorListener((mp, what, extra) -> {
                showAdOrEnter();
                return true;
            });
            mVideoView.setOnCompletionListener(mediaPlayer -> {
                showAdOrEnter();
            });
        } catch (Exception e) {
            Logger.error("HWSplash", e.getMessage());
        }
    }

    /**
     * Rounds the remaining time up to whole seconds, for example: duration 15200 ms paused at 4000
     * leaves 11200 ms, which is 11 seconds plus a remainder, so 12 seconds and a 12000 ms
     * countdown.
     */
    private void scheduleVideoCountdown() {
        int vDur = mVideoView.getDuration() - pausedPosition;
        // 剩余时长按整秒向上取整
        int second = vDur / 1000;
        if (vDur % 1000 != 0) {
            second += 1;
        }
        int countDownMs = second * 1000;
        startJumpCountdown(countDownMs);
    }

    /**
     * Overwrites the field without cancelling an earlier timer; showAdOrEnter and the prepared
     * listener cancel first. The skip container becomes visible on the first countdown.
     */
    private void startJumpCountdown(final int time) {
        countDownTimer = new SplashCountDownTimer(time, 1000L, this);
        if (mJumpll.getVisibility() != View.VISIBLE)
            mJumpll.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adds one to the floored seconds, so 2400 ms left shows 3 and 400 ms shows 1.
        int second = (int) (millisUntilFinished / 1000);
        mJumpBt.setText((second + 1) + "");
    }

    @Override
    public void onFinish() {
        mJumpBt.setText("0");
        // 广告播放完毕
        if (!countdownPending) {
            enterMainActivity();
        }
    }

    /**
     * Skip button: stops the timer and enters the main screen at once, whether an image or a video
     * is showing.
     */
    @OnClick({R.id.ll_splash_jump})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_splash_jump:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                enterMainActivity();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_splash_new);
        ButterKnife.bind(this);

        // Stays hidden until a welcome image with a jump URL arrives.
        ivClickStart.setVisibility(View.GONE);
        // 非任务栈根或被带到前台时直接关闭
        if (!isTaskRoot() || (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        ivClickStart.setOnClickListener(v -> onAdClick(v));

        showPrivacyOrInit();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (HWSplashViewModel.cpsMatchValues != null) {
            outState.putParcelable("map", HWSplashViewModel.cpsMatchValues);
        }
        if (HWSplashViewModel.goodsCats != null) {
            outState.putParcelableArrayList("list", (ArrayList<HWGoodsCat>) HWSplashViewModel.goodsCats);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        HWSplashViewModel.cpsMatchValues = savedInstanceState.getParcelable("map");
        HWSplashViewModel.goodsCats = savedInstanceState.getParcelableArrayList("list");
    }

    @Override
    public void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        cancelCountDown();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mVideoView.getVisibility() == View.VISIBLE
                && mVideoView.canPause()) {
            pausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            cancelCountDown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView.getVisibility() == View.VISIBLE
                && pausedPosition >= 0) {
            mVideoView.seekTo(pausedPosition);
            mVideoView.start();
            if (countDownTimer == null) {
                scheduleVideoCountdown();
            }
        }

    }

}
