/*
 * Requests the goods list at ApiUrls.FIND_EXCLUSIVE_GOODS with a plain GET and no query
 * parameters; the response goes to the callback field inherited from BaseRepository, not back to
 * the caller.
 */
package com.jy.hotwheel.typelist.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;

public class HWFindExclusiveRepository extends BaseRepository {

    @Keep
    public HWFindExclusiveRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    //获取发现专享商品
    public void fetchExclusiveGoods() {
        String url = ApiUrls.FIND_EXCLUSIVE_GOODS;
        TagParam tagParam = new TagParam.Builder(url).
                intervalLimit(0).build();
        JYOkHttp.get(url, null, tagParam, callback);
    }

}
