/*
 * Starts main-screen requests through HWMainRepository and turns their responses into LiveData
 * values for observers. Requests go out from the public methods; the reply comes back into
 * onSuccess, which reads the tag string and picks the LiveData to update. Begin and error events
 * are ignored, so a failed request leaves every LiveData at its last value.
 */
package com.jy.hotwheel.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.common.model.YYGuideHealthBean;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.main.repository.HWMainRepository;
import com.jy.hotwheel.update.HWVersionUpdateInfo;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.net.ApiUrls;

public class HWMainViewModel extends HWBaseViewModel<HWMainRepository> {

    public MutableLiveData<Integer> navPosition = new MutableLiveData<>();
    public MutableLiveData<HWVersionUpdateInfo> versionUpdateInfo = new MutableLiveData<>();
    public MutableLiveData<HWShortUrlModelBatch> shortUrlBatch = new MutableLiveData<>();
    public MutableLiveData<YYGuideHealthBean> healthTip = new MutableLiveData<>();

    public HWMainViewModel(@NonNull Application application) {
        super(application);
    }

    public void convertLink(String content) {
        repository.convertLink(content);
    }

    public void fetchHealthTip() {
        repository.fetchHealthTip();
    }

    /**
     * 检测app最新版本
     *
     */
    public void checkAppVersion() {
        repository.checkAppVersion();
    }

    @Override
    public void onBegin(TagParam tag) {

    }


    @Override
    public void onSuccess(TagParam tag, String json) {
        // A response without a tag cannot be matched to a request, so it is dropped.
        if (tag == null) {
            return;
        }

        // 区分返回的数据类型
        String url = tag.getTag();
        if (url.equals(ApiUrls.APP_VERSION)) {
            Logger.debug("APP_VERSION", json);
            HWVersionUpdateInfo HWVersionUpdateInfo = ApiResponse.parse(json, HWVersionUpdateInfo.class).mData;
            // setValue must run on the main thread, so each branch relies on onSuccess being
            // delivered there; a response for any other tag falls through all three checks and is
            // ignored.
            versionUpdateInfo.setValue(HWVersionUpdateInfo);
        } else if (url.equals(ApiUrls.CHANGE_LINK_NEW)) {
            Logger.debug("CHANGE_LINK_NEW", json);
            HWShortUrlModelBatch shortUrlModel = ApiResponse.parse(json, HWShortUrlModelBatch.class).mData;
            shortUrlBatch.setValue(shortUrlModel);
        } else if (url.equals(ApiUrls.GET_HEALTH_CHARGE_TIP)) {
            Logger.debug("GET_HEALTH_CHARGE_TIP", json);
            YYGuideHealthBean mData = ApiResponse.parse(json, YYGuideHealthBean.class).mData;
            healthTip.setValue(mData);
        }
    }

    @Override
    public void onError(int statusCode, String json, TagParam tag) {

    }
}
