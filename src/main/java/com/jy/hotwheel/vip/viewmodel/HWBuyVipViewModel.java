/*
 * Drives a VIP purchase screen. The request methods hand work to HWBuyVipRepository, and onSuccess
 * and onError receive each reply and route it by request tag into the LiveData fields the screen
 * observes. queryPayResult reads the order id from payment info that an earlier WX_PAY_INFO reply
 * stored, so it can only run after such a reply has filled wxPayInfo.
 */
package com.jy.hotwheel.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.vip.model.BuyInfo;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.vip.repository.HWBuyVipRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.Logger;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HWBuyVipViewModel extends HWBaseViewModel<HWBuyVipRepository> {
    /**
     * Filled from WX_PAY_INFO replies; queryPayResult reads its order id.
     */
    public MutableLiveData<WXPayInfo> wxPayInfo = new MutableLiveData<>();
    public MutableLiveData<BuyInfo> buyInfo = new MutableLiveData<>();
    /**
     * Holds the boolean "data" field of a WX_PAY_RESULT reply; a reply without that field gives
     * false.
     */
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();

    public HWBuyVipViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestBuyInfo(){
        repository.fetchBuyVipInfo();
    }

    public void queryPayResult(){
        // getValue() is null until a WX_PAY_INFO reply arrives, so calling this earlier throws
        // NullPointerException.
        repository.queryOrder(wxPayInfo.getValue().getOrderId());
    }

    public void requestWxPay(){
        repository.requestPayment();
    }

    @Override
    public void onBegin(TagParam param) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String responseBody) throws JSONException {
        // A reply without a tag cannot be routed, so it is dropped.
        if (tagParam == null)
            return;
        String tag = tagParam.getTag();
        // Tags are matched against ApiUrls constants; a reply with any other tag changes nothing.
        if (tag.equals(ApiUrls.WX_PAY_INFO)) {
            Logger.debug("WX_PAY_INFO", "onSuccess " + responseBody);
            ApiResponse<WXPayInfo> parser = ApiResponse.parse(responseBody, WXPayInfo.class);
            WXPayInfo mData = parser.mData;
            // LiveData.setValue must run on the main thread, so these callbacks must be delivered
            // there.
            wxPayInfo.setValue(mData);
        } else if (tag.equals(ApiUrls.WX_PAY_RESULT)) {
            Logger.debug("WX_PAY_RESULT", "onSuccess " + responseBody);
            JSONObject jsonObject = new JSONObject(responseBody);
            payResult.setValue(jsonObject.optBoolean("data"));
        } else if(tag.equals(ApiUrls.BUY_VIP_INFO)){
            Logger.debug("BUY_VIP_INFO", "onSuccess " + responseBody);
            ApiResponse<BuyInfo> parser = ApiResponse.parse(responseBody, BuyInfo.class);
            BuyInfo mData = parser.mData;
            // Copies the envelope's timestamp into the data object so observers of buyInfo get
            // both; mData must be non-null here, since setTimestamp is called on it without a
            // check.
            mData.setTimestamp(parser.mTimeStamp);
            buyInfo.setValue(mData);

        }
    }

    @Override
    public void onError(int code, String errorMsg, TagParam tagParam) {
        Logger.debug("WX_PAY_RESULT", "onError " + code + "  " + errorMsg);
        // Every error is both passed to ErrorClassifier and shown as a toast, whatever its tag.
        ErrorClassifier.handleError(code, errorMsg, tagParam);
        ToastUtils.show(errorMsg);
    }
}
