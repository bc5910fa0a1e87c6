/*
 * Turns a short-url result passed back in an Intent into LiveData for the share content, the short
 * share content and the model itself. It also publishes a parsed Taobao QR code when a request
 * tagged TAOBAO_QRCODE succeeds. Those results arrive through the onBegin, onError and onSuccess
 * callbacks overridden from HWBaseViewModel.
 */
package com.jy.hotwheel.sharegoods.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.net.ApiUrls;
import app.util.Logger;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.sharegoods.model.HWTaobaoQrcode;
import com.jy.hotwheel.sharegoods.repository.HWShareGoodsRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

public class HWNewShareGoodsViewModel extends HWBaseViewModel<HWShareGoodsRepository> {

    public MutableLiveData<HWShortUrlModel> shortUrlData = new MutableLiveData<>();
    public MutableLiveData<String> shareContentData = new MutableLiveData<>();
    public MutableLiveData<String> shortShareContentData = new MutableLiveData<>();
    public MutableLiveData<HWTaobaoQrcode> qrcodeData =  new MutableLiveData<>();

    public HWNewShareGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * backData must be non-null, but the model inside may be null. In that case both text LiveData
     * keep their old values, and shortUrlData receives null.
     */
    public void handleBackData(Intent backData){
        HWShortUrlModel model = backData.getParcelableExtra("short_url_model");
        if(model!=null && model.getShareContent()!=null){
            // Turns each two-character backslash-n sequence into a real newline, so "a\\nb"
            // becomes two lines.
            shareContentData.setValue(model.getShareContent().replace("\\n", "\n"));
        }
        if(model!=null && model.getShortShareContent()!=null){
            // The short content is posted as is, without the newline replacement.
            shortShareContentData.setValue(model.getShortShareContent());
        }

        // Set last, so observers of the model find both text values already updated.
        shortUrlData.setValue(model);
    }

    public void requestShortUrl(String goodsId, String url){
        // Starts the repository upload; its outcome comes back only through onSuccess or onError.
        repository.uploadShareImage(goodsId,url);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {
        // Errors are only logged, and no LiveData changes, so observers get no failure signal.
        Logger.error("HWSettingViewModelF",errCode+"   "+msg);
    }

    @Override
    public void onSuccess(TagParam tag, String resultData) {
        if (tag == null){
            return;
        }
        // Results with any other tag are ignored.
        if (tag.getTag().equals(ApiUrls.TAOBAO_QRCODE)){
            Logger.error("TaobaoQRcode",resultData);
            ApiResponse parser = ApiResponse.parse(resultData,HWTaobaoQrcode.class);
            HWTaobaoQrcode qrcode = (HWTaobaoQrcode) parser.mData;
            qrcodeData.setValue(qrcode);
        }
    }
}
