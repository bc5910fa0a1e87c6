/*
 * Binds the newer-course screen's repository type to the shared base view model. All three request
 * callbacks have empty bodies, so no request outcome changes any state here.
 */
package com.jy.hotwheel.advertise.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jy.hotwheel.advertise.repository.HWNewerCourseRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;

public class HWNewerCourseViewModel extends HWBaseViewModel<HWNewerCourseRepository> {
    public HWNewerCourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String response) {

    }

    @Override
    public void onBegin(TagParam tag) {

    }
}
