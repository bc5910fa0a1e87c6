/*
 * Shows the user's bean summary: a header panel bound from the response and, below it, a list of
 * send records. Tapping a record opens the send history for its id. requestList runs a GET on
 * every onResume, and bindData fills the header and list or falls back to an empty state with a
 * bottom view as footer. initWidgets creates the adapter, header panel and bottom view that
 * bindData and showEmpty rely on.
 */
package com.jy.hotwheel.lorlevel.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.lorlevel.account.adapter.YGBAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBMyBean;
import com.jy.hotwheel.lorlevel.account.model.YGBMyBeanSendItem;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.common.Navigator;
import lorlevel.ui.LorleVelSendPanel;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YGbActivity extends HWBaseLifeCycleActivity {

    /**
     * Footer shown only in the empty state. showEmpty adds it, and it is removed when records
     * arrive.
     */
    public View bottomView;
    private YGBAdapter adapter;
    /**
     * Panel wrapping the adapter's header layout, bound from each response that has data.
     */
    private LorleVelSendPanel headerAdapter;

    @BindView(R.id.recyclerGBean)
    public RecyclerView recyclerGBean;

    public static void applyData(YGbActivity activity, YGBMyBean data) {
        activity.bindData(data);
    }

    /**
     * Removes the footer before adding it, so repeated empty results leave a single copy. The size
     * check then sees the list that was just cleared.
     */
    private void showEmpty() {
        adapter.setList(new ArrayList<>());
        adapter.removeFooterView(bottomView);
        if (adapter.getData().size() == 0) {
            adapter.addFooterView(bottomView);
        }
    }

    private void requestList() {
        String url = ApiUrls.GB_MY_INFO;

        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();

        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int i, String s, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(s);
            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                toggleLoading(false);
                // mData may be null here, and bindData treats that as the empty state.
                YGBMyBean mData = ApiResponse.parse(s, YGBMyBean.class).mData;
                YGbActivity.applyData(YGbActivity.this, mData);
            }
        });
    }

    private void bindData(YGBMyBean mData) {
        if (mData == null) {
            showEmpty();
            return;
        }
        // The header is bound whenever data exists, even when the send list below is empty.
        if (headerAdapter != null)
            headerAdapter.bind(mData);

        // A null or empty send list shows the empty state. Otherwise the list replaces the adapter
        // data and the footer is removed.
        if (mData.getSendInfo() != null && mData.getSendInfo().size() > 0) {
            List<YGBMyBeanSendItem> sendItemBeanList = mData.getSendInfo();
            adapter.setList(sendItemBeanList);
            adapter.removeFooterView(bottomView);
        } else {
            showEmpty();
        }

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        setupStatusBar(false);
        hideTitleBar();

        recyclerGBean.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YGBAdapter(R.layout.y_gb_list_item, new ArrayList<>());
        recyclerGBean.setAdapter(adapter);

        View headerView = View.inflate(this, R.layout.y_gb_list_header, null);
        bottomView = View.inflate(this, R.layout.y_gb_list_bottom, null);

        adapter.addHeaderView(headerView);

        // Created after addHeaderView, so the header layout already holds the inflated header
        // view.
        headerAdapter = new LorleVelSendPanel(this, adapter.getHeaderLayout());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's data list to get the record id for the
                // history screen.
                Navigator.getInstance().openGbSendHistory(YGbActivity.this, adapter.getData().get(i).getId());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the list each time the screen returns to
        // the foreground, such as after the history screen closes.
        requestList();
    }

    @OnClick(R.id.ivBack2)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivBack2)
            finish();
    }


}
