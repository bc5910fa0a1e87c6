package com.jy.hotwheel.lorlevel.account;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.lorlevel.account.adapter.YGBSendAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBMyBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.NumberParser;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.ToastUtils;
import lorlevel.ui.LorleVelTabController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 说明：发送礼豆页面
 */
public class YGbSendActivity extends HWBaseLifeCycleActivity{

    @BindView(R.id.tabsGb)
    public TabLayout tabsGb;//tab
    private LorleVelTabController tabHelper;
    @BindView(R.id.viewPagerGb)
    public ViewPager2 viewPagerGb;
    private YGBSendAdapter pagerAdapter;

    @Override
    public void initData() {
        super.initData();
        // The pager gets its adapter only after the bean count arrives. If the request fails,
        // viewPagerGb stays without an adapter.
        loadNum();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();

        tabHelper = new LorleVelTabController(tabsGb);
        List<String> tabs = new ArrayList<>();
        // The tab position is passed straight to setCurrentItem, so the title order must match the
        // pager's page order.
        tabs.add("定向发 赠好友");
        tabs.add("群发 拼手气");
        tabHelper.setTabTitles(tabs);

        tabsGb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerGb.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.ivBack2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivBack2){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_send_activity);
    }

    private void loadNum() {
        String url = ApiUrls.GB_NUM;
        TagParam tag = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();

        JYOkHttp.get(url, params, tag, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int responseCode, String msg, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                YGBMyBean body = ApiResponse.parse(response, YGBMyBean.class).mData;
                setupPager(body.getNum());
            }
        });
    }

    private void setupPager(String num) {
        // The count arrives as a string and is converted before being handed to the adapter.
        pagerAdapter = new YGBSendAdapter(this, NumberParser.parseOrZero(num));
        viewPagerGb.setAdapter(pagerAdapter);
        pagerAdapter.createFragment(0);
        pagerAdapter.createFragment(1);

        viewPagerGb.setCurrentItem(0);
        // With user input disabled, swiping cannot change pages, so pages change only through tab
        // selection and the tabs stay in step with the pager.
        viewPagerGb.setUserInputEnabled(false);
    }
}
