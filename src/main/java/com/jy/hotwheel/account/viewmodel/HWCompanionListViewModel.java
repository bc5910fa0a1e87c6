/*
 * Shows a companion list for a chosen level, joined with counts passed back in an Intent.
 * readBackData stores the total and direct counts and derives the indirect one. Those values
 * persist across loads and are copied onto every parsed CompanionModel, together with the level
 * read from the reply's tag. readBackData has to run before a list reply arrives for the counts to
 * appear on it.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.CompanionModel;
import com.jy.hotwheel.account.repository.HWCompanionListRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWCompanionListViewModel extends HWBaseViewModel<HWCompanionListRepository> {
    public MutableLiveData<CompanionModel> companionLiveData = new MutableLiveData<>();
    /**
     * Counts kept as strings, exactly as read from the Intent. indirectCompanion is derived from
     * the other two.
     */
    private String totalCompanion;
    private String directCompanion;
    private String indirectCompanion;

    public HWCompanionListViewModel(@NonNull Application application) {
        super(application);
    }

    public void readBackData(Intent backData) {
        // A missing extra keeps the earlier value, so an Intent can update just one count.
        if (backData.hasExtra("totalCompanion")) {
            totalCompanion = backData.getStringExtra("totalCompanion");
        }
        if (backData.hasExtra("directCompanion")) {
            directCompanion = backData.getStringExtra("directCompanion");
        }

        if(!TextUtils.isEmpty(totalCompanion)&&!TextUtils.isEmpty(directCompanion)){
            // Indirect is total minus direct; for example "12" and "5" give "7". Both strings must
            // parse as integers, or Integer.valueOf throws NumberFormatException.
            indirectCompanion = String.valueOf(Integer.valueOf(totalCompanion) - Integer.valueOf(directCompanion));
        }
    }

    public void loadCompanions(int level) {
        repository.loadCompanionList(level);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWCompanionListS", response);
        if (tagParam == null) {
            return;
        }

        String tagValue = tagParam.getTag();
        if (tagValue.equals(ApiUrls.TAG_COMPANION_LIST)) {
            CompanionModel companionModel = ApiResponse.parse(response, CompanionModel.class).mData;
            // The level is read back from the request's tag, not kept in this class.
            companionModel.setLevel(tagParam.getInt());
            companionModel.setTotalCompanion(totalCompanion);
            companionModel.setDirectCompanion(directCompanion);
            companionModel.setIndirectCompanion(indirectCompanion);
            companionLiveData.setValue(companionModel);
        }
    }
}
