/*
 * Backs a product detail screen by keeping the ids and flags read from the launching Intent, plus
 * a set of LiveData fields that the UI observes. The action methods pass those ids, or fields of
 * the cached detail, to the repository. Responses come back through onBegin, onError and
 * onSuccess, which branch on the request tag, parse the body with ApiResponse and publish the
 * result to the matching LiveData. Success on either SELF_MARKET_PRODUCT_DETAIL or
 * BILLION_SUBSIDY_DETAIL replaces the cached detail and republishes it. The loading flag is raised
 * by some requests and cleared by every error and by a few success branches.
 */
package com.jy.hotwheel.belvivan.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.buy.model.YProductListBean;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.repository.HWBelviVanDetailRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.List;

/**
 * Caches the last parsed product detail in belviVanDetail. loadProductDetail, purchase and
 * applyCoupon dereference it, so they need a detail response to have arrived first.
 */
public class HWBelviVanDetailViewModel extends HWBaseViewModel<HWBelviVanDetailRepository> {
    /**
     * Holds the same object as belviVanDetail, and is republished on success of either detail tag.
     */
    public MutableLiveData<HWBelviVanDetail> detail = new MutableLiveData<>();
    public MutableLiveData<HWBelviVanDetail.CanUseCoupon> canUseCoupon = new MutableLiveData<>();
    public MutableLiveData<HWAddressModel> address = new MutableLiveData<>();
    public MutableLiveData<HWShortUrlModel> shortUrl = new MutableLiveData<>();
    /**
     * False when an error arrives with code 8003, true when BILLION_SUBSIDY_DETAIL fails with any
     * other code, and otherwise left untouched.
     */
    public MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();
    public MutableLiveData<HWShopBillionSubsidy> billionSubsidy = new MutableLiveData<>();
    public MutableLiveData<List<HWBelviVanGood>> recommendGoods = new MutableLiveData<>();
    /**
     * Set to true by ACTION_ENABLE success and false by ACTION_DISABLE success, and both branches
     * also clear loading.
     */
    public MutableLiveData<Boolean> actionFinished = new MutableLiveData<>();

    private String skuId;
    private String goodId;
    private boolean monthGet;
    private boolean openVip = false;
    private HWBelviVanDetail belviVanDetail;

    public HWBelviVanDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取自购商品详情
     */
    public void loadProductDetail() {
        LiveDataUtils.setLoading(getLoading(), true);
        repository.queryProductDetail(belviVanDetail.getProductId());
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon() {
        // Both checks make this a no-op when no detail has loaded yet or the detail carries no
        // coupon.
        if (belviVanDetail != null && belviVanDetail.getCoupon() != null) {
            repository.receiveCoupon(belviVanDetail.getCoupon().getId());
        }
    }

    public String getTargetId() {
        // goodId wins whenever it is non-null, even when it is empty; for example, goodId "" with
        // skuId "42" returns "", and only a null goodId returns "42".
        return goodId == null ? getSkuId() : goodId;
    }

    public HWBelviVanDetail getBelviVanDetail() {
        return belviVanDetail;
    }

    /**
     * 已有详情时提交所选规格，否则重新请求商品规格
     */
    public void selectSku(HWBelviVanDetail.ProductSkuVosBean selectedSku) {
        // A selection made before any detail response has arrived sends the product page request
        // instead of submitting the order.
        if (belviVanDetail != null) {
            repository.submitBelviVanOrder(selectedSku, belviVanDetail);
        } else {
            openProductPage();
        }
    }

    public String getSkuId() {
        return skuId;
    }

    public void loadFromIntent(Intent it) {
        // A data URI takes priority over the extra: its host becomes skuId, and the "skuid" extra
        // is then ignored. A non-empty getDataString implies getData is non-null.
        if (!TextUtils.isEmpty(it.getDataString())) {
            skuId = it.getData().getHost();
        } else {
            skuId = it.getStringExtra("skuid");
        }
        // A missing goodid extra leaves goodId null, so getTargetId falls back to skuId; missing
        // booleans default to false.
        goodId = it.getStringExtra("goodid");
        monthGet = it.getBooleanExtra("isMonthGet", false);
        openVip = it.getBooleanExtra("isOpenVip", false);
    }

    @Override
    public void onBegin(TagParam param) {
        if (param == null)
            return;
        // Only the product detail tag raises loading when a request begins, while
        // loadProductDetail and purchase raise it themselves before calling the repository.
        if (param.getTag().equals(ApiUrls.SELF_MARKET_PRODUCT_DETAIL)) {
            LiveDataUtils.setLoading(getLoading(), true);
        }
    }

    @Override
    public void onError(int code, String message, TagParam param) {
        Logger.error("HWDetailViewModelF", code + "   " + message);
        // Loading is cleared for every error, whatever the tag, before the 8003 check returns
        // early.
        LiveDataUtils.setLoading(getLoading(), false);
        // Code 8003 skips the toast and the tag check entirely.
        if (code == 8003) {
            errorFlag.setValue(false);
            return;
        }
        ToastUtils.showError(code, message);
        if (param == null)
            return;
        if (param.getTag().equals(ApiUrls.BILLION_SUBSIDY_DETAIL)) {
            errorFlag.setValue(true);
        }
    }

    @Override
    public void onSuccess(TagParam param, String backData) {
        if (param == null)
            return;
        String key = param.getTag();
        if (key.equals(ApiUrls.SELF_MARKET_PRODUCT_DETAIL)) {
            Logger.error("SELF_MARKET_PRODUCT_DETAIL", backData);
            LiveDataUtils.setLoading(getLoading(), false);
            // Overwrites the cached detail, so a later response from either detail tag replaces
            // coupons applied earlier.
            belviVanDetail = ApiResponse.parse(backData, HWBelviVanDetail.class).mData;
            detail.setValue(belviVanDetail);
        } else if (key.equals(ApiUrls.USER_ADDRESS_FIND)) {
            Logger.error("USER_ADDRESS_FIND", backData);
            // The list is raw, so each element is cast to HWAddressModel when read.
            List data = ApiResponse.parse(backData, HWAddressModel.class).mDataAsList;

            // Null is published for an empty result, so observers can tell there is no address as
            // opposed to no response yet.
            if (data == null || data.size() == 0) {
                address.setValue(null);
            } else {
                // prefer the default address, otherwise fall back to the first one
                for (int i = 0; i < data.size(); i++) {
                    HWAddressModel model = (HWAddressModel) data.get(i);
                    if (model.isDefaultAddress()) {
                        address.setValue(model);
                        // Returning here exits onSuccess, so only the first default address is
                        // published. For example, with [A, B(default), C(default)] B is published,
                        // and with no defaults A is published.
                        return;
                    }
                }
                address.setValue((HWAddressModel) data.get(0));
            }
        } else if (key.equals(ApiUrls.USER_COUPON_OBTAIN)) {
            Logger.error("USERCOUPOON_OBTAIN", backData);
            // The success message is posted before the coupon body is parsed.
            getMessage().setValue("领券成功");
            HWBelviVanDetail.CanUseCoupon coupon = ApiResponse.parse(backData, HWBelviVanDetail.CanUseCoupon.class).mData;
            // Writes into belviVanDetail, which is non-null here only because receiveCoupon sends
            // this request only after a detail is loaded.
            applyCoupon(coupon);
        } else if (key.equals(ApiUrls.GENERATE_SHARE_FOR_SHORT)) {
            Logger.error("GENERATE_SHARE_FOR_SHORT", backData);
            HWShortUrlModel url = ApiResponse.parse(backData, HWShortUrlModel.class).mData;
            shortUrl.setValue(url);
        } else if (key.equals(ApiUrls.BILLION_SUBSIDY_DETAIL)) {
            Logger.error("BILLION_SUBSIDY_DETAIL", backData);
            LiveDataUtils.setLoading(getLoading(), false);
            belviVanDetail = ApiResponse.parse(backData, HWBelviVanDetail.class).mData;
            detail.setValue(belviVanDetail);
        } else if (key.equals(ApiUrls.GET_BILLION_SUBSIDY_RECOMMEND)) {
            Logger.error("GET_BILLION_SUBSIDY_RECOMMEND", backData);
            HWShopBillionSubsidy billion = ApiResponse.parse(backData, HWShopBillionSubsidy.class).mData;
            billionSubsidy.setValue(billion);
        } else if (key.equals(ApiUrls.GET_RECOMMEND_GOOD_HEALTH)) {
            Logger.error("GET_RECOMMEND_GOOD_HEALTH", backData);
            YProductListBean good = ApiResponse.parse(backData, YProductListBean.class).mData;
            // Publishes only the product item list from the parsed bean, not the bean itself.
            recommendGoods.setValue(good.getProductItem());
        } else if (key.equals(ApiUrls.ACTION_ENABLE)) {
            LiveDataUtils.setLoading(getLoading(), false);
            actionFinished.setValue(true);
        } else if (key.equals(ApiUrls.ACTION_DISABLE)) {
            LiveDataUtils.setLoading(getLoading(), false);
            actionFinished.setValue(false);
        }
    }


    public boolean isMonthGet() {
        return monthGet;
    }

    public boolean isOpenVip() {
        return openVip;
    }

    public void applyCoupon(HWBelviVanDetail.CanUseCoupon coupon) {
        // Storing the coupon on the cached detail means later readers of getBelviVanDetail see it,
        // and canUseCoupon notifies observers separately.
        belviVanDetail.setCanUseCoupon(coupon);
        canUseCoupon.setValue(coupon);
    }

    public void purchase() {
        // Loading stays raised until onError or a success branch that clears it.
        LiveDataUtils.setLoading(getLoading(), true);
        repository.queryGoodsList(belviVanDetail.getProductId());
    }


    public void goToCart() {
        repository.getBelviVanConfig();
    }

    public void goToOrders() {
        repository.getBelviVanBanner();
    }

    public void openProductPage() {
        // Sends both ids as they stand; either may be null when the Intent lacked the extra and
        // setGoodId was not called.
        repository.queryProductSku(goodId, skuId);
    }

    public void openShareDialog() {
        repository.getBelviVanStatus();
    }

    public void setMonthGet(boolean monthsGetParam) {
        monthGet = monthsGetParam;
    }

    public void setOpenVip(boolean isOpenVipParam) {
        openVip = isOpenVipParam;
    }

    public void setGoodId(String goodIdParam) {
        // Changes what getTargetId returns and what openProductPage sends.
        goodId = goodIdParam;
    }
}
