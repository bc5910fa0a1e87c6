/*
 * Lets the share-poster screen pick a poster category from its radio group and publishes the
 * loaded page through sharePoster. onRadioChecked maps the checked button to a type,
 * requestPosters passes that type to the repository inherited from the base class, and onSuccess
 * publishes responses tagged with the share-poster URL. Errors and request starts are ignored.
 */
package com.jy.hotwheel.advertise.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.SharePosterPage;
import com.jy.hotwheel.advertise.repository.HWSharePosterRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWSharePosterViewModel extends HWBaseViewModel<HWSharePosterRepository> {
    public HWSharePosterViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<SharePosterPage> sharePoster =new MutableLiveData<>();



    /**
     * Each known tab requests its own type, 1 to 4 in tab order. An id not listed here sends no
     * request.
     */
    public void onRadioChecked(int checkedId){
        switch (checkedId) {
            case R.id.rb_all:
                requestPosters(1);
                break;
            case R.id.rb_everyday:
                requestPosters(2);
                break;
            case R.id.rb_getnew:
                requestPosters(3);
                break;
            case R.id.rb_newmust:
                requestPosters(4);
                break;
        }
    }

    /**
     * Can also be called directly; for example, requestPosters(1) loads the same category as
     * checking rb_all.
     */
    public void requestPosters(int type) {
        repository.loadPosters(type);
    }


    @Override
    public void onSuccess(TagParam tag, String response) {
        Logger.debug("HWSharePosterViewModelS", response);
        if (tag == null) {
            return;
        }
        String tagg = tag.getTag();
        // Only share-poster responses replace the current page. Each result overwrites the one
        // before, so after quick tab switches the screen shows whichever response is handled last.
        if (tagg.equals(ApiUrls.SHARE_POSTER)) {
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
