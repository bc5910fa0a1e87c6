/*
 * Manages a list of shared goods: it pages the list in, removes entries, and builds share text or
 * short links. Each tagged reply is routed in onSuccess to its own LiveData. Paging works like the
 * orders screen: pageIndex starts at 1 and rises on every list reply, and the load type carried on
 * the tag picks between replacing and appending. deleteGoods records the row position before its
 * request, so onSuccess can report which row went away. The base loading LiveData is set to true
 * for a first-page load. It is set to false on every success and on every tagged error except the
 * 50001 share-generation case.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.account.repository.HWShareManageRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HWShareManageViewModel extends HWBaseViewModel<HWShareManageRepository> {
    private static final int FIRST_PAGE = 1;
    private static final int NEXT_PAGE = 2;



    public MutableLiveData<HWGoodsListCat> goodsCatLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShareManageModel>> shareListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShareManageModel>> moreShareListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> goodsListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> deletedPositionLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> authRequiredLiveData = new MutableLiveData<>();
    public MutableLiveData<String> shareContentLiveData = new MutableLiveData<>();
    public MutableLiveData<HWShortUrlModel> shortUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> channelNotBoundLiveData = new MutableLiveData<>();

    private int pageIndex = FIRST_PAGE;
    private int sortType=0;
    private int listType=1;
    /**
     * Position of the pending delete. Only one is held, and each deleteGoods call replaces it.
     */
    private int selectedPosition;

    public HWShareManageViewModel(@NonNull Application application) {
        super(application);
    }

    private void handleShareContent(String response) {
        HWShortUrlModel shortUrlModel = ApiResponse.parse(response, HWShortUrlModel.class).mData;
        if(shortUrlModel!=null&&shortUrlModel.getShareContent()!=null){
            // The server text holds literal backslash-n pairs, and these become real line breaks.
            // Nothing is published when the model or its content is null.
            shareContentLiveData.setValue(shortUrlModel.getShareContent().replace("\\n","\n"));
        }
    }

    private void handleShortUrl(String response) {
        HWShortUrlModel shortUrlModel = ApiResponse.parse(response, HWShortUrlModel.class).mData;
        int channel = shortUrlModel.getChannelId();
        // Channel 3 with no relation id raises channelNotBoundLiveData instead of publishing the
        // link. Any other case publishes the model. The parsed model must not be null, because
        // getChannelId is called directly.
        if (channel == 3 &&shortUrlModel.getRelationId() == null) {
            channelNotBoundLiveData.setValue(true);
        } else {
            shortUrlLiveData.setValue(shortUrlModel);
        }
    }


    private void handleShareList(String response, int loadType) {
        Logger.debug("SHAREGOODS_MANAGE", loadType + "    " + response);
        List<ShareManageModel> shareList = ApiResponse.parse(response, ShareManageModel.class).mDataAsList;
        // Incremented on every list reply, first or later, even when the page is empty.
        pageIndex++;
        if (loadType == FIRST_PAGE) {
            // A first page never publishes null: a missing list becomes an empty one.
            if (shareList == null) {
                shareList = new ArrayList<>();
            }
            LiveDataUtils.setLiveData(shareListLiveData, shareList);
        } else {
            if (shareList != null && shareList.size() > 0) {
                LiveDataUtils.setLiveData(moreShareListLiveData, shareList);
                LiveDataUtils.setLiveData(hasMoreLiveData, true);
            } else {
                LiveDataUtils.setLiveData(hasMoreLiveData, false);
            }
        }
    }

    public void deleteGoods(String goodsId, int position) {
        // onSuccess publishes this stored value when the delete reply arrives, not a value taken
        // from the reply.
        selectedPosition = position;
        repository.createShareLink(goodsId);
    }

    public void generateShareLink(ShareManageModel good, boolean isCopy) {
        repository.shareGoods(good, isCopy);
    }

    @Override
    public void onBegin(TagParam tagParam) {
        if (tagParam == null) {
            return;
        }
        String value = tagParam.getTag();
        if (value.equals(ApiUrls.TAG_SHARE_ITEMS)) {
        }
    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        if (tagParam == null) {
            return;
        }
        String value = tagParam.getTag();
        // Error 50001 on share generation raises authRequiredLiveData and leaves loading as it is.
        // Every other error ends loading and shows the message together with its code.
        if(value.equals(ApiUrls.TAG_GENERATE_SHARE)&&errCode==50001){
            authRequiredLiveData.setValue(true);
        }else {
            LiveDataUtils.setLiveData(loadingLiveData(), false);
            ToastUtils.showErrorMessage(errCode, message);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        // Loading is cleared before the null-tag check, so even an untagged reply ends loading.
        LiveDataUtils.setLiveData(loadingLiveData(),false);
        if (tagParam == null) {
            return;
        }
        String tagValue = tagParam.getTag();
        // List replies and item replies share one handler, and the tag's int carries the load
        // type.
        if (tagValue.equals(ApiUrls.TAG_SHARE_LIST)) {
            handleShareList(response, tagParam.getInt());
        } else if (tagValue.equals(ApiUrls.TAG_SHARE_ITEMS)) {
            handleShareList(response, tagParam.getInt());
        } else if (tagValue.contains(ApiUrls.TAG_DELETE_GOODS)) {
            Logger.debug("SHAREGOODS_MANAGE_DEL", response);
            deletedPositionLiveData.setValue(selectedPosition);
        }
        else if (tagValue.equals(ApiUrls.TAG_GENERATE_SHARE)) {
            Logger.debug("GENERATE_SHARE_FOR_SHORT", response);
            // the request's extra tells whether share text or a short link was asked for
            if((Boolean)tagParam.mExtra){
                handleShareContent(response);
            }else {
                handleShortUrl(response);
            }
        }
    }



    public void loadShareList() {
        // Only a first-page load turns loading on; later pages load without it.
        if (FIRST_PAGE == pageIndex) {
            LiveDataUtils.setLiveData(loadingLiveData(),true);
            repository.loadShareList(pageIndex, FIRST_PAGE);
        } else {
            repository.loadShareList(pageIndex, NEXT_PAGE);
        }
    }

    public void handleGoodsSelected(String goodsId) {

    }

    public void handleBackData(Intent backData) {

    }
}
