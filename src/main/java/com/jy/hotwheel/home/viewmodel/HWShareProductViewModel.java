/*
 * Holds the share popup's profile fields as LiveData and fills the avatar from a returned Intent,
 * using the POP_* constants as extra names. Network callbacks arrive through onSuccess, onError
 * and onBegin from the base class. Of these, only onSuccess acts: it logs the response body when
 * the tag is the share-product tag. clearData hands clearing off to the repository.
 */
package com.jy.hotwheel.home.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.repository.HWShareProductRepository;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.util.Logger;

public class HWShareProductViewModel extends HWBaseViewModel<HWShareProductRepository> {
    /**
     * Of these five fields, only avatar is written in this class; the rest are left for observers
     * or other callers to set.
     */
    public MutableLiveData<String> avatar = new MutableLiveData<>();
    public MutableLiveData<Integer> level = new MutableLiveData<>();
    public MutableLiveData<String> nickname = new MutableLiveData<>();
    public MutableLiveData<String> inviteCode = new MutableLiveData<>();
    public MutableLiveData<Bitmap> qrCode = new MutableLiveData<>();

    public static final String POP_AVATAR_KEY = "pop_avatar";
    public static final String POP_NICKNAME_KEY = "pop_nickname";
    public static final String POP_LEVEL_KEY = "pop_level";
    public static final String POP_INVITE_CODE_KEY = "pop_invite_code";
    public void clearData() {
        repository.clear();
    }
    public HWShareProductViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAvatarFromIntent(Intent backData) {
        // When the extra is absent the avatar keeps its previous value.
        if(backData.hasExtra(POP_AVATAR_KEY)) {
            avatar.setValue(backData.getStringExtra(POP_AVATAR_KEY));
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String s) {
        // A null tag carries no request identity, so the response is ignored.
        if(tagParam == null) return;
        if(tagParam.getTag().equals(ApiUrls.SHARE_PRODUCT_TAG)) {
            Logger.debug("sharePopViewModel",s);
        }
    }

    @Override
    public void onError(int i, String s, TagParam tagParam) {

    }

    @Override
    public void onBegin(TagParam tagParam) {

    }
}
