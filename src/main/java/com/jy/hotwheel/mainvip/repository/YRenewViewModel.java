/*
 * Drives the renewal page. loadRenewPage asks the repository for the page, and the reply comes
 * back through onSuccess or onError, which match on the request tag. A successful RENEW_PAGE reply
 * is parsed into YYRenewBean and posted to renewData for observers. Errors are logged and shown as
 * a toast.
 */
package com.jy.hotwheel.mainvip.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.mainvip.model.YYRenewBean;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.Logger;
import app.net.ApiUrls;

import org.json.JSONException;

public class YRenewViewModel extends HWBaseViewModel<YYRenewRepository> {
    /**
     * Filled with postValue, so it can be updated from a background thread while observers receive
     * the value on the main thread.
     */
    public MutableLiveData<YYRenewBean> renewData = new MutableLiveData<>();
    public YRenewViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRenewPage(){
        repository.requestRenewPage();
    }

    @Override
    public void onError(int code, String msg, TagParam tagParam) {
        Logger.error ("ERROR", code + "   " + msg);
        ToastUtils.show (msg);
        // The log and toast run before this check, so the user still sees msg when no tag came
        // back.
        if(tagParam==null){
            return;
        }
        String tag = tagParam.getTag();
        if (tag.equals (ApiUrls.RENEW_PAGE)) {
        }
    }

    @Override
    public void onBegin(TagParam tagParam) {
    }

    @Override
    public void onSuccess(TagParam tagParam, String json) throws JSONException {
        // Without a tag the reply can't be matched to a request, so it is dropped.
        if(tagParam==null){
            return;
        }
        String tag = tagParam.getTag();
        if (tag.equals (ApiUrls.RENEW_PAGE)) {
            Logger.error ("GET_RENEW_PAGE", json);
            // Only the mData part of the parsed response is posted.
            YYRenewBean yyrenewBean  = ApiResponse.parse (json,YYRenewBean.class).mData;
            renewData.postValue (yyrenewBean);
        }

    }
}
