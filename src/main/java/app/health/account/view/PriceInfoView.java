/*
 * Renders a product's price block in one of two forms chosen by member status. getView looks up
 * both sets of views and makes the open-member area clickable. fillData then shows the member
 * layout (hand price plus a struck-through original) for a logged-in member, or the open-member
 * layout (savings, original price, member price) for anyone else. Views are looked up only in
 * getView, so it must run before fillData.
 */
package app.health.account.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.Navigator;
import app.util.FormatUtils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.login.manager.HWLoginManager;

/**
 * 通用价格展示页面
 */
public class PriceInfoView extends IncludeViewInterface<PriceDataBean> {

    private TextView daoShouPrice; // 到手价
    private TextView yuanJiaPrice; // 原价 ￥120

    private TextView huiYuanShengPrice; // 会员节省金额
    private TextView oldPrice; // 普通
    private TextView oldPrice2; // 原价
    private TextView vipPrice; // 开通会员展示

    /**
     * Toggled as a pair with openVipLayout: after fillData exactly one of the two is visible.
     */
    public FrameLayout vipPriceLayout;
    public FrameLayout openVipLayout;
    public FrameLayout openVipClickLayout;

    private Context context;

    public PriceInfoView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void fillData(PriceDataBean priceDataBean) {
        // 判断是否登录
        boolean isLogin = HWLoginManager.getInstance().isLoggedIn();
        // 判断是否是vip
        boolean isVip = isLogin && HWLoginManager.getInstance().getUserDetail().isVip();
        // The login check short-circuits, so getUserDetail is only called when a user is logged
        // in.
        if (isVip) {
            vipPriceLayout.setVisibility(View.VISIBLE);
            openVipLayout.setVisibility(View.GONE);

            // 到手价
            daoShouPrice.setText(FormatUtils.buildPriceSpanSp26(context, priceDataBean.getDaoShouJia()));
            // 原价
            yuanJiaPrice.setText("￥" + priceDataBean.getYuanJia());
            // 中间线
            yuanJiaPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 抗锯齿
            yuanJiaPrice.getPaint().setAntiAlias(true);
        } else {
            vipPriceLayout.setVisibility(View.GONE);
            openVipLayout.setVisibility(View.VISIBLE);

            // Savings a member would get, shown to non-members.
            huiYuanShengPrice.setText("¥" + priceDataBean.getTotalSheng());
            oldPrice.setText("¥" + priceDataBean.getYuanJia());
            // Same flag reset as in the member branch, so anti-aliasing is set again afterwards.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.getPaint().setAntiAlias(true);
            // The original price appears twice here: struck through in oldPrice and plain in
            // oldPrice2.
            oldPrice2.setText("¥" + priceDataBean.getYuanJia());
            // The member price uses the Sp22 span helper, not the Sp26 one used for the member's
            // hand price.
            vipPrice.setText(FormatUtils.buildPriceSpanSp22(context, priceDataBean.getDaoShouJia()));

        }
    }

    @Override
    public void getView(PriceDataBean data, View parent) {
        vipPriceLayout = parent.findViewById(R.id.flVipPriceShow);
        openVipLayout = parent.findViewById(R.id.flOpenVip);
        openVipClickLayout = parent.findViewById(R.id.flOpenVipClick);

        daoShouPrice = parent.findViewById(R.id.tvDaoshouJia);
        yuanJiaPrice = parent.findViewById(R.id.tvYuanJia);

        vipPrice = parent.findViewById(R.id.tvVipPrice);
        oldPrice = parent.findViewById(R.id.tvPriceOld);
        oldPrice2 = parent.findViewById(R.id.tvPriceOld2);
        huiYuanShengPrice = parent.findViewById(R.id.tvHuiYuanSheng);

        // The open-member area leads to the VIP tab, through login when logged out.
        openVipClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openMainVipOrLogin(context);
            }
        });

    }
}
