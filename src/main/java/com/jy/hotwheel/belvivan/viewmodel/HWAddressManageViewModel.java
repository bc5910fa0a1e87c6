/*
 * Loads the user's address list for the address management screen. fetchAddresses asks the
 * repository for it. When onSuccess sees the USER_ADDRESS_FIND tag, it parses the body into
 * HWAddressModel entries and publishes them on addressList. Failures are logged and shown through
 * ToastUtils.showError.
 */
package com.jy.hotwheel.belvivan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.repository.HWAddressManageRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.List;

public class HWAddressManageViewModel extends HWBaseViewModel<HWAddressManageRepository> {

    public MutableLiveData<List<HWAddressModel>> addressList = new MutableLiveData<>();


    public HWAddressManageViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchAddresses() {
        repository.getAddressList();
    }

    @Override
    public void onBegin(TagParam param) {
        // Reads the tag but changes no state, so starting a request sets no loading flag in this
        // model.
        if (param == null) return;
        param.getTag();
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam param) {
        Logger.debug("USER_ADDRESS_FIND", errCode + "   " + errMsg);
        ToastUtils.showError(errCode, errMsg);
    }

    @Override
    public void onSuccess(TagParam param, String data) {
        if (param == null) {
            return;
        }
        String tag = param.getTag();
        // Responses with any other tag are ignored by this model.
        if (tag.equals(ApiUrls.USER_ADDRESS_FIND)) {
            Logger.debug("USER_ADDRESS_FIND", data);
            List<HWAddressModel> list = ApiResponse.parse(data, HWAddressModel.class).mDataAsList;
            // setValue delivers the list synchronously, so this callback has to run on the main
            // thread.
            addressList.setValue(list);
        }
    }
}
