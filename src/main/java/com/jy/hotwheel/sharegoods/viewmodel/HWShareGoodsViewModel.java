/*
 * Builds a share text from the short-url model passed back in an Intent, and publishes both the
 * text and the model as LiveData. The text format depends on the channel id: one fixed template
 * for channel 3, and a labelled template for all other channels. The class also starts a
 * share-image upload through the repository. When the result of a request tagged TAOBAO_QRCODE
 * succeeds, it parses that result into a QR code and publishes it.
 */
package com.jy.hotwheel.sharegoods.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.net.ApiUrls;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.Logger;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.sharegoods.model.HWTaobaoQrcode;
import com.jy.hotwheel.sharegoods.repository.HWShareGoodsRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

public class HWShareGoodsViewModel extends HWBaseViewModel<HWShareGoodsRepository> {

    public MutableLiveData<HWShortUrlModel> shortUrlData = new MutableLiveData<>();
    public MutableLiveData<String> shareTextData = new MutableLiveData<>();
    public MutableLiveData<HWTaobaoQrcode> qrcodeData =  new MutableLiveData<>();

    public HWShareGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The Intent must carry a non-null short_url_model, because its fields are read directly.
     */
    public void handleBackData(Intent backData){
        HWShortUrlModel model = backData.getParcelableExtra("short_url_model");
        String shareText = "";

        // channel 3 gets the Taobao-style share text
        if(model.getChannelId() == 3){
            // All three prices are formatted to two decimals here. The text lists the title with
            // the short URL, then the price, the coupon amount and the price after the coupon, and
            // ends with a line asking the reader to long-press, copy it and open the Taobao app.
            shareText = "1【商品】" + model.getTitle() + "【"+model.getShortUrl()+"】\n" +
                    "\n" +
                    "【商品售价】："+ FormatUtils.formatTwoDecimals(model.getPrice()) +"元\n" +
                    "【优惠券金额】："+FormatUtils.formatTwoDecimals(model.getCoupon())+"元\n" +
                    "【券后参考价】："+FormatUtils.formatTwoDecimals(model.getCouponPrice())+"元\n" +
                    "\n" +
                    "【长按复制本条信息，打开tao宝APP领券下单】/";
        }else{
            // Other channels show the label, the title, the channel name looked up from the id and
            // the raw price string, without any formatting.
            shareText = "【"+model.getLabel()+"】"+model.getTitle()+
                    "\n---------∞---------\n"+
                    "✦"+ AndroidUtils.getChannelName(model.getChannelId())+"：" +
                    model.getPrice()+"元\n";
            // The after-coupon line is added only when both prices are present and differ as
            // numbers. For example, "10.0" and "10" compare equal and add no line, while "12.5"
            // and "9.9" add "✦券后价：9.9元".
            if(!FormatUtils.isEmptyOrNull(model.getPrice()) &&
                    !FormatUtils.isEmptyOrNull(model.getCouponPrice()) &&
                    !Double.valueOf(model.getPrice()).equals(Double.valueOf(model.getCouponPrice())) ){
                shareText += "✦券后价："+ model.getCouponPrice()+"元\n";
            }
            shareText += "---------∞---------\n入口👉 "+model.getShortUrl();
        }
        // The text is posted before the model, so observers of the model find the text ready.
        shareTextData.setValue(shareText);

        shortUrlData.setValue(model);
    }

    public void requestShortUrl(String goodsId, String url){
        repository.uploadShareImage(goodsId,url);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {
        // Errors are only logged; neither LiveData changes.
        Logger.error("HWSettingViewModelF",errCode+"   "+msg);
    }

    @Override
    public void onSuccess(TagParam tag, String resultData) {
        if (tag == null){
            return;
        }
        // Only the QR code request is handled, and other successful results are ignored.
        if (tag.getTag().equals(ApiUrls.TAOBAO_QRCODE)){
            Logger.error("TaobaoQRcode",resultData);
            ApiResponse parser = ApiResponse.parse(resultData,HWTaobaoQrcode.class);
            HWTaobaoQrcode qrcode = (HWTaobaoQrcode) parser.mData;
            qrcodeData.setValue(qrcode);
        }
    }
}
