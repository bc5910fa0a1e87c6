/*
 * Drives the health page: the view calls load and request methods, which use boolean flags to
 * ignore duplicate in-flight requests and then forward to the repository. Every network result
 * comes back through onSuccess or onError, which dispatch on the request tag (an ApiUrls constant)
 * to parse the body and publish it on the matching LiveData. The home page JSON is cached in
 * PrefsStore after each successful network parse. That cache is replayed when the page has no data
 * yet, after a parse failure or after a failed request. Food requests share a pending counter and
 * a start time, so a response can clear the in-flight flag and log the elapsed time.
 */
package com.jy.hotwheel.mainhealth.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.common.model.YSceneModuleBean;
import com.jy.hotwheel.common.model.YYInventoryBean;
import com.jy.hotwheel.mainhealth.model.YYConsumption;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.mainhealth.model.YYHealthInviteBean;
import com.jy.hotwheel.mainhealth.model.YYHealthTravelBean;
import com.jy.hotwheel.mainhealth.model.YYYHealthBean;
import com.jy.hotwheel.mainhealth.repository.YYYHealthRepository;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.Logger;
import app.prefs2.PrefsStore;
import app.net.ApiUrls;
import app.net.ErrorClassifier;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 健康页面 ViewModel。
 */
public class YYYHealthViewModel extends HWBaseViewModel<YYYHealthRepository> {
    private static final String TAG_SCENE_MODULE = "SceneModuleHealth";
    private static final String TAG_HEALTH_LOCATION = "HealthProductLocation";
    private static final String TAG_FOOD = "FoodApi";
    private static final int LOCATION_TYPE_SCENE = 1;
    private static final int LOCATION_TYPE_FOOD = 4;
    /**
     * Set when requestFoodProduct starts and 0 until then, which makes the elapsed-time logs print
     * -1.
     */
    private long foodRequestStartTime = 0;
    /**
     * Cleared only when the scene module request succeeds or fails; while it is set,
     * requestSceneModules does nothing.
     */
    private boolean isSceneLoading;
    /**
     * Set by loadHomeData and cleared only by a homepage success or error, so further loadHomeData
     * calls in between are dropped, cache prefill included.
     */
    private boolean isHomeLoading;
    private boolean isFoodRequesting = false;
    /**
     * Food responses still expected. Set to 1 by each requestFoodProduct, decremented by each
     * product-location or category-product response, and forced to 0 on a product-location error;
     * isFoodRequesting clears once it reaches 0 or below.
     */
    private final AtomicInteger pendingFoodRequests = new AtomicInteger(0);
    public MutableLiveData<YYYHealthBean> homeLiveData = new MutableLiveData<>();
    public MutableLiveData<YYConsumption> consumptionLiveData = new MutableLiveData<>();
    public MutableLiveData<YYHealthInviteBean> inviteLiveData = new MutableLiveData<>();
    public MutableLiveData<List<YYHealthFoodCategoryBean>> foodCategoryLiveData = new MutableLiveData<>();
    public MutableLiveData<YYHealthTravelBean> travelLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> tokenExpiredLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> accountErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindPhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<YYYUrlChangeModel> changeLinkLiveData = new MutableLiveData<>();
    public MutableLiveData<YYInventoryBean> inventoryLiveData = new MutableLiveData<>();

    /**
     * 场景模块数据。
     */
    public MutableLiveData<List<YSceneModuleBean>> sceneModulesLiveData = new MutableLiveData<>();
    /**
     * 健康商品位接口返回的原始 JSON。
     */
    public MutableLiveData<String> rawHomeJsonLiveData = new MutableLiveData<>();

    public YYYHealthViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 从 PrefsStore 读取上一份缓存的首页 JSON。
     */
    public String getCachedHomeData() {
        // Reads the store named CACHE_DATA_JSON with the homepage URL as key, and yields the empty
        // string when nothing has been cached.
        return PrefsStore.getInstance().getStringWithDefault("CACHE_DATA_JSON", ApiUrls.GET_HEALTH_HOMEPAGE, "");
    }
    /**
     * 解析首页响应并写入 LiveData。
     *
     * 解析失败且数据不是来自缓存时，提示并在尚无数据时回退到缓存；isUseCache
     * 说明 responseJson 已来自本地缓存。
     */
    public void handleHomeData(String responseJson, boolean isUseCache) {
        YYYHealthBean bean = null;
        // Null or empty input skips parsing and leaves bean null, so it takes the failure path
        // below.
        if (responseJson != null && !responseJson.isEmpty()) {
            try {
                ApiResponse parsed = ApiResponse.parse(responseJson, YYYHealthBean.class);
                bean = (YYYHealthBean) parsed.mData;
            } catch (RuntimeException e) {
                Logger.error("YYYHealthViewModels", "Invalid health home data: " + e.getMessage());
                bean = null;
            }
        }
        if (bean == null) {
            // The recursion is at most one level deep: the fallback call passes isUseCache true,
            // and a null bean with that flag just returns. Example: a bad network body with
            // nothing on screen toasts once and then tries the cache; an empty cache leaves
            // homeLiveData untouched.
            if (!isUseCache) {
                ToastUtils.show("数据异常，请稍后重试");
                if (homeLiveData.getValue() == null) {
                    handleHomeData(getCachedHomeData(), true);
                }
            }
            return;
        }

        // 只缓存网络返回的数据
        if (!isUseCache) {
            cacheHomeData(responseJson);
        }
        // LiveData.setValue must run on the main thread, so this method and the callbacks that
        // reach it have to be called there.
        homeLiveData.setValue(bean);
    }

    public void handleTravelData(String responseJson) {
        // Unlike handleHomeData there is no empty check or parse guard here, and whatever mData
        // holds, null included, is published.
        ApiResponse parsed = ApiResponse.parse(responseJson, YYHealthTravelBean.class);
        YYHealthTravelBean bean = (YYHealthTravelBean) parsed.mData;
        travelLiveData.setValue(bean);
    }


    public void jumpToActivity(String url, int type) {
        repository.jumpToActivity(url, type);
    }

    public void requestFoodProduct() {
        // A second call while one is in flight is ignored rather than queued; the flag clears
        // through the response paths in onSuccess and onError.
        if (isFoodRequesting) {
            Logger.debug(TAG_FOOD, "[food] requestFoodProduct 已有请求飞行中，忽略重复调用");
            return;
        }
        isFoodRequesting = true;
        // One response is expected per call; the counter is set rather than incremented, so any
        // count left from an earlier call is discarded.
        pendingFoodRequests.set(1);
        foodRequestStartTime = System.currentTimeMillis();
        Logger.debug(TAG_FOOD, "[food] requestFoodProduct 发起请求, startTime=" + foodRequestStartTime);

        // The spinner shows only on the first load; later refreshes keep the existing categories
        // on screen.
        if (foodCategoryLiveData.getValue() == null) {
            getLoadingLiveData().setValue(true);
        }
        requestFoodCategory();
    }

    public void cancelFoodRequest() {
        repository.cancelFoodRequest();
    }

    public void loadHomeData(boolean isUseCache) {
        if (isHomeLoading) {
            return;
        }

        isHomeLoading = true;
        // 尚无数据时先用缓存填充页面
        if (isUseCache && homeLiveData.getValue() == null) {
            handleHomeData(getCachedHomeData(), true);
        }
        repository.requestHomeData();
    }

    /**
     * 请求发出前的回调，记录商品位请求的开始日志。
     */
    @Override
    public void onBegin(com.jy.okhttp.common.TagParam tagParam) {
        // Only the product-location request is logged; every other tag passes through with no
        // effect.
        if (tagParam != null && ApiUrls.GET_HEALTH_PRODUCT_LOCATION.equals(tagParam.getTag())) {
            Logger.debug(TAG_FOOD, "[food] onBegin 请求开始, url=" + tagParam.getTag() + ", startTime=" + foodRequestStartTime);
        }
    }

    @Override
    public void onError(int code, String msg, TagParam tagParam) {
        // Loading is cleared for every error, before the null-tag check, even for tags that never
        // turned it on.
        getLoadingLiveData().setValue(false);
        if (tagParam == null) {
            return;
        }
        String url = tagParam.getTag();
        Logger.error("YYYHealthViewModels", "onError " + code + " " + msg + " " + url);
        if (ApiUrls.GET_HEALTH_HOMEPAGE.equals(url)) {
            // Cleared before the branches below, because a homepage error has no early return and
            // goes on to the classifier and the cache fallback.
            isHomeLoading = false;
        }
        // 场景模块、商品位与库存请求失败时只记录日志，不提示
        if (url.equals(ApiUrls.GET_SCENE_MODULE)) {
            isSceneLoading = false;
            Logger.error(TAG_SCENE_MODULE, "request failed, locationType=" + LOCATION_TYPE_SCENE
                + ", errCode=" + code + ", message=" + msg);
            return;
        }
        if (url.equals(ApiUrls.GET_HEALTH_PRODUCT_LOCATION)) {
            isFoodRequesting = false;
            pendingFoodRequests.set(0);
            Logger.error(TAG_HEALTH_LOCATION, "request failed, location=" + LOCATION_TYPE_FOOD
                + ", errCode=" + code + ", message=" + msg);
            return;
        } else if (url.equals(ApiUrls.GET_INVENTORY)) {
            return;
        }
        // Every tag not returned above reaches the classifier, and the message is toasted only
        // when the classifier answers RESULT_IGNORE.
        if (ErrorClassifier.handleError(code, msg, tagParam) == ErrorClassifier.RESULT_IGNORE) {
            ToastUtils.show(msg);
        }

        if (url.equals(ApiUrls.GET_CHANGE_LINK)) {
            // The switch runs after the classifier, so a change-link error goes through both. Each
            // listed code sets its own LiveData to true, and any other code toasts the message.
            switch (code) {
                case 11052:
                    bindPhoneLiveData.setValue(true);
                    break;
                case 9011:
                    accountErrorLiveData.setValue(true);
                    break;
                case 9010:
                    tokenExpiredLiveData.setValue(true);
                    break;
                default:
                    ToastUtils.show(msg);
                    break;
            }
            return;
        }

        // 首页请求失败且尚无数据时回退到缓存
        String errorTag = tagParam.getTag();
        // The fallback needs both an empty homeLiveData and a non-empty cache. It passes
        // isUseCache true, so the cached copy is not written back.
        if (errorTag.equals(ApiUrls.GET_HEALTH_HOMEPAGE) && homeLiveData.getValue() == null) {
            String cached = getCachedHomeData();
            if (cached != null && !cached.isEmpty()) {
                Logger.error("YYYHealthViewModels", "GET_HEALTH_HOMEPAGE failed, fallback to cache");
                ToastUtils.show("请求失败，使用缓存数据");
                handleHomeData(cached, true);
            }
        } else if (errorTag.equals(ApiUrls.GET_CONSUMPTION)) {
            // Publishing null tells observers that no consumption data is available after the
            // failure.
            consumptionLiveData.setValue(null);
        } else if (errorTag.equals(ApiUrls.GET_FOOD_CATEGORY_PRODUCT)) {
            // Example: after requestFoodProduct the counter is 1; this error takes it to 0 and
            // clears isFoodRequesting, so the next requestFoodProduct is accepted.
            int remaining = pendingFoodRequests.decrementAndGet();
            if (remaining <= 0) {
                isFoodRequesting = false;
            }
            Logger.error(TAG_FOOD, "[food] onError 请求失败, url=" + errorTag
                + ", errCode=" + code + ", message=" + msg
                + ", 耗时=" + (foodRequestStartTime > 0 ? (System.currentTimeMillis() - foodRequestStartTime) : -1) + "ms"
                + ", remaining=" + remaining);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        // As in onError, loading is cleared for every tag before dispatching.
        getLoadingLiveData().setValue(false);
        if (tagParam == null) {
            return;
        }

        String url = tagParam.getTag();
        if (url.equals(ApiUrls.GET_HEALTH_HOMEPAGE)) {
            isHomeLoading = false;
            // Network data goes through handleHomeData with isUseCache false, so a valid body is
            // cached and a bad one falls back to the cache.
            handleHomeData(response, false);
        } else if (url.equals(ApiUrls.GET_SCENE_MODULE)) {
            isSceneLoading = false;
            Logger.error(TAG_SCENE_MODULE, "locationType=" + LOCATION_TYPE_SCENE + ", response=" + response);
            ApiResponse parsed = ApiResponse.parse(response, YSceneModuleBean.class);
            List<YSceneModuleBean> dataList = parsed.mDataAsList;
            // A null list leaves the previous modules on screen.
            if (dataList != null) {
                sceneModulesLiveData.setValue(dataList);
            }

        } else if (url.equals(ApiUrls.GET_HEALTH_PRODUCT_LOCATION)) {
            int remaining = pendingFoodRequests.decrementAndGet();
            if (remaining <= 0) {
                isFoodRequesting = false;
            }
            Logger.error(TAG_HEALTH_LOCATION, "location=" + LOCATION_TYPE_FOOD + ", response=" + response);
            // The raw body is published before parsing, so observers receive it even when the
            // parsed list turns out null.
            rawHomeJsonLiveData.setValue(response);
            ApiResponse parsed = ApiResponse.parse(response, YYHealthFoodCategoryBean.class);
            List<YYHealthFoodCategoryBean> dataList = parsed.mDataAsList;
            if (dataList != null) {
                foodCategoryLiveData.setValue(dataList);
            }
        } else if (url.equals(ApiUrls.GET_CONSUMPTION)) {
            ApiResponse parsed = ApiResponse.parse(response, YYConsumption.class);
            YYConsumption bean = (YYConsumption) parsed.mData;
            consumptionLiveData.setValue(bean);
        } else if (url.equals(ApiUrls.GET_HEALTH_INVITE)) {
            ApiResponse parsed = ApiResponse.parse(response, YYHealthInviteBean.class);
            YYHealthInviteBean bean = (YYHealthInviteBean) parsed.mData;
            inviteLiveData.setValue(bean);
        } else if (url.equals(ApiUrls.GET_FOOD_CATEGORY_PRODUCT)) {
            int remaining = pendingFoodRequests.decrementAndGet();
            if (remaining <= 0) {
                isFoodRequesting = false;
            }
            Logger.debug(TAG_FOOD, "[food/categoryProduct] onSuccess, 耗时="
                + (foodRequestStartTime > 0 ? (System.currentTimeMillis() - foodRequestStartTime) : -1) + "ms");
            ApiResponse parsed = ApiResponse.parse(response, YYHealthFoodCategoryBean.class);
            // Unlike the product-location branch, a null list is published as it is, which clears
            // the categories.
            foodCategoryLiveData.setValue(parsed.mDataAsList);
        } else if (url.equals(ApiUrls.GET_HEALTH_TRAVEL)) {
            handleTravelData(response);
        } else if (url.equals(ApiUrls.GET_CHANGE_LINK)) {
            ApiResponse parsed = ApiResponse.parse(response, YYYUrlChangeModel.class);
            YYYUrlChangeModel bean = (YYYUrlChangeModel) parsed.mData;
            Logger.error("GET_CHANGE_LINK", response);
            changeLinkLiveData.setValue(bean);
        } else if (url.equals(ApiUrls.GET_INVENTORY)) {
            ApiResponse parsed = ApiResponse.parse(response, YYInventoryBean.class);
            YYInventoryBean bean = (YYInventoryBean) parsed.mData;
            inventoryLiveData.setValue(bean);
        }
    }

    public void loadInventory(boolean isUseCache) {
        repository.requestInventory();
    }

    public void requestFoodCategory() {
        // Issues the request without touching the in-flight flag or the counter;
        // requestFoodProduct is the entry point that sets them.
        repository.requestFoodCategory(LOCATION_TYPE_FOOD);
    }

    public void requestInviteData() {
        repository.requestInviteData();
    }

    public void requestSceneModules() {
        if (isSceneLoading) {
            return;
        }

        isSceneLoading = true;
        repository.requestSceneModules(LOCATION_TYPE_SCENE);
    }

    /**
     * 保存首页缓存数据，key 与读取时一致。
     *
     * @param homeJson Api 返回的首页 JSON
     */
    public void cacheHomeData(String homeJson) {
        // Written under the same store name and key that getCachedHomeData reads, then flushed
        // with flushAsync rather than synchronously.
        PrefsStore.getInstance().putString3("CACHE_DATA_JSON", ApiUrls.GET_HEALTH_HOMEPAGE, homeJson);
        PrefsStore.getInstance().flushAsync("CACHE_DATA_JSON");
    }

    public void release() {
    }
}
