/*
 * View model that passes the Application to its base class and handles request begin, error and
 * success with empty bodies, so those network callbacks do nothing here.
 */
package com.jy.hotwheel.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;

import org.json.JSONException;

public class CommonViewModel extends HWBaseViewModel {

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onError(int code, String message, TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) throws JSONException {

    }
}
