/*
 * Builds a list row with a category TabLayout and a two-button source selector. The constructor
 * adds eleven tabs in the order of the chu array, each with a custom TextView. The first is styled
 * as selected (red, sp_14) and the rest as unselected (grey, sp_12), and a tab listener swaps
 * those two styles as the selection moves. A radio group listener makes the checked source's text
 * white and the other red. All setup happens once in the constructor.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;

import app.util.Logger;

public class HWTabLayoutViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TabLayout tabLayout;
    private RadioButton jingdongButton;
    private RadioButton pinduoduoButton;
    private RadioGroup sourceGroup;

    public HWTabLayoutViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // The loop below adds exactly 11 tabs and indexes this array, so its length must stay in
        // step with that bound.
        String[] chu = {"热销榜单", "生鲜","食品", "家居", "美妆", "电器", "个人护理", "图书", "母婴", "数码", "服装"};
        this.context = context;

        tabLayout = itemView.findViewById(R.id.tl_tablayout);
        jingdongButton = itemView.findViewById(R.id.rb_jingdong);
        pinduoduoButton = itemView.findViewById(R.id.rb_pinduoduo);
        sourceGroup = itemView.findViewById(R.id.rg_source);
        // Only the two known button ids change colors; any other checked id leaves both buttons as
        // they are.
        sourceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_jingdong:
                        jingdongButton.setTextColor(context.getResources().getColor(R.color.white_FFFFFFFF));
                        pinduoduoButton.setTextColor(context.getResources().getColor(R.color.red_e60029));
                        break;
                    case R.id.rb_pinduoduo:
                        pinduoduoButton.setTextColor(context.getResources().getColor(R.color.white_FFFFFFFF));
                        jingdongButton.setTextColor(context.getResources().getColor(R.color.red_e60029));
                        break;
                    default:
                        break;
                }
            }
        });

        Logger.error("TabL", "start");
        for (int i = 0; i < 11; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Returning here leaves the constructor, so the remaining tabs and the tab listener
            // below are not set up either.
            if (tab == null) {
                return;
            }

            TextView tabTextView = new TextView(context);
            tabTextView.setText(chu[i]);
            tabTextView.setGravity(Gravity.CENTER);
            Logger.logNumber("TabL", i);
            // TabLayout selects the first tab added, and the listener is only attached after the
            // loop, so tab 0 is given the selected style by hand here.
            if (i == 0) {
                Logger.logNumber("TabLLLLL", i);
                tabTextView.setTextColor(context.getResources().getColor(R.color.red_e60029));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            } else {
                tabTextView.setTextColor(context.getResources().getColor(R.color.grey_999999));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            }
            // The custom view is set before adding the tab because both listener methods cast
            // getCustomView to TextView.
            tab.setCustomView(tabTextView);
            tabLayout.addTab(tab);

        }
        // onTabSelected and onTabUnselected keep exactly one tab red at 14sp, with the others grey
        // at 12sp.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(context.getResources().getColor(R.color.red_e60029));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_14));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(context.getResources().getColor(R.color.grey_999999));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_12));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void refresh() {

    }

}
