/*
 * Shows the user's invite rewards and routes three tap targets. The constructor registers this
 * object as the click listener on the invite link, the share row and the invited row, and onClick
 * tells them apart by view id. bind formats the commission, the earned amount and the bean count
 * into the text views.
 */
package app.main.vip.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.dialog.HWWebViewDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.model.YYYVipInvitedBean;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.common.Navigator;
import app.util.FormatUtils;

public class InvitedView implements View.OnClickListener {

    private Context context;
    private TextView tipView, priceGotView, invitedCountView, inviteClickView, invitedPriceView,
            invitedBeansView;
    private LinearLayout invitedLayout, shareInvitedLayout;

    public InvitedView(Context context, @NonNull View itemView) {
        this.context = context;
        tipView = itemView.findViewById(R.id.tvBecomeVipTip);
        priceGotView = itemView.findViewById(R.id.tvPriceGot);
        invitedCountView = itemView.findViewById(R.id.tvInvitedNum);
        invitedPriceView = itemView.findViewById(R.id.tvBecomeVipInvitedPrice);
        invitedBeansView = itemView.findViewById(R.id.tvBecomeVipInvitedGB);
        invitedLayout = itemView.findViewById(R.id.llInvited);
        inviteClickView = itemView.findViewById(R.id.tvInvitedClick);
        shareInvitedLayout = itemView.findViewById(R.id.llShareInvited);
        inviteClickView.setOnClickListener(this);
        shareInvitedLayout.setOnClickListener(this);
        invitedLayout.setOnClickListener(this);
    }

    public void bind(YYYVipInvitedBean vipInvitedBean) {
        // A null bean changes nothing, so the views keep whatever they showed before.
        if (vipInvitedBean != null) {
            // The commission fills the placeholder in the invite_content string resource through
            // String.format.
            tipView.setText(String.format(context.getString(R.string.invite_content), vipInvitedBean.getInviteCommission()));
            // A yuan sign is put in front of the amount, and the string is handed to the helper
            // with sp_20 as its size; the next line passes two sizes, sp_26 and sp_14, for the
            // commission.
            priceGotView.setText(FormatUtils.buildPriceSpanDp(context, "¥" + vipInvitedBean.getAmount(), context.getResources().getDimension(R.dimen.sp_20)));
            invitedPriceView.setText(FormatUtils.buildPriceSpanSized(context, "¥" + vipInvitedBean.getInviteCommission(), context.getResources().getDimension(R.dimen.sp_26), context.getResources().getDimension(R.dimen.sp_14)));
            invitedBeansView.setText(vipInvitedBean.getInviteGoldenBeans());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llInvited:
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                // The user level is read from the login manager at tap time and added as a query
                // parameter, so a user detail must be available when this row is tapped.
                intent.putExtra("webUrl", "https://m.app-portal.example/app/partner?level=" + HWLoginManager.getInstance().getUserDetail().getUserLevel());
                context.startActivity(intent);
                break;
            case R.id.tvInvitedClick:
                HWWebViewDialog webViewDialog = new HWWebViewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://m.app-portal.example/app/synopsis?type=2");
                webViewDialog.setArguments(bundle);
                // The cast needs the context given to the constructor to be an HWMainActivity; any
                // other context throws ClassCastException on this tap. The dialog's fragment tag
                // is the same address it loads.
                webViewDialog.show(((HWMainActivity) context).getSupportFragmentManager(), "https://m.app-portal.example/app/synopsis?type=2");
                break;
            case R.id.llShareInvited:
                Navigator.getInstance().openShowWebView(context, "https://m.app-portal.example/app/share");
                break;
        }
    }
}
