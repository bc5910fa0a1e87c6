/*
 * Keeps the search page's keyword history in historyKeywords and publishes that same list instance
 * through historyLiveData after each change. Local edits (move to top, add, clear) are saved
 * through the repository. loadHistory reads the saved list, and onSuccess replaces it with server
 * records. Selecting an entry also posts it to selectedKeywordLiveData. The position-based methods
 * index into the current list, so they rely on it having been filled first.
 */
package com.jy.hotwheel.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.search.model.YYSearchKeyWordBean;
import com.jy.hotwheel.search.repository.HWSearchRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 搜索主页面ViewModel
 */
public class HWSearchViewModel extends HWBaseViewModel<HWSearchRepository> {

    //最大保存历史记录条数
    public static final int MAX_HISTORY_SIZE = 30;

    public static final String KEYWORD_KEY = "keyword";
    //历史记录
    private List<String> historyKeywords = new ArrayList<>();
    //历史记录，供观察
    public MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();
    //选择的关键字，取变化
    public MutableLiveData<String> selectedKeywordLiveData = new MutableLiveData<>();

    public HWSearchViewModel(@NonNull Application application) {
        super(application);
    }

    private String joinKeywords(List<String> list){
        String string = "";
        for(String item:list){
            string +=(","+item);
        }
        return string;
    }
    /**
     * 将某项移动到最上边
     * @param position
     */
    public void moveToTop(int position){
        // remove throws for an out-of-range position. The same list object is posted, so observers
        // see it mutated in place.
        String item = historyKeywords.remove(position);
        historyKeywords.add(0,item);
        historyLiveData.setValue(historyKeywords);
        repository.saveSearchHistory(historyKeywords);
    }

    /**
     * 清除本地的历史搜索记录
     */
    public void clearHistory() {
        historyKeywords.clear();
        historyLiveData.setValue(historyKeywords);
        // Passes null, not the emptied list, to the repository.
        repository.saveSearchHistory(null);
    }
    /**
     * 调用接口清除搜索记录
     */
    public void clearAllRecords() {
        // Only asks the server; the local list is emptied when onSuccess receives a
        // DELETE_KEYWORDS_RECORDS response.
        repository.postWordList();
    }

    /**
     * 选择某项历史记录,移动到第一个
     * @param position
     */
    public void selectHistoryItem(int position) {
        if(null != historyKeywords && null != historyKeywords.get(position)){
            // The keyword is read and posted before moveToTop shifts positions; reading afterwards
            // at the same position would give a different entry unless the position is 0.
            selectedKeywordLiveData.setValue(historyKeywords.get(position));
            moveToTop(position);
        }
    }

    /**
     * 添加某项历史记录到第一个，用于手动搜索
     * @param keyword
     */
    public void addKeyword(String keyword) {
        // Avoids duplicates: an existing keyword moves to the front, and a new one is inserted at
        // index 0 and saved. The keyword is posted as selected in both cases.
        int position = historyKeywords.indexOf(keyword);
        if(position>=0){
            //如果有，放到第一个
            moveToTop(position);
        } else {
            //没有，增加到数据里
            historyKeywords.add(0,keyword);
            historyLiveData.setValue(historyKeywords);
            repository.saveSearchHistory(historyKeywords);
        }
        selectedKeywordLiveData.setValue(keyword);
    }

    /**
     * 选择某项历史搜索
     * @param position
     */
    public void selectKeyword(int position) {
        // Unlike selectHistoryItem, this leaves the order and the saved history unchanged.
        if(null != historyKeywords && null != historyKeywords.get(position)){
            selectedKeywordLiveData.setValue(historyKeywords.get(position));
        }
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String result) throws JSONException {
        if (tag == null) return;
        String mTag = tag.getTag();
        //搜索关键词清单
        if (mTag.equals(ApiUrls.GOODS_KEYWORDS_RECORDS)) {
            Logger.error("GOODS_KEYWORDS_RECORDS",result);
            ApiResponse resParse = ApiResponse.parse(result, YYSearchKeyWordBean.class);
            YYSearchKeyWordBean mData = (YYSearchKeyWordBean) resParse.mData;
            //刷新搜索记录
            if (mData != null && mData.getSearchLogs()!=null && mData.getSearchLogs().size()>0) {
                historyKeywords.clear();
                for (YYSearchKeyWordBean.SearchLog keyWordBean:mData.getSearchLogs()) {
                    historyKeywords.add(keyWordBean.getContent());
                }
                historyLiveData.setValue(historyKeywords);
            }
        } else if (mTag.equals(ApiUrls.DELETE_KEYWORDS_RECORDS)) {
            //清空历史数据
            historyKeywords.clear();
            historyLiveData.setValue(historyKeywords);
        }
    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {

    }

    public  void loadHistory(){
        if(null != repository){
            List<String> keywords = repository.loadSearchHistory();
            // A null saved history leaves both the list and historyLiveData untouched.
            if(null != keywords){
                historyKeywords.clear();

                historyKeywords.addAll(keywords);
                Logger.error("result111","requestHistoryFirst   " + joinKeywords(historyKeywords));
                historyLiveData.setValue(historyKeywords);
            }
        }
    }
    /**
     * 拉取搜索关键词
     */
    public void fetchHotKeywords() {
        //请求关键词数据
        repository.getHotWords();
    }
}
