/*
 * Issues a GET with no query parameters to ApiUrls.NINE_GOODS, tagged by its own URL with
 * intervalLimit(0); the result is delivered only through the inherited callback field.
 */
package com.jy.hotwheel.typelist.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;

public class HWNineGoodsRepository extends BaseRepository {

    @Keep
    public HWNineGoodsRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    //获取九块九包邮
    public void fetchNineGoods() {
        String url = ApiUrls.NINE_GOODS;
        TagParam tagParam = new TagParam.Builder(url).
                intervalLimit(0).build();
        JYOkHttp.get(url, null, tagParam, callback);
    }

}
