/*
 * Loads share-poster data for the must-push screen and publishes it through sharePoster.
 * requestSharePoster asks the repository inherited from the base class. onSuccess publishes only
 * responses tagged with the share-poster URL, and failures and request starts are ignored.
 */
package com.jy.hotwheel.advertise.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.advertise.model.SharePosterPage;
import com.jy.hotwheel.advertise.repository.HWMustPushRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWMustPushViewModel extends HWBaseViewModel<HWMustPushRepository> {
    public HWMustPushViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<SharePosterPage> sharePoster = new MutableLiveData<>();

    public void requestSharePoster() {
        repository.loadData();
    }

    @Override
    public void onSuccess(TagParam tag, String response) {
        Logger.debug("HWMustPushViewModelS", response);
        // A null tag is only logged, and a response carrying any other tag is dropped.
        if (tag == null) {
            return;
        }
        String tagg = tag.getTag();
        if (tagg.equals(ApiUrls.SHARE_POSTER)) {
            // The parsed mData goes out through setValue, which LiveData requires to be called on
            // the main thread.
            SharePosterPage sharePoster = ApiResponse.parse(response, SharePosterPage.class).mData;
            this.sharePoster.setValue(sharePoster);
        }
    }


    @Override
    public void onError(int errCode, String msg, TagParam tag) {

    }

    @Override
    public void onBegin(TagParam tag) {

    }
}
