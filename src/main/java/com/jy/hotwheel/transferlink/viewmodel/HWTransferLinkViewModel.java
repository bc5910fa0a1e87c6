/*
 * Turns pasted text into converted links. parseLinks picks out the words that contain a web url
 * and sends them in one material-links request, and onSuccess swaps each url in the saved text for
 * the link at the same position before publishing the new text. The urls list, lastContent and
 * pendingMaterialRequests are shared by the sending and receiving sides, so a reply is applied
 * only when no newer request is outstanding. Short-url replies take a separate path into
 * shortUrlBatch, and every success or error clears the loading flag.
 */
package com.jy.hotwheel.transferlink.viewmodel;

import android.app.Application;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.transferlink.repository.HWTransferLinkRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class HWTransferLinkViewModel extends HWBaseViewModel<HWTransferLinkRepository> {
    /**
     * 转链结果
     */
    public MutableLiveData<String> resultLink=new MutableLiveData<>();

    /**
     * Urls found by the latest parseLinks call, in text order; it is cleared on each call, so it
     * always belongs to the newest text.
     */
    private ArrayList<String> urls=new ArrayList<>();
    /**
     * Text of the latest parse that held at least one url; replies rewrite this text, not the
     * argument of a later call.
     */
    private String lastContent;
    /**
     * Material-link requests sent and not yet answered. Only the reply that brings it back to
     * zero is applied.
     */
    private int pendingMaterialRequests;


    public HWTransferLinkViewModel(@NonNull Application application){
        super(application);
    }

    public MutableLiveData<HWShortUrlModelBatch> shortUrlBatch = new MutableLiveData<>();

    /**
     * Loading is shown here and cleared in onSuccess or onError.
     */
    public void convertShortUrl(String url) {
        LiveDataUtils.setValue(getLoading(), true);
        repository.requestShortUrl(url);
    }

    public void convertGoods(HWHomeGood homeGood, int orderBuyType) {
        repository.requestGoodsLink(homeGood, orderBuyType);
    }

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public void parseLinks(String content){
        urls.clear();
        String[] words = content.split("\\s+");
        for (String word : words) {
            Matcher m = Patterns.WEB_URL.matcher(word);
            boolean isUrl = m.find();
            if (isUrl){
                urls.add(word);
            }
        }

        if (urls.size()>0) {
            lastContent=content;
            // Counted before sending, so a reply to an earlier request that arrives after this one
            // leaves the count above zero and is dropped.
            pendingMaterialRequests++;
            repository.requestMaterialLinks(urls);
        }else{
            getMessageRes().setValue(R.string.transfer_link_none);
        }
    }

    @Override
    public void onError(int errno, String errmsg, TagParam tagParam) {
        LiveDataUtils.setValue(getLoading(), false);
        Logger.error("transferLink","onError   "+errno+"   "+errmsg);
        if (tagParam != null) {
            // A failed material request still counts as answered, so later replies can bring the
            // count back to zero; the > 0 check keeps the count from going negative.
            if (tagParam.getTag().equals(ApiUrls.MATERIAL_LINKS) && pendingMaterialRequests>0) {
                pendingMaterialRequests--;
            }
            if (tagParam.getTag().equals(ApiUrls.SHORT_URL)) {
                getMessage().setValue(errmsg);
            }
        }
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String json) {
        LiveDataUtils.setValue(getLoading(), false);

        Logger.error("transferLink","onSuccess   "+json);

        if (tagParam != null) {
            String tag = tagParam.getTag();
            if (tag.equals(ApiUrls.SHORT_URL)) {
                Logger.error("CHANGE_LINK_NEW", json);
                ApiResponse<HWShortUrlModelBatch> response = ApiResponse.parse(json, HWShortUrlModelBatch.class);
                shortUrlBatch.setValue(response.mData);
            } else if (tag.equals(ApiUrls.MATERIAL_LINKS)) {
                if (pendingMaterialRequests>0) {
                    pendingMaterialRequests--;
                }
                if (pendingMaterialRequests>0 || urls.isEmpty()) {
                    // A newer request is still out (its reply belongs to the current urls), or the
                    // newer text held no link.
                    return;
                }
                ApiResponse<String> response = ApiResponse.parse(json, String.class);
                List<String> result=response.mUrls;

                if (result.size()>0){
                    String replaceResult=lastContent;

                    for (int i=0;i<result.size() && i<urls.size();i++){
                        if (FormatUtils.isEmptyOrNull(result.get(i))){
                            replaceResult=replaceResult.replace(urls.get(i),"");
                        }else{
                            replaceResult=replaceResult.replace(urls.get(i),result.get(i));
                        }
                    }

                    if (FormatUtils.isEmptyOrNull(replaceResult)){
                        getMessageRes().setValue(R.string.transfer_link_error);
                    }else{
                        getMessage().setValue(replaceResult);
                        resultLink.setValue(replaceResult);
                    }
                }else{
                    getMessageRes().setValue(R.string.transfer_link_error);
                }
            }
        }
    }
}
