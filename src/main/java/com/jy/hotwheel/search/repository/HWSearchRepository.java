/*
 * Backs the search page: it posts for the keyword list and fetches hot words over the network, and
 * reads and writes the local search history as a JSON string list in SearchHistoryCache. Network
 * calls return at once, and their results arrive only through the callback handed to the
 * constructor.
 */
package com.jy.hotwheel.search.repository;

import android.text.TextUtils;

import androidx.annotation.Keep;

import core.library.app.data.repository.BaseRepository;
import app.util.JsonUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.search.history.SearchHistoryCache;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import java.util.List;
import java.util.Map;

public class HWSearchRepository extends BaseRepository {

    @Keep
    public HWSearchRepository(ICallback ICallback) {
        super(ICallback);
    }

    /**
     * 获取关键词列表
     */
    public void postWordList() {
        // No fields are added beyond what RequestParams.newInstance() supplies.
        String jsonString = RequestParams.newInstance().toJsonString();
        JYOkHttp.post(
                ApiUrls.WORD_LIST,
                jsonString,
                new TagParam.Builder(ApiUrls.WORD_LIST).intervalLimit(0).build(),
                callback
        );
    }

    /**
     * 获取搜索历史记录
     *
     * @return 历史记录
     */
    public List<String> loadSearchHistory() {
        String history = SearchHistoryCache.getHistory();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank cache yields null
        // rather than an empty list; callers must null-check the result.
        if (!TextUtils.isEmpty(history)) {
            return JsonUtils.toStringList(history);
        }
        return null;
    }

    /**
     * 获取热搜词
     */
    public void getHotWords() {
        Map<String, Object> map = RequestParams.newInstance().toMap();
        JYOkHttp.get(
                ApiUrls.HOT_WORDS,
                map,
                new TagParam.Builder(ApiUrls.HOT_WORDS).intervalLimit(0).build(),
                callback
        );
    }

    /**
     * 保存历史记录
     *
     * @param historys 历史
     */
    public void saveSearchHistory(List<String> historys) {
        // A null list clears the cache instead of saving, which is the only way history is wiped
        // here; any non-null list, even an empty one, is serialized and stored.
        if (historys == null) {
            SearchHistoryCache.clearHistory();
            return;
        }
        SearchHistoryCache.addHistory(JsonUtils.toJson(historys));
    }
}
