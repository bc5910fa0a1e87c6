/*
 * Drives the goods detail screen. It reads the goods id, channel and title from the launching
 * intent, asks HWDetailRepository for data, and turns each response into LiveData that the screen
 * observes. Every response arrives in onBegin, onSuccess or onError and is routed by its TagParam
 * tag. Sharing follows one chain: the perform methods pick a path by channel, channel 3 first
 * passes the TAOBAO_QUERY check, then shareGoods asks for a short URL and handleShortUrl posts it
 * by action type. readBackData must run before the load methods, which send the stored ids.
 */
package com.jy.hotwheel.detail.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.detail.repository.HWDetailRepository;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.model.HWTaobaoQuery;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.net.ApiUrls;

import java.util.List;

public class HWDetailViewModel extends HWBaseViewModel<HWDetailRepository>
{
    public MutableLiveData<Intent> intentData;

    public MutableLiveData<HWHomeGood> goodsData;
    public MutableLiveData<List<HWHomeGood>> recommendData;

    /**
     * Type 2 short-URL results go here, and type 1 results go to shareUrlData.
     */
    public MutableLiveData<HWShortUrlModel> shortUrlData;
    public MutableLiveData<HWShortUrlModel> shareUrlData;
    /**
     * Receives the action type, 1 or 2, whose required id was missing, so the screen can tell
     * which action failed.
     */
    public MutableLiveData<Integer> errorCodeData;

    public MutableLiveData<Boolean> tipData;
    public MutableLiveData<Boolean> loadingData;
    public MutableLiveData<Boolean> detailErrorData;
    public MutableLiveData<Boolean> actionDoneData;


    /**
     * channelId starts empty so that isSpecialChannel can trim it before readBackData runs.
     * readBackData sets it to null if the extra is absent.
     */
    private String goodsId,channelId="",title;

    private int sortType = 0,coupon=1;

    /**
     * Holds the last goods from GOODS_INFO. performCurrentAction reuses it and loads the info
     * while it is still null.
     */
    private HWHomeGood goods;

    public HWDetailViewModel(@NonNull Application application) {
        super(application);
        intentData = new MutableLiveData<>();
        goodsData = new MutableLiveData<>();
        recommendData = new MutableLiveData<>();
        shortUrlData = new MutableLiveData<>();
        shareUrlData = new MutableLiveData<>();
        errorCodeData = new MutableLiveData<>();
        tipData = new MutableLiveData<>();
        loadingData = new MutableLiveData<>();
        detailErrorData = new MutableLiveData<>();
        actionDoneData = new MutableLiveData<>();


    }

    @Override
    public void onBegin(TagParam tagParam) {
        Logger.debug("HWDetailViewModelB",tagParam.getTag());
        // Only the goods info request turns loading on here. Other requests switch it on in their
        // own callers.
        if(tagParam.getTag().equals(ApiUrls.GOODS_INFO)){
            LiveDataUtils.update(getLoadingData(),true);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String s) {
        loadingData.setValue(true);
        if(tagParam == null)return;
        if(tagParam.getTag().equals(ApiUrls.GOODS_INFO)){
            Logger.debug("HWDetailInfo",s);
            LiveDataUtils.update(getLoadingData(),false);
            // The goods is stored as well as posted, so later actions can reuse it without another
            // request.
            goods = ApiResponse.parse(s,HWHomeGood.class).mData;
            goodsData.setValue(goods);
        }else if(tagParam.getTag().equals(ApiUrls.GOODS_SEARCH)){
            Logger.debug("HWDetailRecommend",s);
            List<HWHomeGood> recommendList = ApiResponse.parse(s, HWHomeGood.class).mDataAsList;
            recommendData.setValue(recommendList);
        }else if(tagParam.getTag().equals(ApiUrls.GENERATE_SHARE_SHORT_URL)){
            LiveDataUtils.update(getLoadingData(),false);
            Logger.debug("GENERATE_SHARE_FOR_SHORT",s);
            handleShortUrl(s,tagParam.getInt(),(String) tagParam.mExtra);
        }else if(tagParam.getTag().equals(ApiUrls.GOODS_DETAIL)){
            LiveDataUtils.update(getLoadingData(),false);

            actionDoneData.setValue(true);
        }else if(tagParam.getTag().equals(ApiUrls.GOODS_BY_IDS)){
            LiveDataUtils.update(getLoadingData(),false);

            actionDoneData.setValue(false);
        }else if(tagParam.getTag().equals(ApiUrls.TAOBAO_QUERY)){
            LiveDataUtils.update(getLoadingData(),false);

            HWHomeGood goods = (HWHomeGood)tagParam.mExtra;
            handleTaobaoQuery(s,tagParam.getInt(),goods);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, TagParam tagParam) {
        Logger.debug("HWDetailViewModelF",errorCode+"   "+errorMsg);
        loadingData.setValue(false);
        LiveDataUtils.update(getLoadingData(),false);
        if(tagParam == null)return;
        // Only the short URL request maps error codes: 5000 shows a fixed message, 50001 sets
        // tipData, and any other code shows the server error.
        if(tagParam.getTag().equals(ApiUrls.GENERATE_SHARE_SHORT_URL)){
            switch (errorCode){
                case 5000:
                    ToastUtils.show("商品已下架");
                    break;
                case 50001:
                    tipData.setValue(true);
                    break;
                default:
                    ToastUtils.showError(errorCode,errorMsg);
                    break;
            }
        }else if(tagParam.getTag().equals(ApiUrls.GOODS_INFO)){
            // A failed info load sets detailErrorData and shows no toast.
            detailErrorData.setValue(true);
        } else{
            ToastUtils.showError(errorCode,errorMsg);
        }
    }

    /**
     * With no goods loaded yet, this fetches the info instead of acting. The action is not
     * retried, so the caller must ask again after goodsData updates.
     */
    public void performCurrentAction(int actionType){
        if(goods!=null){
            // channel 3 goes through the Taobao query first
            if(goods.getChannelId()==3){
                performTaobaoAction(goods,actionType);
            }else{
                shareGoods(goods,actionType);
            }
        }else{
            loadGoodsInfo();
        }
    }

    /**
     * Routes like performCurrentAction but for a goods passed in. A null goods shows a message and
     * stops.
     */
    public void performAction(HWHomeGood goods,int actionType){
        if(goods==null){
            ToastUtils.show("未获取到商品信息");
            return;
        }
        if(goods.getChannelId()==3){
            performTaobaoAction(goods,actionType);
        }else{
            shareGoods(goods,actionType);
        }
    }

    public void loadGoodsInfo(){
        repository.requestGoodsInfo(goodsId,channelId);
    }

    public void loadGoodsByIds(){
        LiveDataUtils.update(getLoadingData(),true);

        repository.requestGoodsByIds(goodsId);
    }

    public void searchRecommend(){
        repository.searchGoods(channelId,title,goodsId);
    }


    public void loadGoodsList(String catID){
        repository.requestGoodsList(catID,sortType,coupon,channelId,1);
    }

    public void shareGoods(HWHomeGood goods,int type){
        if(goods==null){
            ToastUtils.show("未获取到商品信息");
            return;
        }
        // Only type 2 turns the loading indicator on; type 1 shares run without it.
        if(type == 2){
            LiveDataUtils.update(getLoadingData(),true);
        }
        repository.generateShareShortUrl(goods,type);
    }

    /**
     * Type 2 on channel 3 with no relation id reports through errorCodeData instead of posting the
     * URL. A type other than 1 or 2 posts nothing. The shareEarn check runs after either post, so
     * its message can show even when a URL was delivered.
     */
    private void handleShortUrl(String s,int type,String shopName){
        HWShortUrlModel shortUrl = ApiResponse.parse(s, HWShortUrlModel.class).mData;
        shortUrl.setShopName(shopName);
        if(type==2){
            if(shortUrl.getChannelId()==3&&shortUrl.getRelationId()==null){
                errorCodeData.setValue(type);
            }else{
                shortUrlData.setValue(shortUrl);
            }

        }else if(type==1){
            shareUrlData.setValue(shortUrl);
        }
        if(shortUrl.getShareEarn()==null)
            ToastUtils.show("商品已下架");
    }

    public void performTaobaoAction(HWHomeGood goods,int type){
        if(type==2){
            LiveDataUtils.update(getLoadingData(),true);
        }
        repository.requestTaobaoQuery(goods,type);
    }

    /**
     * Type 2 needs a relation id and type 1 needs a special id. If the needed id is empty, the
     * type goes to errorCodeData; otherwise sharing continues with the goods carried in the
     * TagParam.
     */
    private void handleTaobaoQuery(String s,int type,HWHomeGood goods){
        Logger.debug("gettaobao",s);
        HWTaobaoQuery taobaoQuery = ApiResponse.parse(s, HWTaobaoQuery.class).mData;
        if(type==2&& FormatUtils.isEmptyOrNull(taobaoQuery.getRelationId())){
            errorCodeData.setValue(type);
            return;
        }
        if(type==1&&FormatUtils.isEmptyOrNull(taobaoQuery.getSpecialId())){
            errorCodeData.setValue(type);
            return;
        }
        shareGoods(goods,type);
    }

    /**
     * A missing extra leaves its field null, and loadGoodsInfo and searchRecommend then send that
     * null.
     */
    public void readBackData(Intent intent){
        goodsId = intent.getStringExtra("goodid");
        channelId = intent.getStringExtra("channelid");
        title = intent.getStringExtra("title");
    }

    /**
     * True only when the channel id is "3" after trimming, so " 3 " matches but "03" does not.
     */
    public boolean isSpecialChannel(){
        if(channelId.trim().equals("3")){
            return true;
        }else{
            return false;
        }
    }


    public String getGoodsId() {
        return goodsId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Sends a GOODS_DETAIL request. On success it posts true to actionDoneData without reading the
     * body.
     */
    public void requestShortUrl(){
        LiveDataUtils.update(getLoadingData(),true);
        repository.requestGoodsDetail(goodsId,channelId);
    }

    public HWHomeGood getGoods() {
        return goods;
    }
}
