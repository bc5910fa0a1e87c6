package com.jy.hotwheel.lorlevel.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.dialog.YGbWhatDialog;
import com.jy.hotwheel.lorlevel.account.adapter.YGBDetailListAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailListBean;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailListItem;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.ToastUtils;
import lorlevel.ui.LorleVelTabController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 说明：明细
 */
public class YGbDetailListActivity extends HWBaseLifeCycleActivity implements ICallback {

    @BindView(R.id.recyclerGBeanDeatil)
    public RecyclerView recyclerGBeanDeatil;//列表
    private YGBDetailListAdapter adapter;

    @BindView(R.id.tabsGb)
    public TabLayout tabsGb;//tab
    private LorleVelTabController tabHelper;

    @BindView(R.id.tvBeanPrice)
    public TextView tvBeanPrice;//金豆  有效

    @BindView(R.id.tvAllBeanPrice)
    public TextView tvAllBeanPrice;//金豆  总

    @BindView(R.id.tvUnSettlement)
    public TextView tvUnSettlement;// 未结算

    /**
     * Page numbers start at 1. The page is reset to 1 whenever the list restarts (initData, tab
     * change) and is incremented before each load-more request.
     */
    private int page = 1;
    /**
     * This size is sent with every request and also compared with each returned batch. A batch
     * shorter than 20 rows is treated as the last page.
     */
    private int pageSize = 20;

    /**
     * This holds the selected tab position, so the tab titles added in initWidgets must keep the
     * order 0, 1, 2 given here.
     */
    private int queryType = 0;// 0. 全部明细 1.仅获得 2.仅消耗

    private View footerView;

    @BindView(R.id.ivWhat)
    public ImageView ivWhat;//?图片
    public YGbWhatDialog whatDialog;

    @Override
    public void initData() {
        super.initData();

        page = 1;
        loadDetails(queryType);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();

        adapter = new YGBDetailListAdapter(R.layout.y_gb_detail_list_item, new ArrayList<>());
        recyclerGBeanDeatil.setLayoutManager(new LinearLayoutManager(this));
        recyclerGBeanDeatil.setAdapter(adapter);
        footerView = View.inflate(this, R.layout.y_gb_list_bottom, null);

        tabHelper = new LorleVelTabController(tabsGb);
        // Each title's index becomes the queryType sent to the server, so reordering these changes
        // which details are requested.
        List<String> tabs = new ArrayList<>();
        tabs.add("全部明细");
        tabs.add("仅获得");
        tabs.add("仅消耗");
        tabHelper.setTabTitles(tabs);

        tabsGb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page is reset before loading so the new tab requests page 1, and onBegin
                // shows the loading indicator again.
                page = 1;
                adapter.setList(new ArrayList<>());
                // queryType is updated before the request goes out, so onSuccess drops any reply
                // that still carries the previous tab's type.
                queryType = tab.getPosition();
                loadDetails(queryType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                YGBDetailListItem yDetailItem = adapter.getItem(position);

                Navigator.getInstance().openGbDetailGet(YGbDetailListActivity.this, yDetailItem.getId());
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so handleDetails sees page > 1 and takes
                // the append branch.
                page++;
                loadDetails(queryType);
            }
        });

        ivWhat.setOnClickListener(view -> showWhatDialog(view));
    }

    private void showWhatDialog(View v) {
        // A visible dialog is dismissed before a new instance is shown under the same tag, so
        // repeated taps on ivWhat do not stack dialogs.
        if (whatDialog!=null){
            if (whatDialog.isVisible()){
                whatDialog.dismiss();
            }
        }
        whatDialog = new YGbWhatDialog();
        Bundle args = new Bundle();
        whatDialog.setArguments(args);
        whatDialog.show(getSupportFragmentManager(), "YGbWhatDialog");
    }

    /**
     * This runs when no further page is expected: a null body, no details, or a short batch. The
     * footerView branch runs only when N() is empty, so a list that already has rows keeps them.
     */
    private void showEmptyState() {
        adapter.getLoadMoreModule().loadMoreEnd(true);
        if (adapter.getData().size() == 0) {
            if (footerView!=null){
                adapter.setList(new ArrayList<>());
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
            }
        }
    }

    @OnClick({R.id.ivBack2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id==R.id.ivBack2){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_detail_list_activity);
    }

    private void loadDetails(int quyType) {
        String url = ApiUrls.GB_DETAIL_LIST;
        // The query type is stored in the tag so onSuccess can read it back with getInt and
        // compare it with the current tab.
        TagParam tag = new TagParam.Builder(url).param(quyType).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();

        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("queryType", quyType);

        JYOkHttp.get(url, params, tag, this);
    }

    @Override
    public void onBegin(TagParam tagParam) {
        // Only page 1 toggles the loading indicator. Load-more requests run without it.
        if (page == 1) {
            toggleLoading(true);
        }
    }

    @Override
    public void onError(int responseCode, String msg, TagParam tagParam) {
        toggleLoading(false);
        ToastUtils.show(msg);
        if (page > 1 && tagParam.getInt() == queryType) {
            page--;
        }
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) throws JSONException {
        toggleLoading(false);
        int quyType = tagParam.getInt();
        // A reply for a tab that is no longer selected is dropped after the loading indicator is
        // cleared, so a slow response cannot fill the wrong tab.
        if(quyType == queryType){
            YGBDetailListBean body = ApiResponse.parse(response, YGBDetailListBean.class).mData;
            handleDetails(body);
        }
    }

    private void handleDetails(YGBDetailListBean ygbDetailListBean) {
        adapter.getLoadMoreModule().loadMoreComplete();

        // The three totals change only when a body is present. Otherwise the previous figures stay
        // on screen.
        if (ygbDetailListBean != null){
            tvBeanPrice.setText(FormatUtils.formatTwoDecimals(ygbDetailListBean.getAvailableNum()));
            tvAllBeanPrice.setText(FormatUtils.formatTwoDecimals(ygbDetailListBean.getTotalNum()));
            tvUnSettlement.setText(FormatUtils.formatTwoDecimals(ygbDetailListBean.getUnSettlementNum()));
        }

        if (ygbDetailListBean != null && ygbDetailListBean.getDetails() != null && ygbDetailListBean.getDetails().size() > 0) {
            List<YGBDetailListItem> items = ygbDetailListBean.getDetails();
            // Page 1 and later pages take different adapter calls, so page must still hold the
            // value this request was sent with.
            if (this.page == 1) {
                adapter.removeAllFooterView();
                adapter.setList(items);
            } else {
                adapter.addData(items);
            }

            // For example, with pageSize 20, a batch of 13 rows ends paging. Exactly 20 rows
            // allows another load-more, and an empty next page then ends it.
            if (items.size() < pageSize) {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }
}
