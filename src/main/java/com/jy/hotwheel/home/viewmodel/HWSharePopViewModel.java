/*
 * Holds the state of a share popup. handleBackData reads a result Intent into the chosen picture
 * index and a short-URL model. generateQrcode asks the repository to upload a share image, and
 * responses tagged TAOBAO_QRCODE are parsed into qrcodeModel; request starts and failures produce
 * no output.
 */
package com.jy.hotwheel.home.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.sharegoods.repository.HWShareGoodsRepository;
import com.jy.hotwheel.sharegoods.model.HWTaobaoQrcode;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.net.ApiUrls;

public class HWSharePopViewModel extends HWBaseViewModel<HWShareGoodsRepository> {
    public MutableLiveData<HWShortUrlModel> shortUrlModel = new MutableLiveData<>();

    public MutableLiveData<HWTaobaoQrcode> qrcodeModel = new MutableLiveData<>();

    /**
     * Index of the chosen picture, 0 until handleBackData reads a result.
     */
    private int selectedPicture;


    public HWSharePopViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onError(int code, String message, TagParam tagParam) {

    }

    public int getSelectedPicture() {
        return selectedPicture;
    }

    /**
     * Needs a non-null Intent. A missing "selected_picture" extra gives 0, and a missing
     * "short_url_model" publishes null. setValue requires the main thread.
     */
    public void handleBackData(Intent data){
        selectedPicture=data.getIntExtra("selected_picture",0);
        HWShortUrlModel hwShortUrlModel =data.getParcelableExtra("short_url_model");
        shortUrlModel.setValue(hwShortUrlModel);
    }

    public void generateQrcode(String type,String path){
        repository.uploadShareImage(type,path);
    }

    @Override
    public void onSuccess(TagParam tagParam, String data) {
        if (tagParam == null) {
            return;
        }
        // Any tag other than TAOBAO_QRCODE is ignored.
        if(tagParam.getTag().equals(ApiUrls.TAOBAO_QRCODE)){
            Logger.debug("TaobaoQRcode",data);
            HWTaobaoQrcode taobaoQrcode = ApiResponse.parse(data,HWTaobaoQrcode.class).mData;
            qrcodeModel.setValue(taobaoQrcode);
        }
    }
}
