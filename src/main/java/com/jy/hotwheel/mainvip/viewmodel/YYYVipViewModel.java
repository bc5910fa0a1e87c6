/*
 * Backs the VIP screen. Its load and request methods call YYYVipRepository, and replies arrive in
 * onSuccess or onError, which choose a branch by comparing the tag with ApiUrls constants and
 * publish results to the LiveData fields. VIP info replies are also cached as raw JSON in
 * PrefsStore, so getCachedVipJson and parseVipData can show them before a fresh reply. The
 * online-days value shown through nbInfoLive is cached with a timestamp for one hour, and
 * loadPlatformInfo skips the platform request while that cache is fresh.
 */
package com.jy.hotwheel.mainvip.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.account.model.PlatformBusInfo;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.mainvip.model.YVipNBInfoBean;
import com.jy.hotwheel.mainvip.model.YYYVipBean;
import com.jy.hotwheel.mainvip.repository.YYYVipRepository;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.Logger;
import app.util.FormatUtils;
import app.prefs2.PrefsStore;
import app.net.ApiUrls;
import app.net.ErrorClassifier;

import org.json.JSONException;
import org.json.JSONObject;

public class YYYVipViewModel extends HWBaseViewModel<YYYVipRepository> {
    private static final String NB_CACHE_NAME = "vip_nb_cache";
    private static final String NB_ONLINE_DAYS_KEY = "nb_online_days";
    private static final String NB_ONLINE_DAYS_TIME_KEY = "nb_online_days_time";
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    private static final long CACHE_EXPIRE_MILLIS = 60 * 60 * 1000L;

    public MutableLiveData<YYYVipBean> vipData = new MutableLiveData<>();
    public MutableLiveData<WXPayInfo> wxPayInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> payResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasParent = new MutableLiveData<>();
    public MutableLiveData<YVipNBInfoBean> nbInfoLive = new MutableLiveData<>();
    /**
     * One mutable instance is reused for every post, so nbInfoLive observers always get the same
     * object carrying whichever online-days and held-total values were set last.
     */
    private final YVipNBInfoBean nbInfoBean = new YVipNBInfoBean("", "");

    public YYYVipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Network replies pass true, so they are also written to the cache.
     */
    private void onVipInfoResponse(String json) {
        parseVipData(json, true);
    }

    public String getCachedVipJson() {
        return PrefsStore.getInstance()
                .getStringWithDefault("CACHE_DATA_JSON", ApiUrls.VIP_INFO, "");
    }

    /**
     * Besides answering freshness, this publishes any cached online-days value at once, so the
     * screen shows it even when a new request follows. Example: saved at time T, a check at T +
     * 3,599,000 ms is fresh, and one at T + 3,600,000 ms is stale.
     */
    private boolean isNbCacheFresh() {
        PrefsStore store = PrefsStore.getInstance();
        String cachedOnlineDays = store.getStringWithDefault(NB_CACHE_NAME, NB_ONLINE_DAYS_KEY, "");
        long cachedTime = store.getLong3(NB_CACHE_NAME, NB_ONLINE_DAYS_TIME_KEY, 0L);
        if (!FormatUtils.isEmptyOrNull(cachedOnlineDays)) {
            nbInfoBean.setNbOnLineDays(cachedOnlineDays);
            // setValue must run on the main thread, so callers of this method must be on it too.
            nbInfoLive.setValue(nbInfoBean);
        }
        long now = System.currentTimeMillis();
        // A zero time means nothing was ever saved, and now >= cachedTime rejects a timestamp
        // later than the current clock.
        return !FormatUtils.isEmptyOrNull(cachedOnlineDays)
                && cachedTime > 0L
                && now >= cachedTime
                && now - cachedTime < CACHE_EXPIRE_MILLIS;
    }

    private void saveNbOnlineDays(String nbOnlineDays) {
        // Empty values are never stored, so an empty reply cannot overwrite a cached value or
        // restart its hour.
        if (FormatUtils.isEmptyOrNull(nbOnlineDays)) {
            return;
        }
        PrefsStore store = PrefsStore.getInstance();
        store.putString3(NB_CACHE_NAME, NB_ONLINE_DAYS_KEY, nbOnlineDays);
        // The hour in isNbCacheFresh is measured from this save time.
        store.putLong3(NB_CACHE_NAME, NB_ONLINE_DAYS_TIME_KEY, System.currentTimeMillis());
        store.flushAsync(NB_CACHE_NAME);
    }


    public void requestWxPay(int type) {
        repository.createWxPay(type);
    }

    public void loadHasParent() {
        repository.queryHasParent();
    }

    /**
     * Pass needUpdate false when replaying JSON from getCachedVipJson, so the cache is not
     * rewritten with its own content.
     */
    public void parseVipData(String json, boolean needUpdate) {
        // Empty or null json leaves vipData unchanged, which covers getCachedVipJson returning its
        // empty default.
        if (FormatUtils.isEmptyOrNull(json)) {
            return;
        }
        YYYVipBean vipBean = ApiResponse.parse(json, YYYVipBean.class).mData;
        Logger.error("handleMainVipSaveData","3333" + json);
        // The screen is updated before the JSON is written to the cache.
        vipData.setValue(vipBean);
        if (needUpdate) {
            saveCachedVipJson(json);
        }
    }

    /**
     * With no orderId, the order id from the last pay reply held in wxPayInfo is used, so a
     * WX_PAY_INFO reply must have arrived first.
     */
    public void checkPayResult(String orderId) {
        if (FormatUtils.isEmptyOrNull(orderId)) {
            repository.queryOrder(wxPayInfo.getValue().getOrderId());
        } else {
            repository.queryOrder(orderId);
        }
    }


    @Override
    public void onError(int code, String msg, TagParam tagParam) {
        Logger.error("YYYHealthViewModels", "onError " + code + " " + msg + " " + tagParam.getTag());
        String tag = tagParam.getTag();
        // This toast and the per-tag toasts below are independent, so for the three listed tags a
        // RESULT_IGNORE error shows msg twice.
        if (ErrorClassifier.handleError(code, msg, tagParam) == ErrorClassifier.RESULT_IGNORE) {
            ToastUtils.show(msg);
        }
        if (tag.equals(ApiUrls.VIP_INFO)) {
            ToastUtils.show(msg);
        } else if (tag.equals(ApiUrls.WX_PAY_INFO)) {
            ToastUtils.show(msg);
        } else if (tag.equals(ApiUrls.PAY_RESULT)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String json) {
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();
        // Each tag is compared with the endpoint URL the repository used as its TagParam tag, so
        // at most one branch runs per reply.
        if (tag.equals(ApiUrls.VIP_INFO)) {
            onVipInfoResponse(json);
            // handle vip info success
        } else if (tag.equals(ApiUrls.PLATFORM_BUS_INFO)) {
            PlatformBusInfo info = ApiResponse.parse(json, PlatformBusInfo.class).mData;
            if (info != null) {
                nbInfoBean.setNbOnLineDays(info.getNbOnLineDays());
                nbInfoLive.setValue(nbInfoBean);
                // The new value is shown first, then cached with a fresh timestamp that restarts
                // the one-hour window.
                saveNbOnlineDays(info.getNbOnLineDays());
            }

        } else if (tag.equals(ApiUrls.ACCOUNT_USER_INFO)) {
            NewbAccountUserInfo accountInfo = ApiResponse.parse(json, NewbAccountUserInfo.class).mData;
            if (accountInfo != null && accountInfo.getHighUserDataInfo() != null) {
                String holdTotalNb = accountInfo.getHighUserDataInfo().getHoldTotalNb();
                // nbInfoLive is posted only when the held total changes; TextUtils.equals treats
                // two nulls as equal.
                if (!TextUtils.equals(nbInfoBean.getHoldTotalNb(), holdTotalNb)) {
                    nbInfoBean.setHoldTotalNb(holdTotalNb);
                    nbInfoLive.setValue(nbInfoBean);
                }
            }

        } else if (tag.equals(ApiUrls.VIP_DETAIL)) {
            // Detail replies update vipData but, unlike VIP info replies, are not cached.
            YYYVipBean vipBean = ApiResponse.parse(json, YYYVipBean.class).mData;
            vipData.setValue(vipBean);

            // handle vip detail
        } else if (tag.equals(ApiUrls.WX_PAY_INFO)) {
            // handle wx pay info
            Logger.error("WX_PAY_INFO", "onSuccess " + json);
            WXPayInfo payInfo = ApiResponse.parse(json, WXPayInfo.class).mData;
            wxPayInfo.setValue(payInfo);

        } else if (tag.equals(ApiUrls.PAY_RESULT)) {
            // handle wx pay result
            Logger.error("WX_PAY_RESULT", "onSuccess " + json);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable JSON is published as false, so observers still get an answer.
                payResult.setValue(false);
                return;
            }
            // optBoolean returns false when data is missing or can't be read as a boolean, so such
            // a reply counts as not paid.
            boolean data = jsonObject.optBoolean("data");
            payResult.setValue(data);
        } else if (tag.equals(ApiUrls.HAS_PARENT)) {
            // handle has parent
            Logger.error("GET_HAS_PARENT", "onSuccess " + json);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                hasParent.setValue(false);
                return;
            }
            // Same rule as the pay result: a missing or non-boolean data field is published as
            // false.
            boolean data = jsonObject.optBoolean("data");
            hasParent.setValue(data);
        }
    }

    public void reportActivityUrl(String url, int advId) {
        repository.reportActivity(url, advId);
    }


    public void loadVipInfo() {
        repository.queryVipInfo();
    }

    public void loadPlatformInfo() {
        // The platform request is skipped within the hour, while the account request is always
        // issued, though the repository sends nothing when logged out.
        if (!isNbCacheFresh()) {
            repository.queryPlatformBus();
        }
        repository.queryAccountInfo();
    }

    public void loadVipDetail() {
        repository.queryVipDetail();
    }

    public void saveCachedVipJson(String json) {
        // Stored under the VIP_INFO key of the CACHE_DATA_JSON store, the same place
        // getCachedVipJson reads from.
        PrefsStore.getInstance().putString3("CACHE_DATA_JSON", ApiUrls.VIP_INFO, json);
        PrefsStore.getInstance().flushAsync("CACHE_DATA_JSON");
    }

}
