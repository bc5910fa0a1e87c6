/*
 * A full-screen dialog that walks the user through a four-step sleep guide while an animated
 * header plays. initView binds the views, starts a typewriter effect on the tip text, loads one
 * GIF and schedules a swap to a second GIF. It then draws step 1. Each tap on the next button goes
 * through handleNextStep, which slides the current step out, redraws it through updateGuideUI and
 * slides it back in. onDestroyView cancels the pending typing and GIF callbacks, and onStart
 * stretches the window edge to edge with a transparent status bar.
 */
package com.jy.hotwheel.aanew.common.dialog.sleep;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import guide.prefs.GuideMaskPrefs;

public class YGuideAiSleepDialog extends HWBaseDialogFragment {

    private ImageView ivHealthTopGif;
    private TextView tvAiTipDialog;
    private LinearLayout llHealthGoSleepAi;
    private ImageView ivGuideSleep;
    private ImageView ivGuideSleepTxt;
    private TextView tvGuideSleep;
    private ImageView ivGuideSleepNext;

    /**
     * Guide page being shown, from 1 to 4. updateGuideUI switches on it, and handleNextStep only
     * advances it while it is below 4.
     */
    private int currentGuideStep = 1;

    /**
     * Milliseconds between revealing each character of AI_TIP_TEXT.
     */
    private static final long TYPE_DELAY = 80;
    /**
     * Milliseconds after initView before switchGifRunnable swaps the header GIF.
     */
    private static final int SWITCH_GIF_DELAY = 4000;
    private static final String AI_TIP_TEXT = "星辰伴眠Ai升级啦！";

    private Handler typewriterHandler;
    private Runnable typewriterRunnable;

    /**
     * Swaps the header GIF only if the image is still attached and the llHealthGoSleepAi row is
     * visible. Otherwise it does nothing, and nothing reschedules it.
     */
    private Runnable switchGifRunnable = new Runnable() {
        @Override
        public void run() {
            if (ivHealthTopGif != null && ivHealthTopGif.isAttachedToWindow()) {
                if (llHealthGoSleepAi != null && llHealthGoSleepAi.getVisibility() == View.VISIBLE) {
                    Glide.with(YGuideAiSleepDialog.this).asGif().load(R.mipmap.y_ai_icon_bixin).into(ivHealthTopGif);
                }
            }
        }
    };

    /**
     * True from the start of the out-animation until the in-animation ends. handleNextStep ignores
     * taps during that window, which lasts about 250 + 200 = 450 ms.
     */
    private boolean isAnimating = false;

    private void animateGuideTransition() {
        isAnimating = true;

        if (getContext() == null) {
            isAnimating = false;
            return;
        }

        // The slide distance is the full screen width, so the content leaves to the left and
        // re-enters from the right.
        final float screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // 出场动画
        ObjectAnimator outIcon = ObjectAnimator.ofFloat(ivGuideSleep, "translationX", 0, -screenWidth);
        ObjectAnimator outTxt = ObjectAnimator.ofFloat(ivGuideSleepTxt, "translationX", 0, -screenWidth);
        ObjectAnimator outTv = ObjectAnimator.ofFloat(tvGuideSleep, "translationX", 0, -screenWidth);
        ObjectAnimator outIconAlpha = ObjectAnimator.ofFloat(ivGuideSleep, "alpha", 1f, 0f);
        ObjectAnimator outTxtAlpha = ObjectAnimator.ofFloat(ivGuideSleepTxt, "alpha", 1f, 0f);
        ObjectAnimator outTvAlpha = ObjectAnimator.ofFloat(tvGuideSleep, "alpha", 1f, 0f);

        AnimatorSet outSet = new AnimatorSet();
        outSet.playTogether(outIcon, outTxt, outTv, outIconAlpha, outTxtAlpha, outTvAlpha);
        outSet.setDuration(250);

        outSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 出场动画结束后更新内容
                updateGuideUI();

                // The views are moved off-screen to the right before inSet starts. Otherwise the
                // new content would flash at its resting position for a frame.
                ivGuideSleep.setTranslationX(screenWidth);
                ivGuideSleepTxt.setTranslationX(screenWidth);
                tvGuideSleep.setTranslationX(screenWidth);

                // 入场动画
                ObjectAnimator inIcon = ObjectAnimator.ofFloat(ivGuideSleep, "translationX", screenWidth, 0);
                ObjectAnimator inTxt = ObjectAnimator.ofFloat(ivGuideSleepTxt, "translationX", screenWidth, 0);
                ObjectAnimator inTv = ObjectAnimator.ofFloat(tvGuideSleep, "translationX", screenWidth, 0);
                ObjectAnimator inIconAlpha = ObjectAnimator.ofFloat(ivGuideSleep, "alpha", 0f, 1f);
                ObjectAnimator inTxtAlpha = ObjectAnimator.ofFloat(ivGuideSleepTxt, "alpha", 0f, 1f);
                ObjectAnimator inTvAlpha = ObjectAnimator.ofFloat(tvGuideSleep, "alpha", 0f, 1f);

                AnimatorSet inSet = new AnimatorSet();
                inSet.playTogether(inIcon, inTxt, inTv, inIconAlpha, inTxtAlpha, inTvAlpha);
                inSet.setDuration(200);

                inSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the end of the in-animation clears the flag, so a tap is accepted
                        // again once the new step is fully in place.
                        isAnimating = false;
                    }
                });
                inSet.start();
            }
        });
        outSet.start();
    }

    /**
     * Steps 1–3 advance the counter and animate to the next page. On step 4 the button instead
     * calls GuideMaskPrefs.setShown(false) and showNextDialog(11).
     */
    private void handleNextStep() {
        if (isAnimating) {
            return;
        }

        if (currentGuideStep < 4) {
            currentGuideStep++;
            animateGuideTransition();
        } else {
            // 第4步完成
            GuideMaskPrefs.setShown(false);
            // 弹出下一个弹框
            showNextDialog(11);
        }
    }

    private void initView(View view) {
        // Back presses and outside taps do not dismiss the dialog, so the guide can only be left
        // through the step-4 button.
        setCancelable(false);

        ivHealthTopGif = view.findViewById(R.id.ivHealthTopGif);
        tvAiTipDialog = view.findViewById(R.id.tvAiTipDialog);
        llHealthGoSleepAi = view.findViewById(R.id.llHealthGoSleepAi);

        ivGuideSleep = view.findViewById(R.id.ivGuideSleep);
        ivGuideSleepTxt = view.findViewById(R.id.ivGuideSleepTxt);
        tvGuideSleep = view.findViewById(R.id.tvGuideSleep);
        ivGuideSleepNext = view.findViewById(R.id.ivGuideSleepNext);

        ivGuideSleepNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击下一步/完成按钮
                handleNextStep();
            }
        });

        startTypewriterEffect();
        Glide.with(ivHealthTopGif).asGif().load(R.mipmap.y_ai_icon_shuohua).into(ivHealthTopGif);
        // Posted on the view itself, so onDestroyView can cancel it with removeCallbacks on the
        // same view.
        ivHealthTopGif.postDelayed(switchGifRunnable, SWITCH_GIF_DELAY);

        // Draws step 1 directly, with no slide animation, because currentGuideStep starts at 1.
        updateGuideUI();
    }

    private void startTypewriterEffect() {
        // Clears any earlier chain first, so two runnables never type into the same TextView.
        stopTypewriterEffect();
        tvAiTipDialog.setText("");
        tvAiTipDialog.setVisibility(View.VISIBLE);
        typewriterHandler = new Handler(Looper.getMainLooper());

        typewriterRunnable = new Runnable() {
            int charCount = 0;
            @Override
            public void run() {
                // AI_TIP_TEXT has 10 chars, so charCount goes 0..10 and the text grows from empty
                // to full over 11 runs. After the full text is shown, charCount becomes 11 and
                // nothing is reposted. The full text appears 300 + 10 × 80 = 1100 ms after start.
                if (charCount <= AI_TIP_TEXT.length() && tvAiTipDialog != null) {
                    tvAiTipDialog.setText(AI_TIP_TEXT.substring(0, charCount));
                    charCount++;
                    if (charCount <= AI_TIP_TEXT.length()) {
                        typewriterHandler.postDelayed(this, TYPE_DELAY);
                    }
                }
            }
        };
        // The first character appears after a 300 ms pause rather than at TYPE_DELAY.
        typewriterHandler.postDelayed(typewriterRunnable, 300);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, which ends the
     * typing chain wherever it is.
     */
    private void stopTypewriterEffect() {
        if (typewriterHandler != null) {
            typewriterHandler.removeCallbacksAndMessages(null);
            typewriterHandler = null;
        }
        typewriterRunnable = null;
    }

    /**
     * Sets the icon, title image, description and button image for currentGuideStep. Any value
     * outside 1..4 leaves the views unchanged.
     */
    private void updateGuideUI() {
        switch (currentGuideStep) {
            case 1:
                ivGuideSleep.setImageResource(R.mipmap.y_guide_1_icon);
                ivGuideSleepTxt.setImageResource(R.mipmap.y_guide_1_txt);
                tvGuideSleep.setText("智能终端同步深浅睡眠\n时长、质量一键可视化，睡眠状态随时查");
                ivGuideSleepNext.setImageResource(R.mipmap.y_guide_btn_next);
                break;
            case 2:
                ivGuideSleep.setImageResource(R.mipmap.y_guide_2_icon);
                ivGuideSleepTxt.setImageResource(R.mipmap.y_guide_2_txt);
                tvGuideSleep.setText("专业量表+AI深度解析，生成专属睡眠报告\n问题根源一眼看透");
                ivGuideSleepNext.setImageResource(R.mipmap.y_guide_btn_next);
                break;
            case 3:
                ivGuideSleep.setImageResource(R.mipmap.y_guide_3_icon);
                ivGuideSleepTxt.setImageResource(R.mipmap.y_guide_3_txt);
                tvGuideSleep.setText("分层调理方案+趣味激励\n一步步养出健康眠习惯，告别辗转反侧");
                ivGuideSleepNext.setImageResource(R.mipmap.y_guide_btn_next);
                break;
            // The last step swaps the next button to the done image, matching handleNextStep's
            // step-4 branch.
            case 4:
                ivGuideSleep.setImageResource(R.mipmap.y_guide_4_icon);
                ivGuideSleepTxt.setImageResource(R.mipmap.y_guide_4_txt);
                tvGuideSleep.setText("达标睡眠解锁好物优惠\n邀请全家参与，健康与福利双丰收");
                ivGuideSleepNext.setImageResource(R.mipmap.y_guide_btn_done);
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent, title-less, full-screen theme, so the layout's own background shows
        // instead of a framed dialog.
        int style = STYLE_NORMAL;
        int theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        setStyle(style, theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window's default dialog background before the layout is inflated into it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the typing and GIF callbacks so they do not run against views that have been
        // destroyed.
        stopTypewriterEffect();
        if (ivHealthTopGif != null) {
            ivHealthTopGif.removeCallbacks(switchGifRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            // Lets the window extend beyond the screen decor limits, so content can draw under
            // system bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            View decorView2 = window.getDecorView();
            // Hides the status bar and lays content out behind it. Sticky immersive mode lets a
            // swipe reveal bars temporarily without shifting the layout.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView2.setSystemUiVisibility(flag);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // On Android P and above, allows drawing into the display cutout area on the short
            // screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            window.setBackgroundDrawableResource(R.color.transparent);
            // The MATCH_PARENT size and cutout mode only take effect once the attributes are set
            // back on the window.
            window.setAttributes(params);
        }
    }

    /**
     * Layout inflated by onCreateView.
     */
    public int getLayoutResId() {
        return R.layout.y_fragmentdialog_guide_sleep;
    }
}
