/*
 * Renders an account card that shows either a health-fund section or a consumption section, chosen
 * by whether the account bean carries a health account. updateAccount reads the login and VIP
 * state from HWLoginManager and calls exactly one of the show methods. Each show method toggles
 * paired layouts and attaches this holder as click listener, and onClick then maps each clicked
 * view id to a Navigator screen. Listeners are attached again on every update, but
 * setOnClickListener replaces the previous listener, so they do not stack. The constructor wires
 * the amount texts, which always open the same pages.
 */
package app.health.account.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.fragment.YYYHealthFragment;
import com.jy.hotwheel.mainhealth.model.YYAccountBean;
import com.jy.hotwheel.mainhealth.model.YYConsumeAccount;
import com.jy.hotwheel.mainhealth.model.YYYHealthAccountBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class HealthAccountHolder implements View.OnClickListener {
    private Context context;
    private FrameLayout healthLoginLayout;
    private FrameLayout healthUnLoginLayout;
    private LinearLayout whatHealthLayout;
    private ImageView tipIcon;
    private TextView monthlyIncrementText;
    private TextView goOpenVipText;
    private FrameLayout vipLayout;
    private FrameLayout noVipLayout;
    private HWMediumTextView myGetText;
    private ImageView goDetailIcon;
    private HWMediumTextView todayGetText;
    private HWMediumTextView totalGetText;
    private TextView goLoginText;
    private FrameLayout consumptionLayout;
    private FrameLayout healthLayout;
    private TextView newVipGiftText;
    private TextView openVipText;
    private LinearLayout consumptionNoVipLayout;
    private LinearLayout whatConsumptionLayout;
    private FrameLayout consumptionVipLayout;
    private TextView consumptionText;
    private TextView nbDaifaText;
    /**
     * Set by updateAccount before showHealthAccount reads it; a null value selects the consumption
     * section.
     */
    private YYYHealthAccountBean healthAccount;
    private TextView nbDaifaText2;
    private TextView consumptionText2;
    private TextView todayGetNoText;
    private ImageView rightIcon;

    public HealthAccountHolder(Context mContext, @NonNull View itemView) {
        context = mContext;
        healthLoginLayout = itemView.findViewById(R.id.flHealthLogin);
        healthUnLoginLayout = itemView.findViewById(R.id.flHealthUnLogin);
        whatHealthLayout = itemView.findViewById(R.id.llClickWhatJiankangjin);
        tipIcon = itemView.findViewById(R.id.ivTip);
        monthlyIncrementText = itemView.findViewById(R.id.tvMonthlyIncrement);
        vipLayout = itemView.findViewById(R.id.flVip);
        noVipLayout = itemView.findViewById(R.id.flNoVip);
        myGetText = itemView.findViewById(R.id.tvMyGet);
        goDetailIcon = itemView.findViewById(R.id.ivGoHealthGetDetail);
        todayGetText = itemView.findViewById(R.id.tvTodayGet);
        todayGetNoText = itemView.findViewById(R.id.tvTodayGetNo);
        totalGetText = itemView.findViewById(R.id.tvTotalGet);
        goLoginText = itemView.findViewById(R.id.tvGoLogin);
        goOpenVipText = itemView.findViewById(R.id.tvGoOpenVip);
        consumptionLayout = itemView.findViewById(R.id.flConsumptionLayout);
        healthLayout = itemView.findViewById(R.id.flHealthLayout);
        newVipGiftText = itemView.findViewById(R.id.tvNewVipLiWu);
        openVipText = itemView.findViewById(R.id.tvOpenVipC);
        consumptionNoVipLayout = itemView.findViewById(R.id.llConsumptionLayoutNoVip);
        whatConsumptionLayout = itemView.findViewById(R.id.llClickWhatConsumptionLayout);
        consumptionVipLayout = itemView.findViewById(R.id.flConsumptionLayoutVip);
        consumptionText = itemView.findViewById(R.id.tvXiaoFeiJin);
        consumptionText2 = itemView.findViewById(R.id.tvXiaoFeiJin2);
        nbDaifaText = itemView.findViewById(R.id.tvNBDaiFa);
        nbDaifaText2 = itemView.findViewById(R.id.tvNBDaiFa2);
        rightIcon = itemView.findViewById(R.id.ivRightIcon);
        // Both nbDaifa texts open the same account web page, and both consumption texts open the
        // same orders page, whichever block is visible.
        nbDaifaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openAccountWebView(context);
            }
        });
        nbDaifaText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openAccountWebView(context);
            }
        });

        consumptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openShowWebView(context, "https://m.healthmall.example/app/health/self/orders");
            }
        });
        consumptionText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openShowWebView(context, "https://m.healthmall.example/app/health/self/orders");
            }
        });
    }

    /**
     * Builds "5%" in which only the percent sign, span 1 to 2, is set to the sp_20 size.
     * getDimension returns pixels and AbsoluteSizeSpan's int constructor takes pixels, so the size
     * includes the device's text scaling.
     */
    public static SpannableString buildDiscountSpan(Context mContext) {
        SpannableString discountSpan = new SpannableString("5%");
        AbsoluteSizeSpan discountSpan1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
        discountSpan.setSpan(discountSpan1, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return discountSpan;
    }

    /**
     * Wraps the formatted amount in two nested big tags, so Html.fromHtml enlarges it twice
     * relative to the surrounding text.
     */
    public static void showNewUserGift(String nbShow, TextView vipliwuTv) {
        String giftText = "免费送您 <big><big>" + FormatUtils.formatTwoDecimals(nbShow) + "</big> </big> 元新人礼！";
        vipliwuTv.setText(Html.fromHtml(giftText));
    }

    /**
     * Shows the non-VIP consumption block with the new-user gift amount and makes the open-VIP
     * text tappable; the amount goes through formatTwoDecimals here and again inside
     * showNewUserGift.
     */
    private void showNoVipConsumption(YYConsumeAccount account) {
        consumptionVipLayout.setVisibility(View.GONE);
        consumptionNoVipLayout.setVisibility(View.VISIBLE);
        showNewUserGift(FormatUtils.formatTwoDecimals(account.getLocalNewUserGift()), newVipGiftText);
        openVipText.setOnClickListener(this);

    }

    /**
     * Shows the VIP consumption block with the available consumption amount and nbWorth, each
     * passed through FormatUtils.formatTwoDecimals.
     */
    private void showVipConsumption(YYConsumeAccount account) {
        consumptionVipLayout.setVisibility(View.VISIBLE);
        consumptionNoVipLayout.setVisibility(View.GONE);
        whatConsumptionLayout.setOnClickListener(this);
        consumptionText.setText(FormatUtils.formatTwoDecimals(account.getAvailableConsumeAmount()));
        nbDaifaText.setText(FormatUtils.formatTwoDecimals(account.getNbWorth()));

    }

    /**
     * Requires healthAccount to be set. VIP users, or accounts whose health status is 3, see the
     * balance, today's profit and the total profit. Everyone else sees the open-VIP prompt with
     * the 5% span.
     */
    private void showHealthAccount(boolean isVip) {
        healthLoginLayout.setVisibility(View.VISIBLE);
        healthUnLoginLayout.setVisibility(View.GONE);
        tipIcon.setOnClickListener(this);
        if (isVip || healthAccount.getHealthStatus() == 3) {
            rightIcon.setVisibility(View.VISIBLE);
            noVipLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.VISIBLE);
            myGetText.setText(FormatUtils.formatTwoDecimals(healthAccount.getHealthyBalance()));
            goDetailIcon.setOnClickListener(this);
            myGetText.setOnClickListener(this);
            // The today value is swapped for its placeholder only when the formatted day profit is
            // exactly the string "0"; any other formatted form shows the value.
            if ("0".equals(FormatUtils.formatTwoDecimals(healthAccount.getDayOfProfit()))) {
                todayGetText.setVisibility(View.GONE);
                todayGetNoText.setVisibility(View.VISIBLE);
            } else {
                todayGetNoText.setVisibility(View.GONE);
                todayGetText.setVisibility(View.VISIBLE);
            }
            totalGetText.setText(FormatUtils.formatTwoDecimals(healthAccount.getHealthyProfit()));
            todayGetText.setText( FormatUtils.formatTwoDecimals(healthAccount.getDayOfProfit()) );
        } else {
            rightIcon.setVisibility(View.GONE);
            noVipLayout.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.GONE);
            goOpenVipText.setOnClickListener(this);
            monthlyIncrementText.setText(buildDiscountSpan(context));
        }
    }

    /**
     * Logged-out health section: shows the login prompt, makes both the login text and the
     * explanation row tappable, and hides the right icon.
     */
    private void showLoginPrompt() {
        healthLoginLayout.setVisibility(View.GONE);
        healthUnLoginLayout.setVisibility(View.VISIBLE);
        goLoginText.setOnClickListener(this);
        whatHealthLayout.setOnClickListener(this);
        rightIcon.setVisibility(View.GONE);
    }

    /**
     * yyAccountBean must be non-null. A health account selects the health section, which is then
     * split by login and by VIP. Without one, the consumption section shows, and it uses the VIP
     * block only when the user is both logged in and VIP, so logged-out users get the non-VIP
     * block.
     */
    public void updateAccount(YYAccountBean yyAccountBean) {
        healthAccount = yyAccountBean.getYyyHealthAccountBean();
        YYConsumeAccount account = yyAccountBean.getYyConsumeAccount();

        if (healthAccount != null) {
            consumptionLayout.setVisibility(View.GONE);
            healthLayout.setVisibility(View.VISIBLE);
            if (HWLoginManager.getInstance().isLogin()) {
                showHealthAccount(HWLoginManager.getInstance().getUserInfo().isVip());
            } else {
                showLoginPrompt();
            }
        } else {
            consumptionLayout.setVisibility(View.VISIBLE);
            healthLayout.setVisibility(View.GONE);
            if (HWLoginManager.getInstance().isLogin() && HWLoginManager.getInstance().getUserInfo().isVip() ) {
                rightIcon.setVisibility(View.VISIBLE);
                showVipConsumption(account);
            } else {
                rightIcon.setVisibility(View.GONE);
                showNoVipConsumption(account);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The detail icon and the balance text share one destination, and so do the tip icon and
        // the explanation row.
        switch (view.getId()) {
            case R.id.ivGoHealthGetDetail:
            case R.id.tvMyGet:
                Navigator.getInstance().openShowWebView(context, "https://m.healthmall.example/app/save-fund");
                break;
            case R.id.ivTip:
            case R.id.llClickWhatJiankangjin:
                Navigator.getInstance().openGetMoneyTip(context);
                break;
            case R.id.llClickWhatConsumptionLayout:
                Navigator.getInstance().openConsumptionTip(context);
                break;
            case R.id.tvGoLogin:
                Navigator.getInstance().openLoginWithEntry(context, YYYHealthFragment.class);
                break;
            case R.id.tvGoOpenVip:
                Navigator.getInstance().openMainVip(context);
                break;
            case R.id.tvOpenVipC:
                // The open-VIP text in the consumption block is also shown to logged-out users, so
                // it sends them to login first.
                if (HWLoginManager.getInstance().isLogin()) {
                    Navigator.getInstance().openMainVip(context);
                } else {
                    Navigator.getInstance().openLoginWithEntry(context, YYYHealthFragment.class);
                }
                break;
        }
    }

}
