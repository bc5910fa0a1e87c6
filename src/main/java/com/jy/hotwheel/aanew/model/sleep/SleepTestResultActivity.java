/*
 * Shows the user's latest sleep test result, fetched from the server as the screen opens.
 * fetchResult parses the reply into an EvaluationResult, keeps it for the share button and passes
 * it to renderResult, which fills in name, avatar, time, score, ring and a status message chosen
 * by score band. A score of 90 or more also lays a confetti view over the window. Retry reopens
 * the intro chat screen and closes this one.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.aanew.common.animations.ConfettiExplosionView;
import com.jy.hotwheel.aanew.model.sleep.data.EvaluationResult;
import com.jy.hotwheel.aanew.ui.ScoreRingView;
import com.jy.hotwheel.common.dialog.asleep.YSleepTestingShareDialog;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import com.bumptech.glide.RequestBuilder;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;

import java.util.Map;

import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

public class SleepTestResultActivity extends YBaseActivity {

    private TextView scoreValue;
    private TextView userName;
    private TextView timeText;
    private TextView statusTitle;
    private TextView statusContent;
    private TextView statusContent2;
    private ScoreRingView scoreRing;
    private ImageView avatar;
    private ImageView emojiView;
    private GifImageView giftView;

    /**
     * Set only after a successful fetch; the share button does nothing while it is null.
     */
    private EvaluationResult evaluation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeStatusBarTransparent();

        setContentView(R.layout.yy_health_activity_sleep_test_result);

        bindViews();
        loadResult();
    }

    private void bindViews() {
        scoreValue = findViewById(R.id.tvScoreValue);
        userName = findViewById(R.id.tvUserName);
        timeText = findViewById(R.id.tvTime);
        statusTitle = findViewById(R.id.tvStatusTitle);
        statusContent = findViewById(R.id.tvStatusContent);
        statusContent2 = findViewById(R.id.tvStatusContent2);
        scoreRing = findViewById(R.id.scoreRingView);
        avatar = findViewById(R.id.ivAvatar);
        emojiView = findViewById(R.id.ivEmoji);

        ImageView ivBack = findViewById(R.id.ivBack);
        giftView = findViewById(R.id.ivGift);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 分享按钮点击事件
        ImageView ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (evaluation != null) {
                    showShareDialog(evaluation);
                }
            }
        });

        findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Starts the flow again from the intro screen and closes this result so it is not
                // left behind.
                Navigator.getInstance().openSleepChat(SleepTestResultActivity.this);
                finish();
            }
        });
    }

    private void loadResult() {
        fetchResult();
    }

    private void fetchResult() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        TagParam tag = new TagParam.Builder(ApiUrls.SLEEP_RESULT_URL).build();
        JYOkHttp.get(ApiUrls.SLEEP_RESULT_URL, params, tag, new ICallback() {

            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                // A reply without data leaves the screen unfilled and evaluation null.
                EvaluationResult result = ApiResponse.parse(response, EvaluationResult.class).mData;
                if (result != null) {
                    evaluation = result;
                    renderResult(result);
                }
            }

            @Override
            public void onError(int errCode, String msg, TagParam tagParam) {
                toggleLoading(false);
            }
        });
    }

    private void renderResult(EvaluationResult data) {
        // The reply can arrive after the user leaves, so nothing is drawn on a finishing or
        // destroyed activity.
        if (isFinishing() || isDestroyed()) return;
        timeText.setText("评测时间：" + data.getToday());
        userName.setText(data.getNickName());
        // The launcher icon is shown while the avatar loads and also if it fails.
        RequestBuilder<?> request = Glide.with(avatar)
                .load(data.getAvatarUrl())
                .placeholder(R.mipmap.ic_launcher);
        request.error(R.mipmap.ic_launcher)
                .into(avatar);
        double contextScore = data.getScore();
        scoreValue.setText(FormatUtils.formatGroupedTwoDecimals(String.valueOf(contextScore)));
        // getRank() is scaled by 100 for the percentage text; for example 0.85 becomes 85.0 before
        // formatting.
        String rankString = FormatUtils.formatGroupedTwoDecimals(String.valueOf(data.getRank() * 100.0));
        String statusText = getString(R.string.sleep_status_desc, rankString);
        statusContent.setText(statusText);
        // Score bands: 90 and up celebrates; 77 to under 90 is good; 51 to under 77 is medium;
        // below 51 swaps in the second description with the same rank and clears the level label.
        if (contextScore >= 90) {
            celebrate();
            emojiView.setImageResource(R.mipmap.y_health_testing_good);
            statusTitle.setText("睡眠质量超优秀！");
            statusContent2.setText("超优水平");
        } else {
            emojiView.setImageResource(R.mipmap.y_health_testing_bad);
            if (contextScore >= 77) {
                statusContent2.setText("良好水平");
                statusTitle.setText("目前可能存在轻度睡眠困扰");
            } else if (contextScore >= 51) {
                statusContent2.setText("中等水平");
                statusTitle.setText("目前可能存在中度睡眠困扰");
            } else {
                statusTitle.setText("目前可能存在\n较明显的睡眠困扰");
                String statusText2 = getString(R.string.sleep_status_desc2, rankString);
                statusContent.setText(statusText2);
                statusContent2.setText("");
            }
        }
        // The ring takes an int out of 100, so the score is rounded; for example 76.5 becomes 77.
        int contextScoreInt = (int) Math.round(contextScore);
        scoreRing.setMax(100);
        scoreRing.setProgress(contextScoreInt);
    }

    private void explodeConfetti() {
        if (isFinishing() || isDestroyed()) return;
        // Adding to the decor view places the confetti above all of the layout's content.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        ConfettiExplosionView confettiView = new ConfettiExplosionView(this);
        decorView.addView(confettiView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        confettiView.explode();
    }

    private void celebrate() {
        explodeConfetti();
    }

    private YSleepTestingShareDialog shareDialog;

    /**
     * Passes the result as a Serializable argument, which is why EvaluationResult must be
     * Serializable for putSerializable to accept it.
     */
    private void showShareDialog(EvaluationResult data) {
        shareDialog = new YSleepTestingShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(YSleepTestingShareDialog.DATA, data);
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "YSleepTestingShareDialog");
    }
}
