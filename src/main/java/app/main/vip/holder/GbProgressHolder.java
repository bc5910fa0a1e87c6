/*
 * Shows how far an order amount has gone toward an upgrade threshold. It draws a progress bar,
 * moves a tip bubble along the bar and wires a button to a jump target encoded as JSON. bind works
 * out the percentage, converts it into a horizontal offset over a 235dp track, and then, once
 * layout has happened, pulls the tip back if it would pass the parent's right edge. jumpToUrl
 * parses the button's JSON and hands its type and URL to JumpHelper.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YGbVipInfoBean;

import org.json.JSONObject;

import app.util.DeviceUtils;
import app.common.NumberParser;
import app.route.JumpHelper;
import app.util.FormatUtils;

public class GbProgressHolder {
    private Context context;
    private LinearLayout tipLayout;
    private ProgressBar progressBar;
    private FrameLayout goButtonLayout;

    private TextView zgTitleView, progressCurrentView, needPriceView;

    public GbProgressHolder(Context context, @NonNull View view) {
        this.context = context;
        tipLayout = view.findViewById(R.id.llCurrentTip);
        progressBar = view.findViewById(R.id.progressBar);
        zgTitleView = view.findViewById(R.id.tvZg100gbBecomeVip);
        progressCurrentView = view.findViewById(R.id.tvProgressCurrent);
        needPriceView = view.findViewById(R.id.tvNeedGbPrice);
        goButtonLayout = view.findViewById(R.id.flGoGb);
    }

    public void bind(YGbVipInfoBean dataBean) {
        zgTitleView.setText(FormatUtils.formatTwoDecimals(dataBean.getUpLevelOrderAmount()));
        // The percentage is the current amount divided by the threshold, times 100, truncated to
        // int; ProgressBar.setProgress clamps any value outside the bar's range.
        int progress = (int) ((NumberParser.parseOrZero(dataBean.getOrderAmount()) / NumberParser.parseOrZero(dataBean.getUpLevelOrderAmount())) * 100);
        progressBar.setProgress(progress);
        // Reads getProgress back, so the offset uses the clamped value. The track is taken as
        // 235dp; at progress 40, the tip moves 0.4 × 235dp = 94dp, converted to pixels.
        int translationX = (int) (DeviceUtils.dpToPx(context, 235) * (float) progressBar.getProgress() / 100);

        progressCurrentView.setText(FormatUtils.formatTwoDecimals(dataBean.getOrderAmount()));
        needPriceView.setText("/" + FormatUtils.formatTwoDecimals(dataBean.getUpLevelOrderAmount()));

        // Cleared padding makes the translation start from the layout's left edge.
        tipLayout.setPadding(0, 0, 0, 0);
        View tipChild = tipLayout.getChildAt(0);
        tipChild.setTranslationX(translationX);
        // Posted so the code runs after layout; before layout, getWidth returns 0, which is why
        // parentWidth is checked to be greater than 0.
        tipChild.post(new Runnable() {
            @Override
            public void run() {
                // Assumes the first child of tipLayout is a LinearLayout; any other view type
                // throws ClassCastException here.
                LinearLayout currentTip = (LinearLayout) tipChild;
                View currentTipChild = currentTip.getChildAt(0);
                // Worked example: translationX 500 plus a tip width of 150 gives an end of 650; in
                // a parent of width 600, the inner child is shifted by -50.
                int currentTranslationEnd = translationX + tipChild.getWidth();
                int parentWidth = tipLayout.getWidth();

                // 提示超出父布局右边界时向左回移
                if (parentWidth > 0 && currentTranslationEnd > parentWidth) {
                    currentTipChild.setTranslationX(parentWidth - currentTranslationEnd);
                } else {
                    // Reset to 0 so that an offset from an earlier bind does not carry over to a
                    // reused view.
                    currentTipChild.setTranslationX(0);
                }
            }
        });

        // A new listener replaces the old one on each bind, so a click uses the bean from the
        // latest bind.
        goButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToUrl(dataBean.getButtonJumpUrl());
            }
        });
    }

    /**
     * Expects a JSON object with "type" and "jumpUrl". Null or empty input does nothing. A missing
     * type becomes 0 and a missing jumpUrl becomes "" through optInt and optString. Malformed JSON
     * is caught and only printed.
     */
    public void jumpToUrl(String linkJson) {
        if (linkJson == null || linkJson.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(linkJson);
            int jumpType = jsonObject.optInt("type");
            String jumpUrl = jsonObject.optString("jumpUrl");
            JumpHelper.jump(context, jumpType, jumpUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
