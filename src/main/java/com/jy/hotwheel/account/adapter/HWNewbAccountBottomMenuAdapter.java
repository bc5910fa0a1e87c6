/*
 * Builds the bottom menu on the account screen, a list of YYYNewAccountBottomModel entries fixed
 * at construction. When isZqgj is true, entries depend on the logged-in user's level and on
 * whether medical info passed its audit. Otherwise the menu always has four entries. Holders
 * receive the whole list, the medical id and the click callback, and pick their own entry by
 * position.
 */
package com.jy.hotwheel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.callback.AccountItemClickListener;
import com.jy.hotwheel.account.model.YMedicalDirectoryVoBean;
import com.jy.hotwheel.account.viewholder.HWNewbAccountBottomMenuHolder;
import com.jy.hotwheel.account.viewmodel.YYYNewAccountBottomModel;
import com.jy.hotwheel.login.manager.HWLoginManager;

import java.util.ArrayList;
import java.util.List;

public class HWNewbAccountBottomMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<YYYNewAccountBottomModel> menuItems = new ArrayList<>();
    private AccountItemClickListener itemClickListener;
    /**
     * Stays 0 unless medical info is present and its audit succeeded.
     */
    private int medicalId = 0;

    /**
     * The isZqgj branch yields 4 to 7 entries: one optional entry for user level 3 or above, four
     * fixed entries, and two more when the medical audit succeeded. The other branch always yields
     * 4.
     */
    public HWNewbAccountBottomMenuAdapter(boolean isZqgj, YMedicalDirectoryVoBean medicalInfo, AccountItemClickListener clickCallback) {
        menuItems.clear();
        itemClickListener = clickCallback;
        if (isZqgj) {
            // The user level is read once, so later level changes do not alter this adapter's
            // menu. This entry alone uses the three-argument model constructor with true.
            if (HWLoginManager.getInstance().getUserDetail().getUserLevel() >= 3) {
                menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_shopping, "店铺管理", true));
            }
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_send_gb, "赠送金豆"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_invite, "邀请好友"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_agent, "团队数据"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_friend, "我的好友"));
            if (medicalInfo != null && medicalInfo.isMedicalAuditSuccess()) {
                // Captured here so each holder can use the id when the two medical entries are
                // tapped.
                medicalId = medicalInfo.getId();
                menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_edit, "中医编辑资料"));
                menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_card, "分享中医名片"));
            }
        } else {
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_serve_ic, "专属客服"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_helpcenter_ic, "帮助中心"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_protocol, "协议资质"));
            menuItems.add(new YYYNewAccountBottomModel(R.mipmap.newb_account_setting_ic, "设置"));
        }

    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the position is passed. The holder already has the full menu list from its
        // constructor and looks up its own entry.
        HWNewbAccountBottomMenuHolder customizeViewHolder = (HWNewbAccountBottomMenuHolder) holder;
        customizeViewHolder.bindData(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newb_account_bottom_menu_item, parent, false);
        // Every holder shares the same list, medicalId and listener. The menu is never rebuilt
        // after construction.
        return new HWNewbAccountBottomMenuHolder(parent.getContext(), itemView, menuItems, medicalId, itemClickListener);
    }
}
