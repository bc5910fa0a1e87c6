/*
 * RecyclerView holder that shows a vertical list of subsidy products plus a "see more" button.
 * bindProducts hands the list to a fresh HWBillionSubsidyAdapter, and a "see more" click opens
 * HWShowWebViewActivity on a subsidy page.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.vip.adapter.HWBillionSubsidyAdapter;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import java.util.List;

public class HWBillionSubsidyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private RecyclerView subsidyList;
    private FrameLayout seeMoreLayout;

    public HWBillionSubsidyViewHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.context = mContext;
        subsidyList = itemView.findViewById(R.id.rv_billion);
        seeMoreLayout = itemView.findViewById(R.id.fl_see_more);

        this.subsidyList.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list moves with the outer scroll instead of
        // scrolling on its own.
        this.subsidyList.setNestedScrollingEnabled(false);
        seeMoreLayout.setOnClickListener(this);
    }

    /**
     * 填充所有数据
     */
    public void bindProducts(List<NewVipInfo.ProductItem> productItems) {
        // A new adapter is created on every bind and replaces the previous one, so nothing carries
        // over between binds.
        subsidyList.setAdapter(new HWBillionSubsidyAdapter(productItems));
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_see_more:
                Intent active = new Intent(context, HWShowWebViewActivity.class);
                // The page address gets the current user's isVip value as a query parameter, read
                // at click time rather than at bind time.
                active.putExtra("webUrl", "https://m.mall.example/app/subsidy-goods?vip=" + HWLoginManager.getInstance().getUserInfo().isVip());
                context.startActivity(active);
                break;
        }

    }
}
