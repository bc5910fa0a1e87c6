/*
 * Shows a four-page advertising section: a tab strip above a swipeable pager, where each page is
 * its own child fragment. initView builds the page list, links the TabLayout to the ViewPager and
 * installs the adapter. It then gives each tab a custom TextView with its title and a selected or
 * unselected style. initListener swaps those styles as the selection moves, so it relies on every
 * tab already holding a TextView. titles and fragments are matched by index: tab i shows titles[i]
 * and page i.
 */
package com.jy.hotwheel.advertise.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.adapter.HWAdvertisePagerAdapter;
import com.jy.hotwheel.advertise.viewmodel.HWAdvertiseViewModel;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

import app.util.Logger;

import java.util.ArrayList;

public class HWAdvertiseFragment extends HWBaseFragment<HWAdvertiseViewModel> {
    @BindView(R.id.tl_top)
    public TabLayout topTl;
    @BindView(R.id.vp_content)
    public ViewPager contentVp;

    /**
     * Order must match the fragments added in initView: must-push, share poster, newer course,
     * business college.
     */
    private String[] titles = {"爆品必推","分享海报","新手教程","商学院"};
    /**
     * Filled in initView and handed to the pager adapter, which supplies one page per entry.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void initListener() {
        // Selected tabs get the dark colour at sp_16 and unselected tabs the grey colour at sp_13.
        // This is the same pair of styles initView applies at first.
        topTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                /// 选中
                TextView layout = (TextView) tab.getCustomView();
                // The cast holds only because initView gave every tab a TextView custom view.
                layout.setTextColor(getResources().getColor(R.color.black_333333));
                layout.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_16));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中
                TextView layout = (TextView) tab.getCustomView();
                layout.setTextColor(getResources().getColor(R.color.grey_666666));
                layout.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_13));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 已经选中

            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        fragments.add(new HWMustPushFragment());
        fragments.add(new HWSharePosterFragment());
        fragments.add(new HWNewerCourseFragment());
        fragments.add(new HWBusinessCollegeFragment());
        // The link is made before the adapter is set, and TabLayout rebuilds its tabs when the
        // adapter arrives. The custom views below must therefore be set after setAdapter, or the
        // rebuild would discard them.
        topTl.setupWithViewPager(contentVp);
        HWAdvertisePagerAdapter pagerAdapter = new HWAdvertisePagerAdapter(fragments,getChildFragmentManager());
        contentVp.setAdapter(pagerAdapter);
        Logger.error("onTabFirst", topTl.getTabCount());
        // getTabAt(i) must return a tab for every title, so the adapter has to produce at least
        // titles.length pages.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = topTl.getTabAt(i);
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.grey_666666));
            textView.setText(titles[i]);
            // The first tab is already selected when the tabs are built, before any custom view
            // exists. The selection listener does not restyle it, so it gets the selected style
            // here.
            if (i == 0){
                textView.setTextColor(getResources().getColor(R.color.black_333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_16));
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_13));
            }
            tab.setCustomView(textView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_advertise;
    }
}
