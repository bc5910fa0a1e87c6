/*
 * RecyclerView holder for a horizontal strip of EarnInfo cards backed by HWVipHelpYouMoneyAdapter.
 * bind passes the list and a renew-VIP status to updateMoreState. That method decides whether the
 * llHelpYouMakeMonkey section shows and gives the adapter a copy of the list ending with a "more"
 * marker.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.adapter.HWVipHelpYouMoneyAdapter;
import com.jy.hotwheel.vip.model.EarnInfo;

import java.util.ArrayList;
import java.util.List;

public class HWHelpYouMoneyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private LinearLayout makeMonkeyLayout;
    private RecyclerView recyclerView;

    private HWVipHelpYouMoneyAdapter helpAdapter;


    public HWHelpYouMoneyHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.context = mContext;
        recyclerView = itemView.findViewById(R.id.recyclerHelpYou);
        makeMonkeyLayout = itemView.findViewById(R.id.llHelpYouMakeMonkey);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list, and data reaches it only through bind.
        helpAdapter = new HWVipHelpYouMoneyAdapter(R.layout.newvip_item_help_you_monkey, new ArrayList<>());
        recyclerView.setAdapter(helpAdapter);


    }


    /**
     * Status 0 hides the section. Otherwise a list of three or more entries goes to the adapter
     * with one extra isMore item appended, so 3 entries become 4 items. A null or shorter list
     * hides the section and leaves the adapter's earlier items in place.
     */
    private void updateMoreState(List<EarnInfo> earn, int currentRenewVipStatus) {

        makeMonkeyLayout.setVisibility(View.VISIBLE);
        if (currentRenewVipStatus == 0) {
            makeMonkeyLayout.setVisibility(View.GONE);
        } else {
            // at least three entries: append a "more" item at the end
            if (earn != null && earn.size() >= 3) {
                EarnInfo earnInfo = new EarnInfo();
                earnInfo.setMore(true);
                // The marker goes on a copy, so binding the same list again shows one marker.
                List<EarnInfo> items = new ArrayList<>(earn);
                items.add(earnInfo);
                helpAdapter.setList(items);
            } else {
                makeMonkeyLayout.setVisibility(View.GONE);
            }
        }
    }


    public void bind(List<EarnInfo> earnList, int currentRenewVipStatus) {
        updateMoreState(earnList, currentRenewVipStatus);
    }


    @Override
    public void onClick(View v) {

    }
}
