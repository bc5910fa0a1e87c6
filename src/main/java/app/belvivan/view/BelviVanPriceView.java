/*
 * Binds the price block of a product detail screen for one SKU. It switches between a group-buy
 * layout, a layout shown when lorleVelAmount is positive (marked as the gold-bean price), and a
 * member-price layout, and it drives a group countdown. getView must run before any update method
 * because it looks up every child view. The group subsidy saved by updateGroupPrice or
 * setGroupSubsidy is later added into the savings line that updateNormalPrice builds, so the group
 * state should be set first. The countdown timer is static, so all instances share it and starting
 * one cancels any other.
 */
package app.belvivan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.interfaces.YYYCutDownFinishListener;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail.ProductSkuVosBean;
import com.jy.okhttp.Utils.LogUtil;

import app.common.NumberParser;
import app.userlevel.UserLevelText;
import app.util.CountDownFormatter;
import app.util.FormatUtils;

public class BelviVanPriceView extends IncludeViewInterface<HWBelviVanDetail.ProductSkuVosBean> {
    /**
     * The Activity from the constructor; the span helpers use it to resolve sp dimensions.
     */
    private Context context2;
    public TextView vipFinalPrice;
    public TextView vipOriginPrice;
    public TextView vipSellCount;
    public TextView addPrice;
    public TextView beanPrice;
    public TextView normalFinalPrice;
    public TextView normalOriginPrice;
    public TextView groupSellCount;
    public TextView shengPrice;
    public TextView openVipHint;
    public FrameLayout groupLayout;
    public FrameLayout lorleVelLayout;
    public RelativeLayout vipPriceLayout;
    public FrameLayout openVipLayout;
    public TextView groupFinalPrice;
    public TextView groupOriginPrice;
    public TextView groupSellCountText;
    public HWMediumTextView countDownDays;
    public TextView countDownDaysTitle;
    public HWMediumTextView countDownHours;
    public HWMediumTextView countDownMinutes;
    public HWMediumTextView countDownSeconds;
    public HWMediumTextView vipSubsidyGroup;
    public HWMediumTextView surplusStock;
    /**
     * Static, so a second BelviVanPriceView starting a countdown cancels the first view's timer.
     */
    private static HWCountDownTimer countDownTimer;

    /**
     * Holds 0.0 whenever the SKU is not in a group; updateNormalPrice reads it.
     */
    private double groupSubsidy = 0.0; //拼团金额

    public BelviVanPriceView(Activity context) {
        super(context);
        context2 = context;
    }

    /**
     * Caches every child view and puts a strike-through on the three original-price views; the
     * update methods dereference these fields without null checks.
     */
    @Override
    public void getView(ProductSkuVosBean data, View rootView) {
        vipPriceLayout = rootView.findViewById(R.id.rlVipPriceShow);
        openVipLayout = rootView.findViewById(R.id.flOpenVip);
        vipFinalPrice = rootView.findViewById(R.id.tvVipModelFinalPrice);
        vipOriginPrice = rootView.findViewById(R.id.tvVipModelOriginPrice);
        vipSellCount = rootView.findViewById(R.id.tvVipModelSellCount);
        normalFinalPrice = rootView.findViewById(R.id.tvNormalModelFinalPriceGb);
        beanPrice = rootView.findViewById(R.id.tvProductPriceBean);
        addPrice = rootView.findViewById(R.id.tvProductPriceAdd);
        normalOriginPrice = rootView.findViewById(R.id.tvNormalModelOriginPriceGb);
        // OR-ing in the flag keeps whatever paint flags the view already had.
        normalOriginPrice.setPaintFlags(normalOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vipOriginPrice.setPaintFlags(vipOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        groupSellCount = rootView.findViewById(R.id.tvSellCountGb);
        shengPrice = rootView.findViewById(R.id.tvShengPrice);
        groupLayout = rootView.findViewById(R.id.flGroupUI);
        groupFinalPrice = rootView.findViewById(R.id.tvPriceFinalGroup);
        groupOriginPrice = rootView.findViewById(R.id.tvOriginPriceGroup);
        groupOriginPrice.setPaintFlags(groupOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        groupSellCountText = rootView.findViewById(R.id.tvSellCountGroup);
        vipSubsidyGroup = rootView.findViewById(R.id.tvVipSubsidyGroup);
        countDownDays = rootView.findViewById(R.id.tvGroupTimeD);
        countDownDaysTitle = rootView.findViewById(R.id.tvGroupTimeDTitle);
        countDownHours = rootView.findViewById(R.id.tvGroupTimeH);
        countDownMinutes = rootView.findViewById(R.id.tvGroupTimeM);
        countDownSeconds = rootView.findViewById(R.id.tvGroupTimeS);
        openVipHint = rootView.findViewById(R.id.tvOpenVipQKT);
        surplusStock = rootView.findViewById(R.id.tvSurplusStock);
        lorleVelLayout = rootView.findViewById(R.id.flGBPrice);
    }

    /**
     * Left empty; data reaches the views through the update methods instead.
     */
    @Override
    public void fillData(ProductSkuVosBean data) {
    }

    public void updateGroupPrice(ProductSkuVosBean productSku, String subsidyAmt, boolean isInGroup,boolean isVip) {
        // In group mode the member price layout is hidden. Outside it, only the group layout is
        // hidden, and the member layout keeps whatever visibility it had before.
        if (isInGroup) {
            vipPriceLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.VISIBLE);
            groupSellCountText.setText("活动已抢" +  productSku.getSale() + "件");
            groupFinalPrice.setText(formatPriceLarge(FormatUtils.formatTwoDecimals("" + productSku.getFinalPrice())));
            groupOriginPrice.setText("¥ " + productSku.getOriginPrice());
            vipSubsidyGroup.setText(formatPriceNormal(FormatUtils.formatTwoDecimals("" + subsidyAmt)));
            // Stored as a number so updateNormalPrice can add it into the discount later.
            groupSubsidy = NumberParser.parseOrZero(subsidyAmt);
        } else {
            groupSubsidy = 0.0;
            groupLayout.setVisibility(View.GONE);
        }
    }

    public void startCountDown(long delay, YYYCutDownFinishListener finishListener) {
        // Cancelling first stops ticks from an older timer from writing into the same countdown
        // views.
        cancelCountDown();
        // delay is the total time in milliseconds, with one tick per 1000 ms; each tick hands the
        // remaining time to CountDownFormatter.
        countDownTimer = new HWCountDownTimer(delay, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                LogUtil.d("tester", "t==" + millisUntilFinished);
                CountDownFormatter.updateCountDown(countDownDaysTitle, countDownDays, countDownHours, countDownMinutes, countDownSeconds, millisUntilFinished);
            }

            @Override
            public void onFinish2() {
                //倒计时结束
                if (finishListener != null) {
                    finishListener.onCutDownFinished();
                }
            }
        }.start();
    }

    public void cancelCountDown() {
        // Safe to call repeatedly; clearing the field lets startCountDown tell whether a timer is
        // still live.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void updateNormalPrice(ProductSkuVosBean productSku, String sale,boolean isVip) {
        // Starts by hiding the group layout, so calling this after updateGroupPrice replaces the
        // group view.
        groupLayout.setVisibility(View.GONE);
        // A positive lorleVelAmount selects the first layout; zero, negative or unparseable
        // amounts fall to the member layout.
        if (FormatUtils.parseDoubleSafe(productSku.getLorleVelAmount()) > 0) { //金豆价
            lorleVelLayout.setVisibility(View.VISIBLE);
            vipPriceLayout.setVisibility(View.GONE);
            //金豆样式
            beanPrice.setText(formatPriceGroup(FormatUtils.formatTwoDecimals("" + productSku.getLorleVelAmount())));
            normalOriginPrice.setText(" ¥" + FormatUtils.formatTwoDecimals("" + productSku.getOriginPrice()));
            // The sale value is printed followed by "万+", so passing "3" displays "兑换热度  3万+".
            groupSellCount.setText("兑换热度  " + sale+"万+");
            surplusStock.setText(productSku.getSurplusStock());
            // Within this layout, a positive member price also shows normalFinalPrice and the
            // addPrice view; otherwise both are hidden.
            if (FormatUtils.parseDoubleSafe(productSku.getVipFinalPrice()) > 0) { //会员价
                normalFinalPrice.setVisibility(View.VISIBLE);
                normalFinalPrice.setText(formatPriceLarge(FormatUtils.formatTwoDecimals("" + productSku.getVipFinalPrice())));
                addPrice.setVisibility(View.VISIBLE);
            } else {
                normalFinalPrice.setVisibility(View.GONE);
                addPrice.setVisibility(View.GONE);
            }
        } else {
            //vip样式
            lorleVelLayout.setVisibility(View.GONE);
            vipPriceLayout.setVisibility(View.VISIBLE);
        }
        // These three member-price fields are filled in both branches, even when their layout is
        // hidden.
        vipFinalPrice.setText(formatPriceLarge(FormatUtils.formatTwoDecimals("" + productSku.getFinalPrice())));
        vipOriginPrice.setText("¥" + FormatUtils.formatTwoDecimals("" + productSku.getOriginPrice()));
        vipSellCount.setText("已售" +  productSku.getSale() + "件");
        StringBuffer sb = new StringBuffer();
        // The isVip argument decides between the user's own level title (which requires a loaded
        // user detail) and the level-0 title plus the open-VIP hint.
        if(isVip) {
            openVipHint.setVisibility(View.GONE);
            String levelName = UserLevelText.getInstance().getLevelTitle(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            sb.append(levelName).append("下单");
        }else{
            openVipHint.setVisibility(View.VISIBLE);
            String levelName = UserLevelText.getInstance().getLevelTitle(0);
            sb.append(levelName).append("下单");
        }
        //处理价格优惠
        double subsidy = NumberParser.parseOrZero(productSku.getSubsidyAmt());
        double joinGroupSubsidy = this.groupSubsidy;
        //VIP参与拼团去除
        if (joinGroupSubsidy > 0 && !HWLoginManager.getInstance().isVip()) {
            subsidy = subsidy + joinGroupSubsidy;
        }
        // A discount of zero omits the "享优惠" part entirely.
        if (subsidy > 0) {
            sb.append("享优惠").append(" ¥" + FormatUtils.formatTwoDecimals("" + subsidy));
        }
        //处理补赠和NB
        if (productSku.getShareEarn() != null) {
            double belviVanEarnAmt = NumberParser.parseOrZero(productSku.getShareEarn().getBelviVanEarnAmt());
            double belviVanNbCount = NumberParser.parseOrZero(productSku.getShareEarn().getBelviVanNbCount());
            // The comma appears only when a discount part came before. With no discount, an earn
            // amount of 2 and an NB count of 10, the text is level name + "下单还可得补贴 ¥ " + formatted
            // 2, then " + NB " + the floored 10.
            if (belviVanNbCount > 0 || belviVanEarnAmt > 0) {
                if (subsidy > 0) {
                    sb.append("，");
                }
                sb.append("还可得");
            }
            if (belviVanEarnAmt > 0) {
                sb.append("补贴"+" ¥ " + FormatUtils.formatTwoDecimals("" + belviVanEarnAmt));
            }
            if (belviVanNbCount > 0) {
                if (belviVanEarnAmt > 0) {
                    sb.append(" +");
                }
                sb.append(" NB " + FormatUtils.formatPreciseFloor("" + belviVanNbCount));
            }
        }
        shengPrice.setText(sb);
    }

    public void setGroupSubsidy(String groupSubsidy, boolean isInGroup) {
        if (isInGroup) {
            this.groupSubsidy = NumberParser.parseOrZero(groupSubsidy);
        } else {
            this.groupSubsidy = 0.0;
        }
    }

    /**
     * The currency sign is set at sp_12, and the space and digits after it at sp_16.
     */
    private SpannableString formatPriceSmall(String price) {
        SpannableString ss = new SpannableString("¥ " + price);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_16)), 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Same sizes as formatPriceSmall, but with no space after the sign.
     */
    private SpannableString formatPriceNormal(String price) {
        SpannableString ss = new SpannableString("¥" + price);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_16)), 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The sign and fractional part are set at sp_18 and the integer digits at sp_26. For "12.50"
     * the text is "¥ 12.50" with the dot at index 4, so indices 1 to 3 (" 12") are large and ".50"
     * is small. Index 0 is always the sign, so the test just asks whether a dot exists.
     */
    private SpannableString formatPriceLarge(String price) {
        SpannableString ss = new SpannableString("¥ " + price);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_18)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_26)), 1, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_18)), ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_26)), 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private SpannableString formatPriceGroup(String price) {
        // Same sizing as formatPriceLarge, but with a leading space instead of the currency sign,
        // so the first span sizes only that space.
        SpannableString ss = new SpannableString(" " + price);
        ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_18)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_26)), 1, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_18)), ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan((int) context2.getResources().getDimension(R.dimen.sp_26)), 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
