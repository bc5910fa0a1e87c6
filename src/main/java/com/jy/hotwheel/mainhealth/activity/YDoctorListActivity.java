/*
 * Shows a paged list of doctors under a header view, loading pages from the doctor list endpoint
 * and opening a doctor's detail screen on item tap. pageIndex is the shared cursor: initData
 * resets it to 1 and loads, the load-more listener raises it before each further request, and the
 * error callback steps it back. Each successful response goes through handleDoctorList. That
 * method replaces the list on page 1, appends on later pages, and closes paging once a page comes
 * back short or empty. A scroll listener fades the top bar in from the accumulated scroll
 * distance.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.view.OffsetDecoration;
import com.jy.hotwheel.mainhealth.adapter.YDoctorAdapter;
import com.jy.hotwheel.mainhealth.model.YYDoctorModelBean;
import com.jy.hotwheel.mainhealth.model.YYListDoctorModelBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Desc：医生列表
 */
public class YDoctorListActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.recyclerDoctors)
    public RecyclerView recyclerDoctors;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivBack2)
    public ImageView ivBack2;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;
    @BindView(R.id.llBottom)
    public LinearLayout llBottom;

    private YDoctorAdapter doctorAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Running sum of vertical scroll deltas, used only to derive the top bar's alpha; it can go
     * negative after scrolling up.
     */
    private int scrollOffset = 0;

    /**
     * Page number of the most recent request, starting at 1; it decides whether a response
     * replaces or appends to the list.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request and also used as the "full page" threshold: a page with fewer items
     * than this ends paging.
     */
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_doctor_list);
        BuriedTracker.getInstance().trackEvent("ZhongYiDirectoryPage", "ZhongYiDirectoryPage_Show", "");
    }

    @Override
    public void initData() {
        super.initData();
        // Resetting to page 1 makes the next response replace the adapter's data instead of
        // appending to it.
        pageIndex = 1;
        llBottom.setVisibility(View.GONE);
        loadDoctors();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        layoutManager = new LinearLayoutManager(this);
        recyclerDoctors.setLayoutManager(layoutManager);

        doctorAdapter = new YDoctorAdapter(R.layout.y_doctor_list_item, new ArrayList<>());
        doctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The doctor is read from the adapter's current data at the tapped position, and a
                // null entry is skipped.
                YYDoctorModelBean item = getDoctorAdapter(YDoctorListActivity.this).getData().get(position);
                if(item != null){
                    String id = String.valueOf(item.getId());
                    // The id is turned into a string and then parsed back with parseIntSafe before
                    // it is passed as an int to the detail screen.
                    Navigator.getInstance().openDoctorDetail(view.getContext(), FormatUtils.parseIntSafe(id));
                }
            }
        });
        recyclerDoctors.setAdapter(doctorAdapter);

        //设置header
        final View headerView = getLayoutInflater().inflate(R.layout.y_doctor_list_header, (ViewGroup) recyclerDoctors.getParent(), false);
        // The header occupies the first adapter position, which the scroll listener relies on when
        // it checks for position 0.
        doctorAdapter.addHeaderView(headerView);

        // Two OffsetDecoration instances are stacked, each with its own pixel offset read from a
        // dimension resource.
        recyclerDoctors.addItemDecoration(new OffsetDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_m_60)));
        recyclerDoctors.addItemDecoration(new OffsetDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_20)));

        doctorAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.d("JYOK","onLoadMore--------------");
                // nextPage raises pageIndex before the request. If page 2 fails, onError lowers
                // pageIndex back to 1, and the next load-more raises it to 2 again, so the same
                // page is requested.
                nextPage(YDoctorListActivity.this);
                loadDoctors(YDoctorListActivity.this);
            }
        });


        recyclerDoctors.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Scroll distance is capped at 255 and scaled to 0..1. For example, an offset of
                // 51 gives 0.2, and 510 is capped to give 1.0.
                float topBarAlpha = (scrollOffset > 255 ? 255 : scrollOffset) / 255f;

                flTopBar.setAlpha(topBarAlpha);
                // Values are snapped at both ends: below 0.3 the bar is hidden, so 0.2 becomes 0,
                // and above 0.95 it is fully opaque, so 0.98 becomes 1.
                if(topBarAlpha < 0.3){
                    flTopBar.setAlpha(0);
                }
                if(topBarAlpha > 0.95){
                    flTopBar.setAlpha(1);
                }

                if(layoutManager!=null){
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // When the header at position 0 is fully visible, the list is at its top, and
                    // the bar is hidden whatever scrollOffset has built up.
                    if(position == 0){
                        flTopBar.setAlpha(0);
                    }
                }

            }
        });
    }

    /**
     * Static accessors let the anonymous callbacks reach this activity's private state through an
     * explicit activity reference.
     */
    public static YDoctorAdapter getDoctorAdapter(YDoctorListActivity activity){
      return  activity.doctorAdapter;
    }

    public static void showDoctorList(YDoctorListActivity activity,YYListDoctorModelBean bean){
        activity.handleDoctorList(bean);
    }

    /**
     * Post-increment: the old page number is returned and the field now holds the next page.
     * onLoadMore ignores the return value.
     */
    public static int nextPage(YDoctorListActivity activity){
        return activity.pageIndex++;
    }

    public static void loadDoctors(YDoctorListActivity activity){
        activity.loadDoctors();
    }

    public static int getScrollOffset(YDoctorListActivity activity){
        return activity.scrollOffset;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setScrollOffset(YDoctorListActivity activity,int scrollOffset){
        return activity.scrollOffset = scrollOffset;
    }

    public static LinearLayoutManager getLayoutManager(YDoctorListActivity activity){
        return activity.layoutManager;
    }

    /**
     * Called once no more pages exist. It stops load-more callbacks, then chooses how to show the
     * end of the list.
     */
    private void updateBottomView(){
        doctorAdapter.getLoadMoreModule().loadMoreEnd(true);
        // Existing footers are removed first, so repeated calls never stack more than one end
        // footer.
        doctorAdapter.removeAllFooterView();

        List<YYDoctorModelBean> listItems = doctorAdapter.getData();
        // With two or more doctors, the end marker is a footer inside the list. With zero or one,
        // the list's footer is skipped and the separate bottom bar is shown instead.
        if(listItems.size()>=2){
            llBottom.setVisibility(View.GONE);
            View text = getLayoutInflater().inflate(R.layout.y_doctor_list_bottom, (ViewGroup) recyclerDoctors.getParent(), false);
            doctorAdapter.addFooterView(text);
        }else{
            llBottom.setVisibility(View.VISIBLE);
        }

    }

    private void loadDoctors(){
        // Requests use the doctor list URL as their tag, with intervalLimit set to 0.
        TagParam tag = new TagParam.Builder(ApiUrls.DOCTOR_LIST)
                .intervalLimit(0)
                .build();
        // Common request parameters come from RequestParams, and the paging fields are added on
        // top of them.
        Map<String,Object> params = RequestParams.newInstance().toMap();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        JYOkHttp.get(ApiUrls.DOCTOR_LIST,params,tag,new ICallback(){

            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                ToastUtils.show(message);
                // A failed later page is requested again on retry, so pageIndex steps back.
                if(pageIndex > 1){
                    pageIndex--;
                }
                // Marks the load-more attempt as failed, so the adapter's load-more module can
                // offer it again.
                getDoctorAdapter(YDoctorListActivity.this).getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                // The response body is parsed into a wrapper, and only its mData payload is passed
                // on to handleDoctorList.
                ApiResponse<YYListDoctorModelBean> parser = ApiResponse.parse(response,YYListDoctorModelBean.class);
               YYListDoctorModelBean data = parser.mData;
               showDoctorList(YDoctorListActivity.this,data);
            }
        });
    }

    private void handleDoctorList(YYListDoctorModelBean data){
        // The pending load-more state is completed first, before deciding whether to end paging
        // below.
        getDoctorAdapter(YDoctorListActivity.this).getLoadMoreModule().loadMoreComplete();
        if (data.getLists() != null && data.getLists().size() > 0) {
            List<YYDoctorModelBean> dataList = data.getLists();
            // Page 1 replaces all adapter data, which also covers a reload after initData. Later
            // pages are appended.
            if(pageIndex == 1){
                getDoctorAdapter(YDoctorListActivity.this).setList(dataList);
            }else {
                getDoctorAdapter(YDoctorListActivity.this).addData(dataList);
            }
            // A short page means the server has no more. For example, 13 items with pageSize 20
            // ends paging, while exactly 20 leaves load-more active.
            if(dataList.size() < pageSize){
                updateBottomView();
            }
        }else {
            // An empty or missing list on any page also ends paging, and after a first-page empty
            // result it shows the bottom bar.
            updateBottomView();
        }
    }

    @Override
    @OnClick({R.id.ivBack, R.id.ivBack2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;
        }
    }

}
