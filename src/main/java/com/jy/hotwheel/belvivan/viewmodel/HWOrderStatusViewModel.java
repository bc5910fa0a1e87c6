/*
 * Tracks one order, whose id comes from the "oid" extra or from setOrderId, and passes that id to
 * the repository for confirm, cancel, status, payment and tracking requests. Responses are routed
 * by request tag in onSuccess to the LiveData the UI observes. Confirm and cancel both publish
 * true on operationResult, so an observer can't tell them apart by value. ORDER_DETAIL also
 * records the server timestamp, and loading is raised and cleared only for WX_PAY_INFO.
 */
package com.jy.hotwheel.belvivan.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.mainhealth.model.YYConsumption;
import com.jy.hotwheel.belvivan.model.HWOrderStatusDetail;
import com.jy.hotwheel.belvivan.repository.HWOrderStatusRepository;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HWOrderStatusViewModel extends HWBaseViewModel<HWOrderStatusRepository> {
    public MutableLiveData<Boolean> operationResult = new MutableLiveData<>();
    public MutableLiveData<HWOrderStatusDetail> orderDetail = new MutableLiveData<>();
    /**
     * Holds the last parsed WX_PAY_INFO response, and payByWeChat reads its order id.
     */
    public MutableLiveData<WXPayInfo> wxPayInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> wxPayResult = new MutableLiveData<>();
    public MutableLiveData<YYConsumption> consumption = new MutableLiveData<>();

    private String orderId;
    /**
     * Taken from the last ORDER_DETAIL response; it is 0 until one arrives.
     */
    private long timeStamp;

    public HWOrderStatusViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 确认收货
     */
    public void confirmReceipt() {
        repository.confirmOrderReceipt(orderId);
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        repository.cancelOrderRequest(orderId);
    }

    public void payByWeChat() {
        // Uses the order id inside the WeChat pay info rather than the orderId field, so a
        // WX_PAY_INFO success must have published a value first.
        repository.getOrderDetail(wxPayInfo.getValue().getOrderId());
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void deleteOrder() {
        // Passes the tracked orderId to getOrderStatus.
        repository.getOrderStatus(orderId);
    }

    public String getOrderId2() {
        return orderId;
    }

    @Override
    public void onBegin(TagParam param) {
        if (param == null)
            return;
        if (param.getTag().equals(ApiUrls.WX_PAY_INFO)) {
            LiveDataUtils.setLoading(getLoading(), true);
        }
    }

    @Override
    public void onError(int code, String message, TagParam param) {
        // Comparing from the constant side tolerates a null tag. Loading is cleared only for the
        // tag that raised it in onBegin, while every error is logged and toasted.
        if (param != null && ApiUrls.WX_PAY_INFO.equals(param.getTag())) {
            LiveDataUtils.setLoading(getLoading(), false);
        }
        Logger.error("USER_ADDRESS_FIND", code + "   " + message);
        ToastUtils.showError(code, message);
    }

    @Override
    public void onSuccess(TagParam param, String backData) throws JSONException {
        if (param == null)
            return;
        String key = param.getTag();
        if (key.equals(ApiUrls.ORDER_DETAIL)) {
            Logger.error("ORDER_DETAIL", backData);
            ApiResponse parser = ApiResponse.parse(backData, HWOrderStatusDetail.class);
            HWOrderStatusDetail detail = (HWOrderStatusDetail) parser.mData;
            // The timestamp is stored before orderDetail is set, so an observer reacting to the
            // new detail reads the matching timestamp.
            timeStamp = parser.mTimeStamp;
            orderDetail.setValue(detail);

        } else if (key.equals(ApiUrls.ORDER_CONFIRM)) {
            Logger.error("ORDER_CONFIRM", backData);
            operationResult.setValue(true);
        } else if (key.equals(ApiUrls.ORDER_CANCEL)) {
            Logger.error("ORDER_CANCEL", backData);
            operationResult.setValue(true);

        } else if (key.equals(ApiUrls.WX_PAY_INFO)) {
            LiveDataUtils.setLoading(getLoading(), false);
            Logger.error("WX_PAY_INFO", backData);
            WXPayInfo wxPayInfoValue = ApiResponse.parse(backData, WXPayInfo.class).mData;
            wxPayInfo.setValue(wxPayInfoValue);
        } else if (key.equals(ApiUrls.WX_PAY_RESULT)) {
            Logger.error("WX_PAY_RESULT", "onSuccess " + backData);
            JSONObject json = new JSONObject(backData);
            // The body is read with JSONObject instead of ApiResponse. optBoolean yields false
            // when "data" is missing or not a boolean, and a malformed body throws JSONException
            // out of onSuccess.
            wxPayResult.setValue(json.optBoolean("data"));
        } else if (key.equals(ApiUrls.GET_HEALTH_ORDER_DIALOG)) {
            Logger.error("GET_HEALTH_ORDER_DIALOG", backData);
            YYConsumption consumption1 = ApiResponse.parse(backData, YYConsumption.class).mData;
            consumption.setValue(consumption1);
        }
    }

    public void refreshOrder() {
        // Passes the tracked orderId to payOrder.
        repository.payOrder(orderId);
    }

    public void reset() {
    }

    public void loadFromIntent(Intent it) {
        // Null when the extra is absent, until setOrderId supplies one.
        orderId = it.getStringExtra("oid");
    }

    public void remindShipment() {
        // Sends two requests in sequence for the same orderId.
        repository.getOrderDetail(orderId);
        repository.getOrderTrack(orderId);
    }

    public void setOrderId(String wxOrderId) {
        orderId = wxOrderId;
    }
}
