/*
 * Shows a user's sleep evaluation as a shareable card and saves that card as an image. onAttach
 * takes the EvaluationResult from the DATA argument, and onCreateView looks up the card's views.
 * onStart sizes the window and fills the card: time, name, avatar, score, percentile text, a score
 * band chosen from fixed thresholds, and the score ring. The save button draws containerContent
 * into a bitmap and hands it to ScreenshotHelper under a time-stamped name; the dialog closes once
 * the helper reports success.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.model.sleep.data.EvaluationResult;
import com.jy.hotwheel.aanew.tools.ScreenshotHelper;
import com.jy.hotwheel.aanew.ui.ScoreRingView;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.util.FormatUtils;

/**
 * 健康评测 评测结果分享对话框，根据evaluation的result判断显示
 */
public class YSleepTestingShareDialog extends HWBaseDialogFragment {
    public static String DATA = "DATA";
    /**
     * The last bitmap rendered for saving; it is replaced on each save press.
     */
    private Bitmap bmp;
    private EvaluationResult data;

    /**
     * Expects a non-null result, and the views must already have been found by initView, which
     * onCreateView runs before onStart calls this method.
     */
    private void fillResultView(EvaluationResult result) {
        tvTime.setText("评测时间：" + result.getToday());
        tvUserName.setText(result.getNickName());
        Glide.with(ivAvatar)
                .load(result.getAvatarUrl())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivAvatar);
        double scoreD = result.getScore();
        // The rank is scaled to a percentage before formatting; for example, a rank of 0.5 becomes
        // the string "50.0", which goes to formatGroupedTwoDecimals and then into the
        // sleep_status_desc text.
        String rankVal = FormatUtils.formatGroupedTwoDecimals(String.valueOf(result.getRank() * 100.0));
        String statusDesc = getString(R.string.sleep_status_desc, String.valueOf(rankVal));
        String scoreVal = FormatUtils.formatGroupedTwoDecimals(String.valueOf(scoreD));
        tvScoreValue.setText(scoreVal);
        tvStatusContent.setText(statusDesc);
        // 按照效果分值描述状态
        if (scoreD >= 90) { // 90-100 优
            ivEmoji.setImageResource(R.mipmap.y_health_testing_good);
            tvStatusTitle.setText("睡眠质量超优秀！");
            tvStatusContent2.setText("超优水平");
        } else {
            ivEmoji.setImageResource(R.mipmap.y_health_testing_bad);
            if (scoreD >= 77) { // 77-89 轻度
                tvStatusContent2.setText("良好水平");
                tvStatusTitle.setText("目前可能存在轻度睡眠困扰");
            } else if (scoreD >= 51) { // 51-76 中度
                tvStatusContent2.setText("中等水平");
                tvStatusTitle.setText("目前可能存在中度睡眠困扰");
            } else { // 0-50 明显
                tvStatusTitle.setText("目前可能存在\n较明显的睡眠困扰");
                // The low band replaces the description set above with sleep_status_desc2 and
                // clears the second line, so these calls must stay after the general setText
                // calls.
                String lowScoreStatusDesc = getString(R.string.sleep_status_desc2, String.valueOf(rankVal));
                tvStatusContent.setText(lowScoreStatusDesc);
                tvStatusContent2.setText("");
            }
        }
        // Math.round rounds halves up, so 76.5 falls in the medium band yet fills the ring to 77;
        // setting the max first makes the progress a value out of 100.
        int socVal = (int) Math.round(scoreD);
        scoreRingView.setMax(100);
        scoreRingView.setProgress(socVal);
    }


    private void handleView() {
        if (data != null) {
            fillResultView(data);
        }
    }

    /**
     * View references filled by initView; they are null until onCreateView runs.
     */
    private ImageView ivSleepCode;
    private ImageView ivAvatar;
    private ImageView ivEmoji;
    private ConstraintLayout containerContent;
    private TextView tvScoreValue;
    private TextView tvUserName;
    private TextView tvTime;

    private TextView tvStatusTitle;
    private TextView tvStatusContent;
    private TextView tvStatusContent2;
    private ScoreRingView scoreRingView;

    private void initView(View rootView) {
        // Unlike the other sleep dialogs this one is cancelable, so a back press or an outside tap
        // closes it without saving.
        setCancelable(true);
        ivSleepCode = rootView.findViewById(R.id.ivSleepCode);
        containerContent = rootView.findViewById(R.id.containerContent);
        tvScoreValue = rootView.findViewById(R.id.tvScoreValue);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvTime = rootView.findViewById(R.id.tvTime);
        tvStatusTitle = rootView.findViewById(R.id.tvStatusTitle);
        tvStatusContent = rootView.findViewById(R.id.tvStatusContent);
        tvStatusContent2 = rootView.findViewById(R.id.tvStatusContent2);
        scoreRingView = rootView.findViewById(R.id.scoreRingView);
        ivAvatar = rootView.findViewById(R.id.ivAvatar);
        ivEmoji = rootView.findViewById(R.id.ivEmoji);
    }

    /**
     * Returns null when rendering fails, for instance on a view with zero width or height, because
     * Bitmap.createBitmap rejects sizes that are not positive; the caller skips saving in that
     * case.
     */
    public Bitmap createBitmap3(View v) {
        Bitmap bmp = null;
        try {
            /*
             * layout(l,t,r,b) l Left position, relative to parent t Top position,
             * relative to parent r Right position, relative to parent b Bottom
             * position, relative to parent
             */
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            // RGB_565 has no alpha channel and uses two bytes per pixel, so a 600 by 800 view
            // takes 960,000 bytes.
            bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            /* 如果不设置canvas画布为白色，则生成透明 */

            v.draw(c);
        } catch (Exception e) {
            bmp = null;
        }
        return bmp;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Expects the DATA argument to hold an EvaluationResult; handleView tolerates a null value
        // by skipping the fill.
        data = (EvaluationResult) getArguments().getSerializable(DATA);
    }

    @OnClick({R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                bmp = createBitmap3(containerContent);
                if (bmp != null) {
                    // The name ends in the current time in milliseconds, so successive saves get
                    // different names.
                    String now = "hotwheel_screenshot_" + System.currentTimeMillis();
                    // Only a successful save closes the dialog; on error the callback does nothing
                    // and the dialog stays open for another try.
                    ScreenshotHelper.saveWithPermission(getActivity(), bmp, now, new ScreenshotHelper.SaveCallback() {
                        @Override
                        public void onSaved(Uri uri) {
                            dismiss();
                        }

                        @Override
                        public void onError(String errorMsg) {
                        }
                    });
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the layout's own card shape is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // initView runs right after binding, so the views that handleView fills are found before
        // onStart.
        initView(view);
        return view;
    }

    public int getLayoutResId() {
        return R.layout.yy_health_sleep_test_share_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // The card is filled on each onStart, after the window size has been set.
        handleView();
    }


}
