/*
 * Fills a detail page's price block with the final price, sales count, struck-through original
 * price, a VIP promotion line and a star rating. getView must run before fillData, since it looks
 * up every widget fillData writes. fillData reads the login manager's VIP flag. VIP users have the
 * promotion hidden, and other users get a line built from the subsidy and share-earn amounts,
 * which also decides which of two spacers sits above the stars. The star row is rebuilt from the
 * item's tag on every call.
 */
package app.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.interfaces.YYDetailListener;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.buy.model.YYShareEarn;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Utils.LogUtil;

import app.common.NumberParser;
import app.util.FormatUtils;

/**
 * role: 商品详情：会员价相关UI
 */
public class VipPriceView extends IncludeViewInterface<PriceDataBean> {
    private TextView shengPriceText = null;             //省下下单价
    private TextView countText = null;                  //xx人出行
    private TextView dealPriceText = null;              //到手价
    private TextView originalPriceText = null;          //原价
    private TextView starCountText = null;              //星星数量文本
    private LinearLayout starLayout = null;             //星星评级V
    private FrameLayout vipOpenLayout = null;           //开通会员按钮V
    private ImageView vipHighIcon = null;               //vip高于普通标签
    private View starTopSpaceHigh = null;               //星星View顶部一大的一个间距
    private View starTopSpace = null;                   //星星View顶部的无背景间距
    private YYDetailListener listener;
    private View bottomDivider = null;


    public VipPriceView(Activity mContext) {
        super(mContext);
    }

    @Override
    public void fillData(PriceDataBean item) {
        LogUtil.d("devuser", "fillData==" + new Gson().toJson(item));
        boolean isVip = HWLoginManager.getInstance().isVip();
        dealPriceText.setText(FormatUtils.buildPriceSpanSp26(context, item.getDaoShouJia()));
        countText.setText(item.getSaleNum() + "人出行");
        // The original price is shown as received, without the two-decimal formatting used for the
        // other amounts.
        originalPriceText.setText("￥" + item.getYuanJia());
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on in
        // the next line.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);      //商品原价的横线添加在UI上
        originalPriceText.getPaint().setAntiAlias(true);

        //开通会员
        if (isVip) {
            // For a VIP, the promotion and both star spacers are hidden and the divider color
            // changes; the VIP-higher icon is not touched here.
            vipOpenLayout.setVisibility(View.GONE);
            starTopSpace.setVisibility(View.GONE);
            starTopSpaceHigh.setVisibility(View.GONE);
            bottomDivider.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            vipOpenLayout.setVisibility(View.VISIBLE);
            bottomDivider.setBackgroundColor(Color.parseColor("#FFFFFF"));
            boolean isVipHigh = false;              //vip高于普通
            // E.g. subsidy 20, return money 5 and NB 0 give the subsidy text, a line break, the
            // "还可得" prefix and the money part, and set isVipHigh.
            StringBuffer buffer = new StringBuffer();
            buffer.append("VIP");
            buffer.append("下单");
            double subsidyAmtD = NumberParser.parseOrZero(item.getSubsidyAmt());
            if (subsidyAmtD > 0) {
                buffer.append("享优惠");
                // The double is turned back into a string such as "20.0" before it is formatted.
                buffer.append(" ¥ " + FormatUtils.formatTwoDecimals(subsidyAmtD + ""));
            }
            double returnMoneyD = 0d;
            double returnNbD = 0d;
            YYShareEarn shareEarn = item.getShareEarn();
            if (shareEarn != null) {
                returnMoneyD = NumberParser.parseOrZero(shareEarn.getBelviVanEarnAmt());
                returnNbD = NumberParser.parseOrZero(shareEarn.getBelviVanNbCount());
                if (returnNbD > 0 || returnMoneyD > 0) {
                    // A line break is added only when both a subsidy and some return are present,
                    // and only that two-line case sets isVipHigh.
                    if (subsidyAmtD > 0) {
                        buffer.append("\n");
                        isVipHigh = true;
                    }
                    buffer.append("还可得");
                }
                if (returnMoneyD > 0) {
                    buffer.append("补贴 ¥ " + FormatUtils.formatTwoDecimals(returnMoneyD + ""));
                }
                if (returnNbD > 0) {
                    if (returnMoneyD > 0) {
                        buffer.append(" +");
                    }
                    buffer.append(" NB " + FormatUtils.formatPreciseFloor(returnNbD + ""));
                }
            }
            shengPriceText.setText(buffer);
            // The two-line text uses the taller spacer and shows the VIP-higher icon, while the
            // single-line text uses the plain spacer.
            if (isVipHigh) {
                vipHighIcon.setVisibility(View.VISIBLE);
                starTopSpaceHigh.setVisibility(View.VISIBLE);
                starTopSpace.setVisibility(View.GONE);
            } else {
                vipHighIcon.setVisibility(View.GONE);
                starTopSpace.setVisibility(View.VISIBLE);
                starTopSpaceHigh.setVisibility(View.GONE);
            }
        }

        //配置星星
        starLayout.removeAllViews();
        int starCount = 0;
        if (null != item.getTag()) {
            // A null tag means no stars; otherwise the tag is cast to an int count.
            starCount = (int) item.getTag();        //星星数量
        }
        for (int i = 0; i < starCount; i++) {
            View starView = new View(context);
            starView.setBackgroundResource(R.mipmap.y_xingxing);
            // Each star is a bare View with the star image as its background, sized square by the
            // dp_9 dimension.
            starLayout.addView(starView, (int) context.getResources().getDimension(R.dimen.dp_9), (int) context.getResources().getDimension(R.dimen.dp_9));
        }
        // A rating of 4 shows "4.0", while zero shows "0".
        if (starCount > 0) {
            starCountText.setText(starCount + ".0");
        } else {
            starCountText.setText(starCount + "");
        }

    }

    @Override
    public void getView(PriceDataBean item, View contentView) {
        vipOpenLayout = contentView.findViewById(R.id.flOpenVip);
        shengPriceText = contentView.findViewById(R.id.tvShengPrice);
        countText = contentView.findViewById(R.id.tvCount);
        dealPriceText = contentView.findViewById(R.id.tvDaoshouJia);
        originalPriceText = contentView.findViewById(R.id.tvYuanJia);
        starCountText = contentView.findViewById(R.id.tvXingXing);
        starLayout = contentView.findViewById(R.id.llXingXing);
        vipHighIcon = contentView.findViewById(R.id.ivVipHigh);
        starTopSpace = contentView.findViewById(R.id.viewXingXingTopSpace);
        starTopSpaceHigh = contentView.findViewById(R.id.viewXingXingTopSpaceHigh);
        bottomDivider = contentView.findViewById(R.id.viewBottomFenGe);

    }

    public void setListener(YYDetailListener listener) {
        this.listener = listener;
    }

}
