/*
 * Runs the splash screen's startup requests and keeps their results: goods categories and CPS
 * match values go into static fields shared by every instance, the welcome data into a LiveData.
 * Most requests go through HWSplashRepository and return into onSuccess, which dispatches on the
 * tag string; fetchCacheData instead uses its own callback and only stores the raw reply.
 */
package com.jy.hotwheel.main.viewmodel;

import android.app.Application;
import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWWelcome;
import com.jy.hotwheel.main.repository.HWSplashRepository;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LaunchFlagUtil;
import app.util.Logger;
import app.prefs2.PrefsStore;
import app.net.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HWSplashViewModel extends HWBaseViewModel<HWSplashRepository> {

    /**
     * Static, so the last parsed list outlives this view model and each later GOODS_CAT reply
     * replaces it.
     */
    public static List<HWGoodsCat> goodsCats;
    public static ContentValues cpsMatchValues;

    public MutableLiveData<HWWelcome> welcome = new MutableLiveData<>();

    public HWSplashViewModel(@NonNull Application application) {
        super(application);
    }

    private void parseGoodsCats(String json) {
        goodsCats = ApiResponse.parse(json, HWGoodsCat.class).mDataAsList;
    }

    public void fetchGoodsCats() {
        repository.fetchGoodsCats();
    }

    public void fetchCacheData() {
        // This callback is separate from the view model's own, so CACHE_DATA_JSON replies never
        // reach onSuccess below.
        ICallback callback = new ICallback() {
            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onSuccess(TagParam tag, String json) throws JSONException {
                String url = tag.getTag();
                if (url.equals(ApiUrls.CACHE_DATA_JSON)) {
                    // Stores the unparsed JSON with putString3 under the CACHE_DATA_JSON name and
                    // the URL constant, then calls flushAsync on that same name.
                    PrefsStore.getInstance().putString3("CACHE_DATA_JSON", ApiUrls.CACHE_DATA_JSON, json);
                    PrefsStore.getInstance().flushAsync("CACHE_DATA_JSON");
                }
            }

            @Override
            public void onError(int statusCode, String json, TagParam tag) {

            }
        };
        JYOkHttp.get(ApiUrls.CACHE_DATA_JSON, null, new TagParam.Builder(ApiUrls.CACHE_DATA_JSON).intervalLimit(0).build(), callback);
    }

    public void fetchCpsMatchPattern() {
        repository.fetchCpsMatchPattern();
    }

    public void clearCache(){
        repository.clearCache();
    }

    public void fetchWelcome() {
        repository.fetchWelcome();
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String json) {
        if (tag == null) {
            return;
        }

        // 区分返回的数据类型
        String url = tag.getTag();
        if (url.equals(ApiUrls.GOODS_CAT)) {
            Logger.debug("GOODS_CAT", json);
            parseGoodsCats(json);
        } else if (url.equals(ApiUrls.CPS_MATCH_PATTERN)) {
            Logger.debug("CPS_MATCH_PATTERN", json);
            try {
                // optString yields an empty string when data is missing, and Gson turns empty
                // input into null, which the null check below catches, leaving the previous
                // cpsMatchValues in place.
                String jsonData = new JSONObject(json).optString("data");
                Type mapType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> map = new Gson().fromJson(jsonData, mapType);
                if (map == null) {
                    return;
                }
                // A fresh ContentValues replaces the old one rather than being cleared, so code
                // still holding the old reference keeps the old entries; for example data
                // {"a":"x","b":"y"} yields two entries, a and b.
                cpsMatchValues = new ContentValues();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    cpsMatchValues.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals(ApiUrls.WELCOME_INFO)) {
            Logger.debug("WELCOME_INFO", json);
            // The launch flag is cleared before the welcome body is parsed and published.
            LaunchFlagUtil.setFlag(getContext(), false);
            HWWelcome mData = ApiResponse.parse(json, HWWelcome.class).mData;
            welcome.setValue(mData);
        }
    }

    @Override
    public void onError(int statusCode, String json, TagParam tag) {

    }
}
