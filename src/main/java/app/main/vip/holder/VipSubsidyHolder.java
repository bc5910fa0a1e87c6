/*
 * Shows three subsidy amounts as ¥-prefixed prices and draws a circular progress of the gained
 * amount against the total subsidy. Tapping the right-hand sub-area opens an in-app web page and,
 * when the tracker's debug flag is off, records a page event. The constructor finds the views and
 * registers the click listener; bind fills them from one bean.
 */
package app.main.vip.holder;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.mainvip.model.YYYVipSubsidyInfoBean;
import com.jy.hotwheel.vip.widget.CircleProgress;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.Logger;

public class VipSubsidyHolder implements View.OnClickListener {

    private Context context;
    private HWMediumTextView leftText, midText, rightText;
    private LinearLayout rightSubLayout;
    private CircleProgress progressView;
    private FrameLayout frameLayout;

    public VipSubsidyHolder(Context context, @NonNull View itemView1) {
        this.context = context;
        leftText = itemView1.findViewById(R.id.tvLeft);
        midText = itemView1.findViewById(R.id.tvMid);
        rightText = itemView1.findViewById(R.id.tvRight);
        progressView = itemView1.findViewById(R.id.cpProgress);
        rightSubLayout = itemView1.findViewById(R.id.llRightSub);
        // This layout is the only view given this listener, so onClick handles just one id.
        rightSubLayout.setOnClickListener(this);
        frameLayout = itemView1.findViewById(R.id.flLayout);
    }

    @SuppressWarnings("ResourceType")
    private SpannableString buildPriceSpan(String text, int textSize) {
        SpannableString spannableString = new SpannableString(text);
        // Logs the text and the index of the ¥ sign; the returned span does not depend on this
        // line.
        Logger.error("getHasGetText", text + "     " + text.indexOf("¥"));
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void bind(YYYVipSubsidyInfoBean bean) {

        // The remaining subsidy on the left and the gained amount on the right use the 20dp size.
        // The total in the middle uses the larger 26dp size.
        SpannableString spannableString = buildPriceSpan("¥"+FormatUtils.formatTwoDecimals(bean.getSurplusSubsidy()), (int) context.getResources().getDimension(R.dimen.dp_20));
        leftText.setText(spannableString);
        SpannableString midSpannableString = buildPriceSpan("¥"+FormatUtils.formatTwoDecimals(bean.getSubsidy()), (int) context.getResources().getDimension(R.dimen.dp_26));
        midText.setText(midSpannableString);
        SpannableString rightSpannableString = buildPriceSpan("¥"+FormatUtils.formatTwoDecimals(bean.getGainSubsidy()), (int) context.getResources().getDimension(R.dimen.dp_20));
        rightText.setText(rightSpannableString);

        // Percent of the subsidy already gained; for example, gained 30 of 120 gives 25. A total
        // of zero gives NaN when the gain is also zero, which is reset to 0 below. A positive gain
        // over zero gives infinity, which is capped at 100.
        float progress =(float) (Double.valueOf(bean.getGainSubsidy()) / Double.valueOf(bean.getSubsidy()) * 100);
        if (Float.isNaN(progress)) {
            progress = 0;
        }
        progress = Math.min(progress, 100);
        if(progress == 100.0f) {
            progressView.setValue(progress);
        }
        // Exactly 0 stays 0. Any other value below 1 is raised to 1, so 0.4 draws as 1 and a tiny
        // gain still shows.
        if(progress == 0) {
            progressView.setValue(progress);
        } else {
            progressView.setValue(Math.max(progress, 1.0f));
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the right sub-area is registered with this listener.
        switch (v.getId()) {
            case R.id.llRightSub: {
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                // Opens the web view activity with a fixed page address passed under the "webUrl"
                // extra.
                intent.putExtra("webUrl", "https://m.memberapp.example/app/subsidy-rebate");
                context.startActivity(intent);
                // The event is sent only when the tracker's debug flag is false.
                if (!BuriedTracker.isDebug) {
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ACo-creatorInvitesAFriend");
                }
            }
            break;
        }
    }
}
