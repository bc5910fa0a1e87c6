/*
 * Builds a sleep report card with three looks: sample figures when no sleep device is bound, a
 * status hint when a bound device has no score yet, and the real report otherwise. updateSleepData
 * is the entry point. It picks one of those branches from the response and switches the footer,
 * the purple card and the hint block to match. Four score rings are driven through
 * setRingProgress, which uses the per-ring RingConfig table to write the "value/max" label, show
 * or hide a low-score tip and pass a fraction to SleepRingsView. The overall score goes through
 * updateScore, updateScoreIcon and updateScoreTexts, which share one set of score bands in which a
 * negative score means no data. Construction inflates the layout, looks up the views and then
 * applies the sample look, so the card has content before any data arrives.
 */
package com.jy.hotwheel.aanew.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.model.sleep.data.HomePageSleepResponse;
import com.jy.okhttp.Utils.LogUtil;

import app.sleep.DateFormatUtils;
import app.common.Navigator;
import app.util.FormatUtils;

public class SleepDataCardView extends FrameLayout {

    private SleepRingsView ringsView;
    private LinearLayout footerLayout;
    private TextView value1View, value2View, value3View, value4View;
    private ScoreRingView scoreRing;
    private TextView scoreText, diamondTitle, durationHoursText, durationMinutesText;
    private TextView bindButton, scoreDesc;
    private ImageView bindTagIcon, diamondIcon;
    private View purpleCard;
    private TextView value1Tip;
    private TextView value2Tip;
    private TextView value3Tip;
    private TextView value4Tip;
    private SeekBar scoreSeekBar, ringSeekBar1, ringSeekBar2, ringSeekBar3, ringSeekBar4;
    private ImageView exampleIcon;
    private TextView timeText;

    private ImageView stateBg;
    private LinearLayout stateGirlLayout;
    private ImageView stateGirlIcon, stateWarningIcon;
    private TextView stateTitle, stateSubtitle, stateDesc;
    private TextView stateActionButton;
    private View stateHintLayout;

    /**
     * Stays empty until updateSleepData gets a non-null response. The bind button reads it at
     * click time, so a click before any data passes an empty id.
     */
    private String productId = "";

    /**
     * Display rules for one ring. maxValue is the ring's full score; a score at or below
     * tipThreshold shows the tip and flags the ring as poor.
     */
    public static class RingConfig {
        public final int maxValue;
        public final float tipThreshold;
        public final TextView valueView;
        public final TextView tipView;

        public RingConfig(int maxValue, float tipThreshold, TextView valueView, TextView tipView) {
            this.maxValue = maxValue;
            this.tipThreshold = tipThreshold;
            this.valueView = valueView;
            this.tipView = tipView;
        }
    }

    /**
     * Indexed the same way as the SleepRingsView rings, 0 to 3. initRings fills it, so
     * setRingProgress must not run before initRings.
     */
    private final RingConfig[] ringConfigs = new RingConfig[4];

    public SleepDataCardView(@NonNull Context context) {
        this(context, null);
    }

    public SleepDataCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDataCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views must be looked up before initRings, because each RingConfig keeps its value and tip
     * TextViews and showSampleData writes to them at once.
     */
    private void init(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.yy_health_activity_sleep_data, this, true);

        findViews();
        initRings();
    }

    private void initRings() {
        // As fractions of each maximum the thresholds are 7.5/25 = 30%, 18/30 = 60%, 9/15 = 60%
        // and 15/30 = 50%.
        ringConfigs[0] = new RingConfig(25, 7.5f, value1View, value1Tip);
        ringConfigs[1] = new RingConfig(30, 18f, value2View, value2Tip);
        ringConfigs[2] = new RingConfig(15, 9f, value3View, value3Tip);
        ringConfigs[3] = new RingConfig(30, 15f, value4View, value4Tip);

        // 初始化示例数据（假装未购买）
        LogUtil.d("sleepdev", "initData（）");
        showSampleData();
    }

    private void findViews() {
        ringsView = findViewById(R.id.sleepRingsView);
        footerLayout = findViewById(R.id.llFooter);
        value1View = findViewById(R.id.tvVal1);
        value2View = findViewById(R.id.tvVal2);
        value3View = findViewById(R.id.tvVal3);
        value4View = findViewById(R.id.tvVal4);
        scoreRing = findViewById(R.id.scoreRing);
        scoreText = findViewById(R.id.tvScore);
        diamondTitle = findViewById(R.id.tvDiamondTitle);
        scoreDesc = findViewById(R.id.tvScoreDesc);
        purpleCard = findViewById(R.id.purpleCard);
        diamondIcon = findViewById(R.id.ivDiamond);
        value1Tip = findViewById(R.id.tvVal1Tip);
        value2Tip = findViewById(R.id.tvVal2Tip);
        value3Tip = findViewById(R.id.tvVal3Tip);
        value4Tip = findViewById(R.id.tvVal4Tip);
        bindButton = findViewById(R.id.btnBind);
        scoreSeekBar = findViewById(R.id.seekBarScore);
        ringSeekBar1 = findViewById(R.id.seekBar1);
        ringSeekBar2 = findViewById(R.id.seekBar2);
        ringSeekBar3 = findViewById(R.id.seekBar3);
        ringSeekBar4 = findViewById(R.id.seekBar4);
        durationMinutesText = findViewById(R.id.tvSleepDurationM);
        durationHoursText = findViewById(R.id.tvSleepDurationH);
        exampleIcon = findViewById(R.id.ivIconExample);
        timeText = findViewById(R.id.tvTime);
        bindTagIcon = findViewById(R.id.ivBindTag);

        stateHintLayout = findViewById(R.id.llStateHint);
        stateGirlLayout = findViewById(R.id.llStateGirl);
        stateGirlIcon = findViewById(R.id.ivStateGirl);
        stateWarningIcon = findViewById(R.id.ivStateWarning);
        stateTitle = findViewById(R.id.tvStateTitle);
        stateSubtitle = findViewById(R.id.tvStateTitle2);
        stateDesc = findViewById(R.id.tvStateDesc);
        stateActionButton = findViewById(R.id.btnStateAction);
        stateBg = findViewById(R.id.ivStateBg);

        // These bars only rewrite the value labels as a share of each ring's maximum; they never
        // move the rings themselves.
        bindSeekBar(ringSeekBar1, 0, 25, value1View);
        bindSeekBar(ringSeekBar2, 1, 30, value2View);
        bindSeekBar(ringSeekBar3, 2, 15, value3View);
        bindSeekBar(ringSeekBar4, 3, 30, value4View);

        if (bindButton != null) {
            // productId is read when the click happens, not captured here, so it follows later
            // updateSleepData calls.
            bindButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().openSleepBindingBefore(getContext(), productId);
                }
            });
        }

        if (scoreSeekBar != null) {
            // Every progress change, whether from the user or from code, refreshes the score ring,
            // the number and the rank icon through updateScore.
            scoreSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    updateScore(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    private void openSleepStrategy(View view) {
        Navigator.getInstance().openShowWebView(getContext(), "https://m.health.example/app/sleep/strategy");
    }

    private void openSleepReason(View view) {
        Navigator.getInstance().openShowWebView(getContext(), "https://m.health.example/app/sleep/reason");
    }

    private void openSleepBenefits(View view) {
        Navigator.getInstance().openShowWebView(getContext(), "https://m.health.example/app/sleep/benefits");
    }

    private void bindSeekBar(SeekBar seekBar, int index, int maxVal, TextView tv) {
        if (seekBar == null) return;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("sleepdev", "progress==" + progress);
                // Progress is taken as a percentage. For example, progress 50 with maxVal 30 gives
                // 0.5 × 30 = 15, shown as "15/30". The int cast truncates, so progress 33 gives
                // 9.9 and shows "9/30".
                float p = progress / 100f;
                if (tv != null) tv.setText((int) (p * maxVal) + "/" + maxVal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Used for the unbound look, where the purple card is hidden.
     */
    private void showFooterOnly() {
        footerLayout.setVisibility(VISIBLE);
        purpleCard.setVisibility(GONE);
    }

    private void showFooterAndCard() {
        footerLayout.setVisibility(VISIBLE);
        purpleCard.setVisibility(VISIBLE);
    }

    /**
     * State 1 is first use, 2 is no data detected and 3 is several days without data. Each state
     * sets its own icons, background height, texts, colours, button style and button target. Any
     * other state hides the whole hint block. The day value is used only by state 3.
     */
    private void showStateHint(int state, int day) {
        stateHintLayout.setVisibility(View.VISIBLE);
        stateGirlLayout.setVisibility(View.VISIBLE);
        int padding = 0;
        // The cast needs stateBg to sit directly in a ConstraintLayout; with any other parent it
        // throws ClassCastException. Each state then replaces the height.
        ConstraintLayout.LayoutParams stateBgLayoutParams = (ConstraintLayout.LayoutParams) stateBg.getLayoutParams();
        switch (state) {
            case 1: {
                //睡眠机首次使用
                stateWarningIcon.setVisibility(GONE);
                stateGirlIcon.setImageResource(R.mipmap.y_sleep_report_icon2);
                stateBg.setImageResource(R.mipmap.y_sleep_binding_tip_bg);
                // 设置具体高度
                stateBgLayoutParams.height = (int) (175 * getResources().getDisplayMetrics().density);
                stateBg.setLayoutParams(stateBgLayoutParams);
                stateTitle.setText("睡眠机首次使用，睡眠报告会在\n次日显示,请耐心等待！");
                stateTitle.setTextColor(Color.parseColor("#333333"));
                stateSubtitle.setVisibility(GONE);
                stateDesc.setVisibility(View.VISIBLE);
                stateDesc.setTextColor(Color.parseColor("#999999"));
                stateDesc.setText("长期监测才能看见改变，坚持使用睡眠机是健康睡眠的最佳投资");
                stateActionButton.setText("查看使用攻略");
                stateActionButton.setBackgroundResource(R.drawable.y_health_btn_purple_rounded_white);
                stateActionButton.setTextColor(Color.parseColor("#8400FF"));
                padding = (int) (19 * getResources().getDisplayMetrics().density);
                stateActionButton.setPadding(padding, 0, padding, 0);
                // The listener is replaced on every call, so the button always opens the page for
                // the latest state.
                stateActionButton.setOnClickListener(view -> {
                    openSleepStrategy(view);
                });
                break;
            }
            case 2: {
                //未监测到数据
                stateWarningIcon.setVisibility(View.VISIBLE);
                stateGirlIcon.setImageResource(R.mipmap.y_sleep_report_icon2_cry);
                stateBg.setImageResource(R.drawable.y_sleep_binding_tip_bg2);
                // 设置具体高度
                stateBgLayoutParams.height = (int) (132 * getResources().getDisplayMetrics().density);
                stateBg.setLayoutParams(stateBgLayoutParams);
                stateTitle.setText("暂未监测到您的睡眠数据");
                stateTitle.setTextColor(Color.parseColor("#FF0054"));
                stateSubtitle.setVisibility(View.VISIBLE);
                stateSubtitle.setText("每日守护，让睡眠质量改变悄然发生");
                stateDesc.setVisibility(GONE);
                stateActionButton.setText("查看未获取数据原因");
                stateActionButton.setBackgroundResource(R.drawable.y_health_btn_red_stroke_rounded);
                stateActionButton.setTextColor(Color.parseColor("#FF0054"));
                padding = (int) (17 * getResources().getDisplayMetrics().density);
                stateActionButton.setPadding(padding, 0, padding, 0);
                stateActionButton.setOnClickListener(view -> {
                    openSleepReason(view);
                });
                break;
            }
            case 3: {
                //连续多天未监测到数据
                stateWarningIcon.setVisibility(View.VISIBLE);
                stateGirlIcon.setImageResource(R.mipmap.y_sleep_report_icon2_cry);
                stateBg.setImageResource(R.drawable.y_sleep_binding_tip_bg2);
                // 设置具体高度
                stateBgLayoutParams.height = (int) (156 * getResources().getDisplayMetrics().density);
                stateBg.setLayoutParams(stateBgLayoutParams);
                // The day count is placed in the title text; the other states ignore it.
                stateTitle.setText("已连续" + day + "天 未监测到您的睡眠\n数据");
                stateTitle.setTextColor(Color.parseColor("#FF0054"));
                stateSubtitle.setVisibility(GONE);
                stateDesc.setVisibility(View.VISIBLE);
                stateDesc.setText("别让睡眠健康搁浅，坚持记录才看得见改变");
                stateDesc.setTextColor(Color.parseColor("#666666"));
                stateActionButton.setText("领取睡眠福利");
                stateActionButton.setBackgroundResource(R.drawable.y_health_btn_red_rounded);
                stateActionButton.setTextColor(Color.parseColor("#FFFFFF"));
                padding = (int) (36 * getResources().getDisplayMetrics().density);
                stateActionButton.setPadding(padding, 0, padding, 0);
                stateActionButton.setOnClickListener(view -> {
                    openSleepBenefits(view);
                });
                break;
            }
            // Unknown states, including 0 or negative values, leave no hint visible.
            default: {
                stateHintLayout.setVisibility(View.GONE);
                stateGirlLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param index   环的位置：0 深睡分数，1 睡眠时长分数，2 入睡时间分数，3 睡眠障碍分数
     * @param percent 该项得分
     */
    private void setRingProgress(int index, float percent) {
        // Despite its name, percent is a raw ring score, not a fraction; it is divided by the
        // ring's maxValue. For example, index 1 with 12 gives 12/30 = 0.4, and because 12 is not
        // above 18 the tip shows and the ring is flagged poor. Index 3 with 30 gives 1.0 and hides
        // the tip. Indexes outside 0 to 3 are ignored.
        if (index < 0 || index >= ringConfigs.length) return;
        RingConfig config = ringConfigs[index];
        // The score is formatted to two decimals and then joined with the ring maximum through the
        // progress_tip_format string resource.
        String values = FormatUtils.formatGroupedTwoDecimals(String.valueOf(percent));
        String progress = getContext().getString(R.string.progress_tip_format, values, config.maxValue);
        config.valueView.setText(progress);
        if (percent > config.tipThreshold) {
            config.tipView.setVisibility(INVISIBLE);
            ringsView.setProgress(index, percent / (float) config.maxValue, false);
        } else {
            config.tipView.setVisibility(VISIBLE);
            ringsView.setProgress(index, percent / (float) config.maxValue, true);
        }
    }

    /**
     * Puts every widget into the no-data look. Each ring is given 0.01, which is below every
     * threshold, so all tips become visible and all rings are flagged. The caller hides the tips
     * again, and no arrows are drawn because showArrowDown is cleared here.
     */
    private void resetViews() {
        exampleIcon.setVisibility(GONE);
        setBindButtonVisible(false);
        updateScoreIcon(-1);
        updateScore(-1);
        updateScoreTexts(-1, "", "");
        setDurationText("- -", "- -");
        ringsView.setShowArrowDown(false);
        setRingProgress(0, 0.01f);
        setRingProgress(1, 0.01f);
        setRingProgress(2, 0.01f);
        setRingProgress(3, 0.01f);
        // These must come after the setRingProgress calls, which would otherwise replace the dash
        // placeholders with formatted 0.01 values.
        value1View.setText("- -/25");
        value2View.setText("- -/30");
        value3View.setText("- -/15");
        value4View.setText("- -/30");
    }

    /**
     * Fixed demo figures. Score 85 falls in the 81–90 band. Rings 0 (7 ≤ 7.5) and 1 (12 ≤ 18) are
     * at or below their thresholds, so they show tips and arrows. Rings 2 (12 > 9, fraction 0.8)
     * and 3 (30 > 15, full) hide their tips.
     */
    private void showSampleData() {
        LogUtil.d("sleepdev", "未购买睡眠机");
        exampleIcon.setVisibility(VISIBLE);
        setBindButtonVisible(true);
        if (null != scoreRing) {
            scoreRing.setProgress(85);
        }
        ringsView.setShowArrowDown(true);
        updateScoreIcon(85);
        updateScore(85);
        updateScoreTexts(85, "95%", "好的睡眠能够让你注意力集中");
        setDurationText("5", "34");
        setRingProgress(0, 7.0f);
        setRingProgress(1, 12f);
        setRingProgress(2, 12f);
        setRingProgress(3, 30f);
    }

    private void setDurationText(String h, String m) {
        durationHoursText.setText(h);
        durationMinutesText.setText(m);
    }

    /**
     * Six bands each get their own icon: 91 and up, 81–90, 71–80, 61–70, 51–60, and 0–50. A
     * negative score hides the icon, which is how no data is shown.
     */
    private void updateScoreIcon(int score) {
        if (diamondIcon == null) return;

        if (score >= 91) {
            // 91分以上
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_91);
        } else if (score >= 81) {
            // 81-90分钻石
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_90);
        } else if (score >= 71) {
            // 71-80分，黄金
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_80);
        } else if (score >= 61) {
            // 61-70分，白银
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_70);
        } else if (score >= 51) {
            // 51-60，青铜
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_60);
        } else if (score >= 0) {
            // 50分及以下
            diamondIcon.setVisibility(View.VISIBLE);
            diamondIcon.setImageResource(R.mipmap.y_health_sleep_50);
        } else {
            // 没有数据
            diamondIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A negative score shows a placeholder title and a general health message, and ignores rankPer
     * and sleepScoreContent. Otherwise the description joins both into one sentence, e.g. rankPer
     * "95%" is shown as the share of people the user outranks.
     */
    private void updateScoreTexts(int score, String rankPer, String sleepScoreContent) {
        if (diamondTitle == null || scoreDesc == null) return;
        if (score < 0) {
            diamondTitle.setText("恭喜已达“- -”");
            scoreDesc.setText("持续优质睡眠可使冠心病风险降低16%，脑卒中风险下降34%，同时有助于维持代谢平衡，减少胰岛素抵抗和炎症反应。");
        } else {
            scoreDesc.setText("你的睡眠质量超过了" + rankPer + "的人，" + sleepScoreContent + "。");
            // These title bands use the same cut-offs as updateScoreIcon, so the title and the
            // icon always agree.
            if (score >= 91) {
                diamondTitle.setText("斩获“睡眠者封神”境界");
            } else if (score >= 81) {
                diamondTitle.setText("恭喜已达“钻石大神”");
            } else if (score >= 71) {
                diamondTitle.setText("恭喜已达“黄金预备”");
            } else if (score >= 61) {
                diamondTitle.setText("恭喜已达“白银稳赢”");
            } else if (score >= 51) {
                diamondTitle.setText("睡眠渐入“青铜进阶”");
            } else {
                diamondTitle.setText("睡眠“小调皮”摸鱼中");
            }
        }
    }

    private void showSleepData(HomePageSleepResponse data) {
        exampleIcon.setVisibility(GONE);
        setBindButtonVisible(false);
        ringsView.setShowArrowDown(true);
        // The ring scores are cut to whole numbers with intValue before they are shown and
        // compared with the thresholds.
        setRingProgress(0, data.getDeepSleepScore().intValue());
        setRingProgress(1, data.getSleepDurationScore().intValue());
        setRingProgress(2, data.getSleepTimeScore().intValue());
        setRingProgress(3, data.getSleepObstacleScore().intValue());
        // The duration is applied only when parsing gives at least hours and minutes. Otherwise
        // the earlier duration text stays on screen.
        int[] arr = DateFormatUtils.parseSleepDuration(data.getSleepDuration());
        if (arr != null && arr.length > 1) {
            setDurationText(String.valueOf(arr[0]), String.valueOf(arr[1]));
        }

        // If the parsed score is negative, updateScore and updateScoreTexts switch to the no-data
        // look.
        int score = FormatUtils.parseIntSafe(data.getSleepScore());
        updateScore(score);
        updateScoreTexts(score, data.getRankPer(), data.getSleepScoreContent());
    }

    /**
     * Shows or hides the bind tag icon together with the button.
     */
    public void setBindButtonVisible(boolean visible) {
        if (bindButton != null) {
            bindButton.setVisibility(visible ? VISIBLE : GONE);
        }
        if (bindTagIcon != null) {
            bindTagIcon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * A negative score means no data: the number shrinks to 30sp and shows dashes; otherwise it
     * uses 40sp. The score ring gets the raw value, negatives included. The rank icon is refreshed
     * here too, so callers need not call updateScoreIcon.
     */
    public void updateScore(int score) {
        if (scoreRing != null) {
            scoreRing.setProgress(score);
        }
        if (scoreText != null) {
            if (score < 0) {
                scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                scoreText.setText("- -");
            } else {
                scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                scoreText.setText("" + score);
            }
        }
        updateScoreIcon(score);
    }

    /**
     * A null response is handled like an unbound device. The report time is always today's date,
     * never a date taken from the response.
     */
    public void updateSleepData(HomePageSleepResponse data) {
        timeText.setText("睡眠报告时间：" + DateFormatUtils.todayChinese());
        if (null != data) {
            productId = data.getProductId();
        }
        if ((null != data) && data.getBind()) {
            //绑定了睡眠机
            if (FormatUtils.isEmptyOrNull(data.getSleepScore())) {
                //获取不到数据
                resetViews();
                // The tips are hidden after resetViews, because its 0.01 placeholders would
                // otherwise leave all four showing.
                value1Tip.setVisibility(INVISIBLE);
                value2Tip.setVisibility(INVISIBLE);
                value3Tip.setVisibility(INVISIBLE);
                value4Tip.setVisibility(INVISIBLE);
                showStateHint(data.getSleepState(), data.getDay());
                showFooterAndCard();
            } else {
                // The state hint is hidden after real data is shown, so a hint left by an earlier
                // no-data update does not stay on screen.
                showSleepData(data);
                hideStateHint();
                showFooterAndCard();
            }
        } else {
            //未购买睡眠机
            showSampleData();
            hideStateHint();
            showFooterOnly();
        }
    }

    private void hideStateHint() {
        stateHintLayout.setVisibility(View.GONE);
        stateGirlLayout.setVisibility(View.GONE);
    }
}
