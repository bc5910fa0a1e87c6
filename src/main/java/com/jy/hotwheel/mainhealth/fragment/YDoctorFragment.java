/*
 * Shows a health-page section listing featured doctors and a medical summary card. After the base
 * fragment calls initData, upData fetches the doctor list over HTTP and builds the medical card,
 * but only once mViewModel is set. The request callback passes the parsed list to setData, which
 * shows or hides the doctor block and reuses one adapter across refreshes. Taps on a doctor row,
 * or on the "more" text, log a tracking event and then navigate through Navigator.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.mainhealth.adapter.YDoctorAdapter;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.mainhealth.model.YYDoctorModelBean;
import com.jy.hotwheel.mainhealth.model.YYHealthMedicalBean;
import com.jy.hotwheel.mainhealth.model.YYListDoctorModelBean;
import com.jy.hotwheel.mainhealth.viewmodel.YYYHealthViewModel;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.health.account.view.MedicalView;
import app.stats.BuriedTracker;

import java.util.List;

import org.json.JSONException;

public class YDoctorFragment  extends HWBaseFragment<YYYHealthViewModel> {
    @BindView(R.id.llContentMedia)
    public LinearLayout llContentMedia;
    @BindView(R.id.bodyScrollView)
    public NestedScrollView bodyScrollView;
    @BindView(R.id.recyclerDoctors)
    public RecyclerView recyclerDoctors;
    @BindView(R.id.llDoctors)
    public LinearLayout llDoctors;
    @BindView(R.id.tvDoctorMore)
    public TextView tvDoctorMore;

    private YDoctorAdapter yDoctorAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed in only through the one-argument constructor; the no-argument constructor leaves it
     * null.
     */
    public YYYMainHealthListener yyyMainHealthListener;

    public YDoctorFragment(){
    }

    public YDoctorFragment(YYYMainHealthListener mainHealthListener){
        this.yyyMainHealthListener = mainHealthListener;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // The layout manager is attached here, before any adapter exists; setData supplies the
        // adapter later, once the request returns.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerDoctors.setLayoutManager(linearLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_health_fragment_doctor;
    }

    @Override
    public void initData() {
        super.initData();
        upData();
    }

    @Override
    public void dataObserver() {
        super.dataObserver();
    }

    /**
     * Created lazily and kept, so repeated upData calls rebind the same view instead of adding
     * another one to llContentMedia.
     */
    private MedicalView yyyHealthMedicalViewHold;
    private void showMedical() {
        if(yyyHealthMedicalViewHold==null){
            yyyHealthMedicalViewHold=new MedicalView(getContext(),llContentMedia);
        }
        // The count comes from the static YYYHealthFragment.needPayNum, so the card shows whatever
        // value that field holds when upData runs.
        YYHealthMedicalBean bean=new YYHealthMedicalBean(0,YYYHealthFragment.needPayNum);
        yyyHealthMedicalViewHold.bindData(bean,llContentMedia);
        yyyHealthMedicalViewHold.show();
        bodyScrollView.setVisibility(View.VISIBLE);
    }

    /***
     * 获取名医列表
     */
    private void requestDoctors(){
        // The block is hidden until a non-empty list arrives, so the previous list does not stay
        // on screen during a refresh.
        llDoctors.setVisibility(View.GONE);
        String requestUrl = ApiUrls.DOCTOR_LIST_URL;
        TagParam p=new TagParam.Builder(requestUrl)
                .intervalLimit(0).build();
        JYOkHttp.get(requestUrl, null, p, new ICallback() {
            @Override
            public void onBegin(TagParam param) {
            }
            @Override
            public void onSuccess(TagParam param, String strJson5) throws JSONException {
                YYListDoctorModelBean yyDoctorModelBean5=ApiResponse.parse(strJson5,YYListDoctorModelBean.class).mData;
                setData(yyDoctorModelBean5);
            }
            // Failures are ignored, so after an error the doctor block stays hidden from the step
            // above.
            @Override
            public void onError(int code, String msg, TagParam tagParam) {
            }
        });
    }

    private void setData(YYListDoctorModelBean yyDoctorModelBean) {
        List<YYDoctorModelBean> doctorLists=  yyDoctorModelBean.getDirectoryMedicalVos();
        // A null or empty list takes the else branch and keeps the block hidden.
        if (null != doctorLists && doctorLists.size() > 0){
            llDoctors.setVisibility(View.VISIBLE);
            // The first result creates the adapter; later results replace its data and trigger a
            // full redraw.
            if(yDoctorAdapter==null){
                yDoctorAdapter=new YDoctorAdapter(R.layout.y_doctor_list_item,doctorLists);
                recyclerDoctors.setAdapter(yDoctorAdapter);
            } else {
                yDoctorAdapter.setList(doctorLists);
                yDoctorAdapter.notifyDataSetChanged();
            }
            // Set again on each refresh; the new listener replaces the earlier one, so only one is
            // ever active.
            yDoctorAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    YYDoctorModelBean bean = yDoctorAdapter.getData().get(position);
                    if (null != bean) {
                        // Only the first three rows send a tracking event, each under its own
                        // name. For example, a tap on position 1 logs "HealthPage_ZhongYi_Member2"
                        // with the value "id;userName". Rows at position 3 or later skip tracking
                        // but still open the detail page.
                        switch (position){
                            case 0:
                                BuriedTracker.getInstance().trackEvent("XMHealthPage","HealthPage_ZhongYi_Member1",""+bean.getId()+";"+bean.getUserName());
                                break;
                            case 1:
                                BuriedTracker.getInstance().trackEvent("XMHealthPage","HealthPage_ZhongYi_Member2",""+bean.getId()+";"+bean.getUserName());
                                break;
                            case 2:
                                BuriedTracker.getInstance().trackEvent("XMHealthPage","HealthPage_ZhongYi_Member3",""+bean.getId()+";"+bean.getUserName());
                                break;
                        }
                        Navigator.getInstance().openDoctorDetail(getContext(),bean.getId());
                    }
                }
            });
        } else {
            llDoctors.setVisibility(View.GONE);
        }
    }

    public void upData(){
        // Without a view model, neither the request nor the medical card runs; a later upData call
        // is needed once it exists.
        if(mViewModel!=null){
            requestDoctors();
            showMedical();
        }
    }

    @OnClick({R.id.tvDoctorMore})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method adds the "more" navigation.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvDoctorMore:
                BuriedTracker.getInstance().trackEvent("XMHealthPage", "HealthPage_ZhongYi_CheckMore", "");
                Navigator.getInstance().openDoctorList(getContext());
                break;
        }
    }
}
