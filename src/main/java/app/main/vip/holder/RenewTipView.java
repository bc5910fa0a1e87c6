/*
 * Drives the renewal reminder. updateRenewTip picks the wording and fills a two-box day counter,
 * and it stores which of two states is shown in renewType. A tap on the buy row later sends that
 * value with its tracking event.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYVipUserInfo;

import app.common.Navigator;
import app.stats.BuriedTracker;

public class RenewTipView implements View.OnClickListener {

    private Context context;
    /**
     * 1 while the due wording is shown and 2 for the not-yet-due wording; it stays 1 until the
     * first update.
     */
    public int renewType = 1;

    private TextView tipOne, tipTwo, tipThree, tenDigit, unitDigit;
    private LinearLayout buyLayout;

    public RenewTipView(Context context, @NonNull View itemView) {
        this.context = context;
        tipOne = itemView.findViewById(R.id.tvRenewTip1);
        tipTwo = itemView.findViewById(R.id.tvRenewTip2);
        tipThree = itemView.findViewById(R.id.tvRenewTip3);
        tenDigit = itemView.findViewById(R.id.tvRenewTip10);
        unitDigit = itemView.findViewById(R.id.tvRenewTip01);
        buyLayout = itemView.findViewById(R.id.llRenewBuy);
        buyLayout.setOnClickListener(this);
    }

    public void updateRenewTip(boolean isDue, int vipToDate) {
        // The due state hides the first tip line and shows renewal-period wording; otherwise the
        // first line comes back with expiry wording.
        if (isDue) {
            tipOne.setVisibility(View.GONE);
            tipTwo.setText("专享续费期");
            tipThree.setText("还剩");
            renewType = 1;
        } else {
            tipOne.setVisibility(View.VISIBLE);
            tipTwo.setText("会员权益");
            tipThree.setText("到期还有");
            renewType = 2;
        }
        // Values of 10 or more are split over two boxes, and the modulo keeps only the last two
        // digits, e.g. 27 shows 2 and 7, and 135 shows 3 and 5. A single digit hides the tens box,
        // e.g. 7 shows only 7.
        if (vipToDate > 9) {
            tenDigit.setText("" + vipToDate / 10 % 10);
            unitDigit.setText("" + vipToDate % 10);
            tenDigit.setVisibility(View.VISIBLE);
        } else {
            unitDigit.setText("" + vipToDate);
            tenDigit.setVisibility(View.GONE);
        }
    }

    public void bindUserInfo(YYYVipUserInfo yyyVipUserInfo) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRenewBuy:
                // Opens the main home screen, then logs the tap with the current renewType as a
                // string.
                Navigator.getInstance().openMainHome(context);
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_ClickOnTheRenewal", "" + renewType);
                break;
        }
    }
}
