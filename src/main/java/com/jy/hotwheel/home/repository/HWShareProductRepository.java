/*
 * Exposes only clear, which cancels in-flight JYOkHttp requests under SHARE_PRODUCT_TAG; the
 * constructor's callback is handed to BaseRepository.
 */
package com.jy.hotwheel.home.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;

/**
 * 分享商品弹窗的仓库
 */
public class HWShareProductRepository extends BaseRepository {

    @Keep
    public HWShareProductRepository(ICallback callback) {
        super(callback);
    }

    /**
     * 页面重新初始化时取消还没返回的分享商品请求
     */
    public void clear() {
        JYOkHttp.cancelTag(ApiUrls.SHARE_PRODUCT_TAG);
    }
}
