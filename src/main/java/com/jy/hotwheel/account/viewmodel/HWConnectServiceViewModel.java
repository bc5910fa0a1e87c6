/*
 * Asks the repository for a mini program code and routes the reply. A reply tagged as that code is
 * written to the debug log, and a reply without a tag is dropped. Errors and request starts get no
 * handling.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.repository.HWConnectServiceRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.util.Logger;

public class HWConnectServiceViewModel extends HWBaseViewModel<HWConnectServiceRepository> {
    public MutableLiveData<Bitmap> qrCodeLiveData = new MutableLiveData<>();

    public HWConnectServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadQrCode() {
        // No value is returned; the reply arrives later through onSuccess.
        repository.fetchMiniProgramCode();
    }


    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.TAG_MINI_PROGRAM_CODE)) {
            Logger.debug("sharePopViewModel", response);
        }

    }

}
