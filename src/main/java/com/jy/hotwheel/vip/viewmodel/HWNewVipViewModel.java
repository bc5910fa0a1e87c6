/*
 * Implements each request callback of HWBaseViewModel with an empty body and adds no LiveData,
 * request methods or state of its own, extending the base class without a repository type
 * argument.
 */
package com.jy.hotwheel.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class HWNewVipViewModel extends HWBaseViewModel {

    public HWNewVipViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public void onBegin(TagParam param) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String responseBody) throws JSONException {

    }

    @Override
    public void onError(int code, String errorMsg, TagParam tagParam) {

    }
}
