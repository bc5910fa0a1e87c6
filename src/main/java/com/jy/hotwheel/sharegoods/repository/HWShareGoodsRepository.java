/*
 * Sends share requests and hands each reply to the ICallback given to the constructor, which
 * BaseRepository keeps as callback. uploadShareImage posts goodsSign and imageUrl to
 * TAOBAO_QRCODE_URL, tagged with that URL.
 */
package com.jy.hotwheel.sharegoods.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

/**
 * 分享模块的数据仓库类
 * 用于发送分享相关的网络请求
 */
public class HWShareGoodsRepository extends BaseRepository {
    /**
     * 构造函数
     * @param callback 网络请求回调接口
     */
    @Keep
    public HWShareGoodsRepository(ICallback callback){
        super(callback);
    }

    /**
     * goodsId goes out under the key goodsSign. The body matches the one
     * HWSharePopView.requestTaobaoQrcode posts, but no action type is stored in the tag here.
     */
    public void uploadShareImage(String goodsId,String imageUrl){
        String json= RequestParams.newInstance()
                .put("goodsSign", goodsId)
                .put("imageUrl", imageUrl)
                .toJsonString();
        JYOkHttp.post(ApiUrls.TAOBAO_QRCODE_URL, json, new TagParam.Builder(ApiUrls.TAOBAO_QRCODE_URL).build(),callback);
    }
}
