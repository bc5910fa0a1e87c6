/*
 * Holds the state of the order confirmation screen and turns its actions into order and payment
 * requests. readIntentExtras copies the address, selected pickup point, SKU, product and
 * purchase-mode flags out of the Intent, and publishData pushes them into LiveData for the screen.
 * The create methods send orders through the repository using the SKU's product and SKU ids.
 * onSuccess, matched on the response tag, stores the returned HWBelviVanOrderCreate and signals
 * needPayLive, orderCreateLive or freeGetResult, then carries payment info and the paid result.
 * readIntentExtras must run before any create call or coupon handling, because both dereference
 * skuVo or productDetail.
 */
package com.jy.hotwheel.belvivan.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.model.HWBelviVanOrderCreate;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.repository.HWConfirmOrderRepository;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.ToastUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HWConfirmOrderViewModel extends HWBaseViewModel<HWConfirmOrderRepository> {

    /**
     * The most recent order creation response. It is replaced by each successful create response
     * or by setOrderCreate, and queryCurrentOrder reads its oid.
     */
    private HWBelviVanOrderCreate orderCreate;

    public MutableLiveData<WXPayInfo> payInfo = new MutableLiveData<>();

    public MutableLiveData<List<HWAddressModel>> addressList
            = new MutableLiveData<>();

    public MutableLiveData<HWBelviVanDetail.CanUseCoupon> couponResult
            = new MutableLiveData<>();

    public MutableLiveData<HWAddressModel> defaultAddressLive
            = new MutableLiveData<>();

    public MutableLiveData<YSelectedAddressBean> selectedAddressLive
            = new MutableLiveData<>();

    public MutableLiveData<HWBelviVanDetail.ProductSkuVosBean> skuLive
            = new MutableLiveData<>();

    public MutableLiveData<HWBelviVanDetail> detailLive
            = new MutableLiveData<>();

    public MutableLiveData<Boolean> orderPaidResult =
            new MutableLiveData<>();

    public MutableLiveData<Boolean> freeGetResult =
            new MutableLiveData<>();

    public MutableLiveData<Boolean> balanceInsufficient =
            new MutableLiveData<>();

    public MutableLiveData<HWBelviVanOrderCreate> orderCreateLive =
            new MutableLiveData<>();

    public MutableLiveData<Boolean> needPayLive =
            new MutableLiveData<>();

    /**
     * Stays 0 until readIntentExtras copies it from the product detail.
     */
    public int productType = 0;
    private HWBelviVanDetail.ProductSkuVosBean skuVo;
    private HWBelviVanDetail productDetail;
    private YSelectedAddressBean selectedAddress;
    private HWAddressModel address;
    /**
     * These three purchase-mode flags are only stored and exposed here; none of this class's
     * create methods reads them.
     */
    private boolean freeGet;
    private boolean healthGet;
    private boolean monthGet;
    private String remark;

    public HWConfirmOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderCreate(HWBelviVanOrderCreate orderCreate) {
        this.orderCreate = orderCreate;
    }

    public void createOrder(HWAddressModel addressModel, String count, String couponId,
                            String payAmount, int isChecked, double jianJinDou) {
        // A positive jianJinDou picks the WithLorleVel request and sends the amount as text: for
        // example, 2.5 becomes "2.5". Zero or a negative value uses the plain request, which has
        // no such argument.
        if (jianJinDou > 0) {
            repository.createOrderWithLorleVel(addressModel, count,
                    skuVo.getProductId(),
                    skuVo.getId(), couponId, payAmount, isChecked, jianJinDou + "");
        } else {
            repository.createOrder(addressModel, count,
                    skuVo.getProductId(),
                    skuVo.getId(), couponId, payAmount, isChecked);
        }

    }

    /**
     * Same arguments as createOrder, but with no isChecked or jianJinDou, sent through
     * createFreeOrder.
     */
    public void createFreeGetOrder(HWAddressModel addressModel, String count, String couponId,
                                   String payAmount) {
        repository.createFreeOrder(addressModel, count,
                skuVo.getProductId(),
                skuVo.getId(), couponId, payAmount);
    }

    /**
     * Identical in shape to createFreeGetOrder, but it calls createFreeOrderAlt.
     */
    public void createMonthGetOrder(HWAddressModel addressModel, String count, String couponId,
                                    String payAmount) {
        repository.createFreeOrderAlt(addressModel, count,
                skuVo.getProductId(),
                skuVo.getId(), couponId, payAmount);
    }

    /**
     * Self-pickup orders carry no address, only selfPickId. The jianJinDou split works as in
     * createOrder.
     */
    public void createPickOrder(String count, String couponId,
                                String payAmount, int selfPickId, int isChecked, double jianJinDou) {
        if (jianJinDou > 0) {
            repository.createSelfPickOrderWithLorleVel(count,
                    skuVo.getProductId(),
                    skuVo.getId(), couponId, payAmount, selfPickId, isChecked, jianJinDou + "");
        } else {
            repository.createSelfPickOrder(count,
                    skuVo.getProductId(),
                    skuVo.getId(), couponId, payAmount, selfPickId, isChecked);
        }
    }

    public void queryCoupon() {
        // No request is made unless the product detail has a coupon.
        if (productDetail != null && productDetail.getCoupon() != null) {
            repository.postOrderById(productDetail.getCoupon().getId());
        }
    }

    public void queryPayResult() {
        // Requires payInfo to hold a value already, since its order id names the order to check.
        repository.getOrderDetail(payInfo.getValue().getOrderId());
    }

    public HWBelviVanOrderCreate getOrderCreate() {
        return orderCreate;
    }

    @Override
    public void onBegin(TagParam param) {
        if (param == null) return;
        String tag = param.getTag();
        // The three tags that turn loading on are the same three whose success branches turn it
        // off. onError turns it off for any tag.
        if (tag.equals(ApiUrls.MARKET_ORDER_CREATE)) {
            LiveDataUtils.setValue(getLoadingLive(), true);
        } else if (tag.equals(ApiUrls.MARKET_FREE_ORDER_CREATE)) {
            LiveDataUtils.setValue(getLoadingLive(), true);
        } else if (tag.equals(ApiUrls.WX_PAY_INFO)) {
            LiveDataUtils.setValue(getLoadingLive(), true);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam param) {
        Logger.debug("USER_ADDRESS_FIND", errCode + "   " + errMsg);
        LiveDataUtils.setValue(getLoadingLive(), false);
        // On either paid order creation tag, code 8005 is reported through balanceInsufficient
        // instead of a toast. Any other code on those tags shows the server's message as is.
        // Errors on all other tags go through showError with their code.
        if (param.getTag().equals(ApiUrls.MARKET_ORDER_CREATE) ||
                param.getTag().equals(ApiUrls.MARKET_FREE_ORDER_CREATE)) {
            if (errCode == 8005) {
                // postValue, unlike setValue, can be called from any thread, and it delivers the
                // value later on the main thread.
                balanceInsufficient.postValue(true);
            } else {

                ToastUtils.showToast(errMsg);
            }
        } else {
            ToastUtils.showError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(TagParam param, String data) throws JSONException {
        if (param == null) {
            return;
        }
        String tag = param.getTag();
        if (tag.equals(ApiUrls.USER_ADDRESS_FIND)) {
            Logger.debug("USER_ADDRESS_FIND", data);
            List<HWAddressModel> list = ApiResponse.parse(data, HWAddressModel.class).mDataAsList;
            addressList.setValue(list);
        } else if (tag.equals(ApiUrls.MARKET_ORDER_CREATE)) {
            Logger.debug("MARKET_ORDER_CREATE", data);
            LiveDataUtils.setValue(getLoadingLive(), false);
            orderCreate = ApiResponse.parse(data, HWBelviVanOrderCreate.class).mData;
            // A paid order always asks the screen to start payment, whatever the response says.
            notifyNeedPay();
        } else if (tag.equals(ApiUrls.MARKET_FREE_ORDER_CREATE)) {
            LiveDataUtils.setValue(getLoadingLive(), false);
            orderCreate = ApiResponse.parse(data, HWBelviVanOrderCreate.class).mData;
            // isNeedPay 0 means no payment step: the order is published on orderCreateLive. Any
            // other value, for example 1, fires needPayLive instead.
            if (orderCreate.getIsNeedPay() == 0) {
                orderCreateLive.setValue(orderCreate);
            } else {
                notifyNeedPay();
            }
        } else if (tag.equals(ApiUrls.MARKET_FREE_GET_ORDER_CREATE) ||
                tag.equals(ApiUrls.MARKET_FREE_GET_ORDER_CREATE_ALT)) {
            Logger.debug("MARKET_FREE_GET_ORDER_CREATE", data);
            orderCreate = ApiResponse.parse(data, HWBelviVanOrderCreate.class).mData;
            freeGetResult.setValue(true);
        } else if (tag.equals(ApiUrls.MALL_OPERATION_COUPON_N)) {
            getToastLive().setValue("领券成功");
            HWBelviVanDetail.CanUseCoupon couponBean = ApiResponse.parse(data, HWBelviVanDetail.CanUseCoupon.class).mData;
            // Assumes productDetail was set by readIntentExtras. The product keeps the claimed
            // coupon, and couponResult tells the screen.
            productDetail.setCanUseCoupon(couponBean);
            couponResult.setValue(couponBean);
        } else if (tag.equals(ApiUrls.WX_PAY_INFO)) {
            Logger.debug("WX_PAY_INFO", data);
            LiveDataUtils.setValue(getLoadingLive(), false);
            WXPayInfo payInfoBean = ApiResponse.parse(data, WXPayInfo.class).mData;
            payInfo.setValue(payInfoBean);
        } else if (tag.equals(ApiUrls.WX_PAY_RESULT)) {
            Logger.debug("WX_PAY_RESULT", "onSuccess " + data);
            // Malformed JSON throws a JSONException out of onSuccess. optBoolean gives false when
            // "data" is missing or not a boolean, so such a response reads as unpaid.
            JSONObject object = new JSONObject(data);
            boolean paid = object.optBoolean("data");
            orderPaidResult.setValue(paid);
        }

    }

    public void notifyNeedPay() {
        // Sets true on every call, so observers are notified again even when the value was already
        // true.
        needPayLive.setValue(true);
    }

    public void queryCurrentOrder() {
        // Does nothing until an order has been created or set.
        if (orderCreate != null) {
            repository.payOrder(orderCreate.getOid());
        }
    }

    public void queryOrder(String orderId) {
        repository.payOrder(orderId);
    }

    public void readIntentExtras(Intent data) {
        // getParcelableExtra returns null for a missing key. Either address may be absent, but
        // productDetail must be present because the next line dereferences it.
        selectedAddress = data.getParcelableExtra(HWConfirmOrderActivity.addressSelectedKey);
        address = data.getParcelableExtra(HWConfirmOrderActivity.addressKey);
        skuVo = data.getParcelableExtra(HWConfirmOrderActivity.skuKey);
        productDetail = data.getParcelableExtra(HWConfirmOrderActivity.productKey);
        productType = productDetail.getProductType();
        // A missing flag defaults to false.
        healthGet = data.getBooleanExtra(HWConfirmOrderActivity.healthKey, false);
        freeGet = data.getBooleanExtra(HWConfirmOrderActivity.freeKey, false);
        monthGet = data.getBooleanExtra(HWConfirmOrderActivity.monthKey, false);
    }

    public void publishData() {
        // A selected address takes priority, so only one of the two address LiveData gets a value
        // per call.
        if (selectedAddress != null) {
            selectedAddressLive.setValue(selectedAddress);
        } else {
            defaultAddressLive.setValue(address);
        }
        detailLive.setValue(productDetail);
        skuLive.setValue(skuVo);
    }

    public boolean isFreeGet() {
        return freeGet;
    }

    public boolean isHealthGet() {
        return healthGet;
    }

    public boolean isMonthGet() {
        return monthGet;
    }

    public void setFreeGet(boolean freeGet) {
        this.freeGet = freeGet;
    }

    public void setHealthGet(boolean healthGet) {
        this.healthGet = healthGet;
    }

    public void setMonthGet(boolean monthGet) {
        this.monthGet = monthGet;
    }
}
