/*
 * Binds one entry of the account page's bottom menu from a shared list and handles taps on it.
 * bindData reads the model at the given position, shows its icon and text, and stores the icon
 * resource id as the tag of the clickable layout. onClick reads that tag back and switches on it,
 * so each menu entry is identified by its icon resource. Most entries open a web page or a screen
 * through Navigator, some log a tracking event first, and the shopping entry branches on whether
 * the logged-in user has a shop.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.callback.AccountItemClickListener;
import com.jy.hotwheel.account.viewmodel.YYYNewAccountBottomModel;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.common.Navigator;
import app.stats.BuriedTracker;

import java.util.List;

public class HWNewbAccountBottomMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    /**
     * This list is indexed directly by bindData, so the position passed in must be within its
     * bounds.
     */
    public List<YYYNewAccountBottomModel> listData;
    private LinearLayout menuLayout;
    private ImageView menuIcon;
    private TextView menuText;
    private TextView vipTag;
    private ImageView tagIcon;
    /**
     * Passed in by the constructor and used by the edit and card entries to open that doctor's
     * detail or share screen.
     */
    private int doctorId = 0;
    private AccountItemClickListener itemClickListener;

    public HWNewbAccountBottomMenuHolder(Context context, @NonNull View itemView, List<YYYNewAccountBottomModel> listData, int doctorId, AccountItemClickListener itemClickListener) {
        super(itemView);
        this.context = context;
        this.listData = listData;
        this.doctorId = doctorId;
        menuLayout = itemView.findViewById(R.id.ll_newb_account_bottom_menu);
        menuIcon = itemView.findViewById(R.id.iv_newb_account_bottom_menu);
        menuText = itemView.findViewById(R.id.tv_newb_account_bottom_menu);
        vipTag = itemView.findViewById(R.id.tv_newb_account_bottom_menu_vip);
        tagIcon = itemView.findViewById(R.id.iv_newb_account_bottom_menu_img);
        menuLayout.setOnClickListener(this);
        this.itemClickListener = itemClickListener;
    }

    public void bindData(int position) {
        YYYNewAccountBottomModel model = listData.get(position);
        menuIcon.setImageResource(model.getImageResource());
        menuText.setText(model.getShowText());
        // The vip tag is always hidden with INVISIBLE, so it keeps its space in the layout. The
        // tag icon below uses GONE instead.
        vipTag.setVisibility(View.INVISIBLE);
        // The icon resource doubles as the click identifier
        menuLayout.setTag(model.getImageResource());
        // The tag icon shows only when the model asks for it and the current user's shop id is 0
        // or less. The user detail is read again on every bind.
        if (model.isShowTag() && HWLoginManager.getInstance().getUserDetail().getShopId()  <=  0) {
            tagIcon.setVisibility(View.VISIBLE);
        }else{
            tagIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // This holds the icon resource id stored in bindData, not a list position. bindData must
        // have set the tag before a tap, or the unboxing has no value to read.
        int position = (int) view.getTag();
        // A tag matching none of the cases, meaning an icon not listed here, does nothing.
        switch (position) {
            case R.mipmap.newb_account_agent: {
                Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/health/load");
                break;
            }
            case R.mipmap.newb_account_friend: {
                Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/health/team-analysis");
                break;
            }
            case R.mipmap.newb_account_edit: {
                // The tracking event is logged before navigation, so it is recorded even if the
                // screen fails to open.
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_EditMyInfo", "");
                Navigator.getInstance().openDoctorDetail(context, doctorId);
                break;
            }
            case R.mipmap.newb_account_card:{
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_ShareBusinessCard", "");
                Navigator.getInstance().openDoctorShare(context, doctorId);
                break;
            }
            // This entry starts the web view activity directly, putting the page address in the
            // "webUrl" extra instead of going through Navigator.
            case R.mipmap.newb_account_invite: {
                Intent i = new Intent(context, HWShowWebViewActivity.class);
                i.putExtra("webUrl", "https://m.mall.example/app/share");
                context.startActivity(i);
                break;
            }
            case R.mipmap.newb_account_team: {
                Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/health/bind");
                break;
            }
            case R.mipmap.newb_account_protocol: {
                Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/protocol");
                break;
            }
            case R.mipmap.newb_account_helpcenter_ic: {
                Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/help");
                break;
            }
            case R.mipmap.newb_account_setting_ic: {
                Navigator.getInstance().openSetting(context);
                break;
            }
            case R.mipmap.newb_account_send_gb: {
                Navigator.getInstance().openGb(context);
                break;
            }
            case R.mipmap.newb_account_shopping:{
                BuriedTracker.getInstance().trackContent("ZLHMyPage", "HealthShop", "");
                // A user whose shop id is above 0 goes to the shop management page. Anyone else is
                // handed to the item listener, which receives the icon resource id as its
                // argument.
                if(HWLoginManager.getInstance().getUserDetail().getShopId()  >  0){
                    Navigator.getInstance().openShowWebView(context, "https://m.mall.example/app/shop/manage");
                }else{
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
                break;
            }
            case R.mipmap.newb_account_serve_ic:{
                // Launches a mini program at the given page path under the given program id, with
                // no navigation inside the app.
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service","YOUR_MINI_PROGRAM_ID");
                break;
            }
        }
    }

}
