/*
 * Shows a membership-rights card with an account pager inside a list item view. The constructor
 * finds the card's views, hides the rights panel and registers itself as the renew button's click
 * listener. bindStatus sets the expiry texts, bonus image and button label from a numeric status.
 * bindAccounts fills the pager. onClick reads the status saved by bindStatus to pick a target
 * screen, so before any bindStatus call healthStatus is 0 and a click opens the renew screen.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.common.Navigator;
import com.jy.hotwheel.R;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.adapter.YAccountPageAdapter;
import com.jy.hotwheel.mainhealth.model.YYAccountBean;
import com.jy.hotwheel.mainhealth.model.YYConsumeAccount;
import com.jy.hotwheel.mainhealth.model.YYYHealthAccountBean;

import java.util.ArrayList;
import java.util.List;

public class RightsCardHolder implements View.OnClickListener {
    private ViewPager accountPager;
    public YAccountPageAdapter accountPageAdapter;
    private TextView expireShowView, expireTipView;
    private ImageView give7Image;
    private FrameLayout rightsLayout;
    private TextView renewButton;
    private Context context;
    public int healthStatus;

    public RightsCardHolder(Context context, @NonNull View itemView) {
        this.context = context;
        accountPager = itemView.findViewById(R.id.viewPageAccount);
        expireShowView = itemView.findViewById(R.id.tvRightsExpireShow);
        give7Image = itemView.findViewById(R.id.ivGive7);
        rightsLayout = itemView.findViewById(R.id.flRights);
        expireTipView = itemView.findViewById(R.id.tvRightsExpireTip);
        renewButton = itemView.findViewById(R.id.tvXuFeiBtn);
        // The panel stays hidden until bindStatus makes it visible.
        rightsLayout.setVisibility(View.GONE);
        renewButton.setOnClickListener(this);
    }

    // Status 0 hides the rights card; 1 is about to expire, 2 expired, 3 expired without renewal option
    public void bindStatus(int status, String time) {

        healthStatus = status;
        rightsLayout.setVisibility(View.VISIBLE);
        // A logged-out user never sees the panel, but statuses 1 to 3 still update its texts and
        // image while it is hidden.
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            rightsLayout.setVisibility(View.GONE);
        }
        // The label is reset on every bind because case 3 replaces it, so a holder rebound from 3
        // to 2 shows the renew label again.
        renewButton.setText("立即续费");
        // A status outside 0 to 3 matches no case and keeps the texts from the previous bind.
        switch (healthStatus) {
            case 3:
                expireShowView.setText("会员权益已到期");
                expireTipView.setText("新订单不再获得健康金");
                give7Image.setVisibility(View.GONE);
                renewButton.setText("开通VIP");
                break;
            case 2:
                expireShowView.setText("会员权益已到期");
                expireTipView.setText("续费可继续尊享健康金权益");
                give7Image.setVisibility(View.VISIBLE);
                break;
            case 1:
                expireShowView.setText("会员权益将于" + time + "到期");
                expireTipView.setText("续费可继续尊享健康金权益");
                give7Image.setVisibility(View.GONE);
                break;
            case 0:
                rightsLayout.setVisibility(View.GONE);
                break;
        }
    }


    public void bindAccounts(YYYHealthAccountBean yAccountBean, YYConsumeAccount consumeAccount) {
        List<YYAccountBean> yAccountBeanList = new ArrayList<>();
        yAccountBeanList.add(new YYAccountBean(yAccountBean));
        // Each call builds a new adapter from a one-item list and replaces the previous adapter.
        accountPageAdapter = new YAccountPageAdapter(yAccountBeanList);
        accountPager.setOffscreenPageLimit(2);
        accountPager.setAdapter(accountPageAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvXuFeiBtn) {
            // Status 3 opens the VIP screen and any other status opens the renew screen.
            if (healthStatus == 3) {
                Navigator.getInstance().openMainVip(context);
            } else {
                Navigator.getInstance().openRenew(context);
            }
        }
    }
}
