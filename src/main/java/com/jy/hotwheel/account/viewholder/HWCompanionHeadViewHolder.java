/*
 * Draws the header of the companion list: a TabLayout with two tabs for direct and indirect
 * companions, plus a total count. The constructor builds each tab with its own TextView so the
 * tab's text size can change on selection, and keeps the tabs in a list. bindData later writes the
 * counts into those same TextViews. Selecting a tab enlarges its text and passes its index, 0 or
 * 1, to the OnSelectedListenner.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.CompanionModel;

import java.util.ArrayList;
import java.util.List;

public class HWCompanionHeadViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private OnSelectedListenner selectedListener;
    private CompanionModel companionModel;
    /**
     * This order fixes the tab positions: index 0 is the first title and index 1 the second.
     * bindData and onSelected both rely on this.
     */
    public String[] tabTitles = new String[]{"直接伙伴", "间接伙伴"};
    private List<TabLayout.Tab> tabs;
    private TabLayout tabLayout;
    private ImageView backgroundImage;
    private TextView inviteCodeText;

    public HWCompanionHeadViewHolder(Context context, @NonNull View itemView, final OnSelectedListenner selectedListener) {
        super(itemView);
        this.context = context;
        this.selectedListener = selectedListener;
        backgroundImage = itemView.findViewById(R.id.iv_companion_top_bg);
        inviteCodeText = itemView.findViewById(R.id.tv_account_invitecode);
        tabLayout = itemView.findViewById(R.id.tl_companionlist_top);
        tabs = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // If a tab cannot be created, the constructor returns at once and skips the rest,
            // including registering the selection listener.
            if (tab == null) {
                return;
            }
            TextView textView = new TextView(context);
            textView.setText(tabTitles[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.grey_333333));
            // getDimension returns pixels, so the size unit is set to px to match.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tab.setCustomView(textView);
            tabs.add(tab);
            tabLayout.addTab(tab);
        }
        // This is registered only after both tabs exist, so it sees only later selection changes.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                // A selected tab's text grows from the sp_13 size to the sp_15 size, and
                // onTabUnselected sets it back to sp_13.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext(HWCompanionHeadViewHolder.this).getResources().getDimension(R.dimen.sp_15));
                if (selectedListener != null) {
                    selectedListener.onSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext(HWCompanionHeadViewHolder.this).getResources().getDimension(R.dimen.sp_13));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Static accessor that lets the anonymous tab listener reach this holder's context.
     */
    public static Context getContext(HWCompanionHeadViewHolder holder) {
        return holder.context;
    }

    public interface OnSelectedListenner {
        void onSelected(int position);
    }

    public void bindData(CompanionModel companionModel) {
        TextView dTitle = (TextView) tabs.get(0).getCustomView();
        // A direct count of 12 gives the title "直接伙伴(12)". The tabTitles prefix is reused so the
        // base wording stays in one place.
        dTitle.setText(tabTitles[0] + "(" + companionModel.getDirectCompanion() + ")");
        TextView sTitle = (TextView) tabs.get(1).getCustomView();
        sTitle.setText(tabTitles[1] + "(" + companionModel.getIndirectCompanion() + ")");
        // This view is given the total companion count, converted to text through concatenation.
        inviteCodeText.setText(companionModel.getTotalCompanion() + "");
    }
}
