/*
 * Wraps a share-earnings row: it keeps the container layout and its text view, and each bind
 * method passes the amount and count strings to ShareEarnHelper, which fills the text, or hides
 * the container itself when no data object is given. Only bindShareEarn passes the current VIP
 * status from HWLoginManager, through renderEarn; the other bind methods call bindEarnAmount
 * without it.
 */
package app.sleep;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.common.share.ShareEarnHelper;

/**
 * 可复用的分享赚金组件。
 * 封装文案、可见性及 VIP 逻辑，方便各详情页统一绑定赚金数据。
 */
public class ShareEarnView {
    private LinearLayout container;
    private final TextView tvEarn;

    /**
     * 构造组件并缓存视图引用，便于后续绑定
     */
    public ShareEarnView(Context context, LinearLayout llComShareEarn) {
        this.container = llComShareEarn;
        // The text view is looked up inside the passed layout, so that layout must contain
        // tvComShareEarn or tvEarn ends up null.
        tvEarn = llComShareEarn.findViewById(R.id.tvComShareEarn);
    }

    /**
     * 通过公共 Helper 绑定赚金数据、根据 VIP 状态设置文案
     */
    private void renderEarn(String amountStr, String nbCountStr) {
        // VIP status is read on every call, so binding again after a login change picks up the new
        // value.
        ShareEarnHelper.getInstance().bindBelviVanEarn(amountStr, nbCountStr, container, tvEarn,
                HWLoginManager.getInstance().isVip());
    }

    /** 隐藏整个赚金组件 */
    public void hide() {
        container.setVisibility(View.GONE);
    }

    /** 针对自购详情绑定赚金信息；当 info 为空时默认隐藏 */
    public void bindBelviVan(HWBelviVanGood.ShareEarnBean info) {
        bindBelviVanWithSpace(info, false);
    }

    /** 针对自购详情绑定赚金信息，支持空间占位 */
    public void bindBelviVanWithSpace(HWBelviVanGood.ShareEarnBean info, boolean needSpace) {
        if (info != null) {
            ShareEarnHelper.getInstance().bindEarnAmount(info.getBelviVanEarnAmt(), info.getBelviVanNbCount(), container, tvEarn);
        } else if (needSpace) {
            // INVISIBLE keeps the row's space in the layout so neighbouring views do not shift,
            // whereas GONE removes that space.
            container.setVisibility(View.INVISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定赚金金额，不传入 VIP 状态
     */
    public void bindEarnText(String amount, String nbCount) {
        ShareEarnHelper.getInstance().bindEarnAmount(amount, nbCount, container, tvEarn);
    }

    /**
     * 绑定商品详情赚金对象（按 VIP 状态设置文案），缺省时隐藏
     */
    public void bindShareEarn(HWHomeGood.ShareEarn info) {
        if (info != null) {
            renderEarn(info.getBelviVanEarnAmt(), info.getBelviVanNbCount());
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定商品赚金对象，不传入 VIP 状态，缺省时隐藏
     */
    public void bindShareEarnNoPrompt(HWHomeGood.ShareEarn info) {
        if (info != null) {
            ShareEarnHelper.getInstance().bindEarnAmount(info.getBelviVanEarnAmt(), info.getBelviVanNbCount(), container, tvEarn);
        } else {
            container.setVisibility(View.GONE);
        }
    }

}
