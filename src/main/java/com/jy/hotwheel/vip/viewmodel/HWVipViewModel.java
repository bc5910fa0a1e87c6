/*
 * Backs the VIP page. Each public method forwards one request to HWVipRepository, and onSuccess
 * routes replies by tag into four LiveData fields. Both expiry-tip tags fill the same xuFeiTip
 * field and differ only in the flag set by setGuoQi: false for the 30-day tip and true for the
 * 7-day tip, so observers must read that flag to tell them apart. Errors are logged and passed to
 * ErrorClassifier only, with no toast.
 */
package com.jy.hotwheel.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.model.VipInfo;
import com.jy.hotwheel.vip.model.XuFeiTipBean;
import com.jy.hotwheel.vip.repository.HWVipRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class HWVipViewModel extends HWBaseViewModel<HWVipRepository> {
    public MutableLiveData<VipInfo> vipInfo = new MutableLiveData<>();
    public MutableLiveData<NewVipInfo> newVipInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> joinVipResult = new MutableLiveData<>();
    /**
     * Shared by the 30-day and 7-day tip replies; the later reply overwrites the earlier one.
     */
    public MutableLiveData<XuFeiTipBean> xuFeiTip = new MutableLiveData<>();

    public HWVipViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestVipInfo(){
        repository.fetchVipInfo();
    }

    public void requestNewVipInfo(){
        repository.fetchNewVipInfo();
    }

    public void requestJoinStatus() {
        // Sends the same repository request as requestNewVipInfo.
        repository.fetchNewVipInfo();
    }

    public void fetchExpireTip30(){
        repository.fetchExpireTip30();
    }

    public void fetchExpireTip7(){
        repository.fetchExpireTip7();
    }

    /**
     * Takes the order number from the caller, unlike the purchase view model, which reads it from
     * its stored payment info.
     */
    public void queryOrder(String orderNo){
        repository.queryOrder(orderNo);
    }

    public void requestPayment(){
        // Sends the same repository request as requestNewVipInfo and requestJoinStatus.
        repository.fetchNewVipInfo();
    }

    public void requestBuyRecord(){
        repository.fetchVipPageConfig();
    }

    @Override
    public void onBegin(TagParam param) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String responseBody) throws JSONException {
        // Every reply body is logged before the null-tag check.
        Logger.debug("HWVipViewModelS", responseBody);
        if (tagParam == null)
            return;
        String tag = tagParam.getTag();
        // Branches are tried in order and only the first matching tag is handled; replies whose
        // tag matches none of them are ignored.
        if (tag.equals(ApiUrls.VIP_INFO)) {
            ApiResponse<VipInfo> parser = ApiResponse.parse(responseBody, VipInfo.class);
            VipInfo mData = parser.mData;
            vipInfo.setValue(mData);
        }
        else if(tag.equals(ApiUrls.NEW_VIP_INFO)){
            ApiResponse<NewVipInfo> parser = ApiResponse.parse(responseBody, NewVipInfo.class);
            NewVipInfo mData = parser.mData;
            newVipInfo.setValue(mData);
        }
        //支付结果
        else if (tag.equals(ApiUrls.WX_PAY_RESULT)) {
            Logger.debug("JoinVipBottomDialog", responseBody);
            JSONObject jsonObject = new JSONObject(responseBody);
            // optBoolean gives false when "data" is missing, so such a reply publishes false.
            joinVipResult.setValue(jsonObject.optBoolean("data"));
        }
        //获取30天到期弹窗
        else if (tag.equals(ApiUrls.GET_DIALOG_30_EXPIRE_TIP)){
            Logger.debug("GET_DIALOG_30_EXPIRE_TIP", responseBody);
            ApiResponse<XuFeiTipBean> parser = ApiResponse.parse(responseBody, XuFeiTipBean.class);
            XuFeiTipBean tipBean = parser.mData;
            // A reply without data still publishes null to xuFeiTip, so observers must accept a
            // null tip.
            if (tipBean != null){
                tipBean.setGuoQi(false);
            }
            xuFeiTip.setValue(tipBean);
        }
        //获取7天到期弹窗
        else if (tag.equals(ApiUrls.GET_DIALOG_7_EXPIRE_TIP)){
            Logger.debug("GET_DIALOG_7_EXPIRE_TIP", responseBody);
            ApiResponse<XuFeiTipBean> parser = ApiResponse.parse(responseBody, XuFeiTipBean.class);
            XuFeiTipBean tipBean = parser.mData;
            if (tipBean != null){
                tipBean.setGuoQi(true);
            }
            xuFeiTip.setValue(tipBean);
        }
    }

    @Override
    public void onError(int code, String errorMsg, TagParam tagParam) {
        // tagParam must be non-null here, because getTag is called on it before any check.
        Logger.debug("HWVipViewModelF", "onError " + code + " " + errorMsg + " " + tagParam.getTag());
        String tag = tagParam.getTag();
        // Errors are only classified and logged; nothing is shown to the user.
        ErrorClassifier.handleError(code, errorMsg, tagParam);
    }

}
