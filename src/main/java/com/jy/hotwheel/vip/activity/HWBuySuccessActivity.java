/*
 * Shows the confirmation screen after a successful membership purchase and sends the user back to
 * the main screen. handleIntent reads the entry class and an optional gift from the launching
 * intent. initWidgets picks the tip text from that gift, so it depends on handleIntent having run
 * first. Tapping the button marks the stored user as a member, saves it, and opens HWMainActivity
 * on either the shop tab or the membership tab.
 */
package com.jy.hotwheel.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.vip.model.NewVipInfo;

public class HWBuySuccessActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.tv_tip)
    public TextView mTipTv;

    /**
     * Set only when the buy_info extra is a GiftInfoBean; it stays null otherwise, and then the
     * generic tip text is shown.
     */
    public NewVipInfo.GiftInfoBean giftInfo;

    /**
     * entry 表示去过那个特权页
     */
    public static final String KEY_ENTRY = "entry";
    public static final String KEY_BUY_INFO = "buy_info";

    /**
     * The class the purchase flow started from, passed on by HWBuyVipActivity; it is compared
     * against YYYMainShopFragment when choosing the tab to return to.
     */
    public Class entryClass;
    @Override
    public void handleIntent(Intent intent) {
        entryClass = (Class) intent.getSerializableExtra(KEY_ENTRY);
        // HWBuyVipActivity sends its BuyInfo under this key, which carries no gift.
        java.io.Serializable buyInfo = intent.getSerializableExtra(KEY_BUY_INFO);
        giftInfo = buyInfo instanceof NewVipInfo.GiftInfoBean ? (NewVipInfo.GiftInfoBean) buyInfo : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_buy_success);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("支付成功");
        if (giftInfo != null) {
            // Gift ids 3, 2 and 1 each get their own text; any other id leaves the tip as the
            // layout sets it.
            switch (giftInfo.getId()) {
                case 3:
                    mTipTv.setText("您已成功开通成为平台共建人，" + giftInfo.getGiftAmount() + "等值NB已发放至账户");
                    break;

                case 2:
                    mTipTv.setText("您已成功开通成为平台共建人，订单已生成");
                    break;

                case 1:
                    mTipTv.setText("您已成功开通成为平台共建人，" + giftInfo.getGiftAmount() + "元现金补贴已激活");
                    break;

            }
        } else {
            mTipTv.setText("您已成功开通成功");
        }

    }

    @OnClick(R.id.tv_tosee)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tosee) {

            UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
            // The locally stored user detail is switched to member status before navigating away;
            // no server call is made here.
            userDetail.setVip(true);
            HWLoginManager.getInstance().saveUserDetail(userDetail);

            Intent intent = new Intent(this, HWMainActivity.class);
            // The login-success action travels with the intent, and finish() below removes this
            // screen from the back stack.
            intent.setAction(HWLoginManager.actionLoginSuccess);

            // The flag is SHOP_INDEX when the purchase started from YYYMainShopFragment, and
            // VIP_INDEX for any other or missing entry.
            if (entryClass == YYYMainShopFragment.class) {
                intent.putExtra("tag_vip_fragment", HWMainActivity.SHOP_INDEX);
            } else {
                intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
            }

            startActivity(intent);
            finish();
        }
    }
}
