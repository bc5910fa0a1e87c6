/*
 * Issues the home-page network requests through JYOkHttp. Each method builds its query map or JSON
 * body with RequestParams, tags it, and sends it with the callback passed to the constructor,
 * which receives the responses. Most GETs go through get, the two paged lists use getOnThread, and
 * the click and share reports post JSON. Every tag sets intervalLimit(0), and tags built with an
 * int carry that value back to the callback.
 */
package com.jy.hotwheel.home.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 商城首页（HWNewHomeViewModel）的请求。tag 就是 ViewModel 比对的 ApiUrls 常量；
 * TagParam 的 int 带回 shopType / locationType / loadType，ViewModel 用它丢弃过期的响应。
 */
public class HWHomeRepository extends BaseRepository {

    /**
     * Fixed page size for both paged lists; the caller supplies only pageIndex.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 商品详情页顶部的模块 banner，和商城类型无关
     */
    private static final int DETAIL_BANNER = 100;
    /**
     * Channel id for self-run goods, sent as channelId in the self list and as channel in
     * reportBelviVanAction.
     */
    private static final int CHANNEL_SELF = 7;

    @Keep
    public HWHomeRepository(ICallback callback) {
        super(callback);
    }

    private void get(String url, Map<String, Object> params, TagParam tag) {
        JYOkHttp.get(url, params, tag, callback);
    }

    /**
     * The int stored in the tag comes back with the response, letting the callback tell apart
     * responses that share one URL, such as SCENE_MODULE for locationType 2 and 3.
     */
    private TagParam tag(String url, int param) {
        return new TagParam.Builder(url).intervalLimit(0).param(param).build();
    }

    private TagParam tag(String url) {
        return new TagParam.Builder(url).intervalLimit(0).build();
    }

    /**
     * 商城首页楼层数据
     */
    public void loadFloorConfig() {
        get(ApiUrls.MAIN_SHOP, RequestParams.newInstance().toMap(), tag(ApiUrls.MAIN_SHOP));
    }

    /**
     * 频道专区及店铺
     */
    public void loadYearConfig() {
        get(ApiUrls.CHANNEL_ZONE, RequestParams.newInstance().toMap(), tag(ApiUrls.CHANNEL_ZONE));
    }

    /**
     * 商品详情页用的模块 banner
     */
    public void loadBannerConfig() {
        // The same 100 goes out as shopType and comes back as the tag's int, so this response
        // never carries a real shop type.
        Map<String, Object> params = RequestParams.newInstance().put("shopType", DETAIL_BANNER).toMap();
        get(ApiUrls.MODULE_BANNER_C, params, tag(ApiUrls.MODULE_BANNER_C, DETAIL_BANNER));
    }

    /**
     * 商城类型对应的模块 banner：0 用 A，其余用 B
     */
    public void loadShopModules(int shopType) {
        // Only shopType 0 selects the A URL; any other value, e.g. 2, selects MODULE_BANNER_B and
        // is still sent and tagged as 2.
        String url = shopType == 0 ? ApiUrls.MODULE_BANNER_A : ApiUrls.MODULE_BANNER_B;
        get(url, RequestParams.newInstance().put("shopType", shopType).toMap(), tag(url, shopType));
    }

    /**
     * 商城类型对应的金刚区图标
     */
    public void loadShopPage(int shopType) {
        // Same rule as loadShopModules: 0 goes to SUGAR_LIST_A, everything else to SUGAR_LIST_B.
        String url = shopType == 0 ? ApiUrls.SUGAR_LIST_A : ApiUrls.SUGAR_LIST_B;
        get(url, RequestParams.newInstance().put("shopType", shopType).toMap(), tag(url, shopType));
    }

    /**
     * 商城类型对应的顶部 banner
     */
    public void loadShopList(int shopType) {
        // Same rule again, choosing between BANNER_TOP_A and BANNER_TOP_B.
        String url = shopType == 0 ? ApiUrls.BANNER_TOP_A : ApiUrls.BANNER_TOP_B;
        get(url, RequestParams.newInstance().put("shopType", shopType).toMap(), tag(url, shopType));
    }

    /**
     * 场景模块（locationType 2）或推荐礼物模块（locationType 3）
     */
    public void loadLocationType(int locationType) {
        // Both location types hit SCENE_MODULE; only the tag's int separates their responses.
        Map<String, Object> params = RequestParams.newInstance().put("locationType", locationType).toMap();
        get(ApiUrls.SCENE_MODULE, params, tag(ApiUrls.SCENE_MODULE, locationType));
    }

    /**
     * 自营商品类目及类目下的商品
     */
    public void loadLocationList(int locationType) {
        Map<String, Object> params = RequestParams.newInstance().put("locationType", locationType).toMap();
        get(ApiUrls.HEALTH_FOOD_CATEGORY, params, tag(ApiUrls.HEALTH_FOOD_CATEGORY, locationType));
    }

    /**
     * 默认商城的爆品
     */
    public void loadDefaultShopConfig() {
        get(ApiUrls.BAO_PIN, RequestParams.newInstance().toMap(), tag(ApiUrls.BAO_PIN));
    }

    /**
     * 自营商品列表，loadType 随 tag 带回
     */
    public void loadSelfMarketProductList(int pageIndex, int loadType, int typeSelected) {
        // Page 3 of the list for typeSelected 1 sends channelId 7, type 1, pageIndex 3 and
        // pageSize 10.
        Map<String, Object> params = RequestParams.newInstance()
                .put("channelId", CHANNEL_SELF)
                .put("type", typeSelected)
                .put("pageIndex", pageIndex)
                .put("pageSize", PAGE_SIZE)
                .toMap();
        // The tag carries loadType rather than pageIndex, so the callback learns the kind of load,
        // not which page answered.
        JYOkHttp.getOnThread(ApiUrls.SELF_BUY_LIST, params, tag(ApiUrls.SELF_BUY_LIST, loadType), callback);
    }

    /**
     * 分类商品列表，loadType 随 tag 带回
     */
    public void loadGoodsListCat2(String catId, int sortType, int coupon, int specialType, int channelId, int pageIndex, int loadType) {
        // Unlike the self list, the channel comes from the caller, and catId is sent as a string.
        Map<String, Object> params = RequestParams.newInstance()
                .put("catId", catId)
                .put("sortType", sortType)
                .put("coupon", coupon)
                .put("specialType", specialType)
                .put("channelId", channelId)
                .put("pageIndex", pageIndex)
                .put("pageSize", PAGE_SIZE)
                .toMap();
        JYOkHttp.getOnThread(ApiUrls.GOODS_LIST_CAT, params, tag(ApiUrls.GOODS_LIST_CAT, loadType), callback);
    }

    /**
     * 活动链接转链，结果按 channelId 打开
     */
    public void reportActivityClick(String activityUrl, int channelId) {
        // Sent as a JSON body, not as query parameters.
        String body = RequestParams.newInstance()
                .put("activityUrl", activityUrl)
                .put("channelId", channelId)
                .toJsonString();
        JYOkHttp.post(ApiUrls.URL_CHANGE, body, tag(ApiUrls.URL_CHANGE), callback);
    }

    /**
     * 粉丝专享 / 推荐 / 秒杀商品
     */
    public void loadYshList() {
        get(ApiUrls.FANS_GOODS, RequestParams.newInstance().toMap(), tag(ApiUrls.FANS_GOODS));
    }

    /**
     * 首页公告
     */
    public void loadHomeConfig() {
        get(ApiUrls.NOTICE, RequestParams.newInstance().toMap(), tag(ApiUrls.NOTICE));
    }

    /**
     * 待领取 NB
     */
    public void loadSearchConfig() {
        get(ApiUrls.PENDING_NB_INFO, RequestParams.newInstance().toMap(), tag(ApiUrls.PENDING_NB_INFO));
    }

    public void requestPreReward() {
        get(ApiUrls.PRE_REWARD, RequestParams.newInstance().toMap(), tag(ApiUrls.PRE_REWARD));
    }

    /**
     * 话费充值提醒
     */
    public void requestPhoneRecharge() {
        get(ApiUrls.PHONE_RECHARGE, RequestParams.newInstance().toMap(), tag(ApiUrls.PHONE_RECHARGE));
    }

    public void loadTodayRecommend() {
        get(ApiUrls.TODAY_RECOMMEND, RequestParams.newInstance().toMap(), tag(ApiUrls.TODAY_RECOMMEND));
    }

    /**
     * 邀请人的身份
     */
    public void requestById(String id) {
        get(ApiUrls.INVITER_ROLE, RequestParams.newInstance().put("id", id).toMap(), tag(ApiUrls.INVITER_ROLE));
    }

    /**
     * 话费充值提醒已读
     */
    public void reportMessageRead(String id, String type) {
        Map<String, Object> params = RequestParams.newInstance().put("ids", id).put("type", type).toMap();
        // Passes a null callback, so this request's result never reaches the ViewModel.
        JYOkHttp.get(ApiUrls.queryUrl, params, tag(ApiUrls.queryUrl), null);
    }

    /**
     * 生成商品推广短链，type 1 保存 2 分享，随 tag 带回，店铺名作为 extra 带回。
     * 京东（channel 1）用物料链接，其余渠道用商品 id。
     */
    public void reportGoodsAction(HWHomeGood good, int type) {
        String content = good.getChannelId() == 1 ? "https://" + good.getMaterialUrl() : good.getGoodsId();
        String body = RequestParams.newInstance()
                .put("orderBuyType", type)
                .put("channel", good.getChannelId())
                .put("content", content)
                .toJsonString();
        // Posted to GENERATE_SHARE_FOR_SHORT but tagged SHORT_URL, so the callback must match on
        // SHORT_URL. The save or share type comes back as the tag's int and the shop name as its
        // extra.
        JYOkHttp.post(ApiUrls.GENERATE_SHARE_FOR_SHORT, body,
                new TagParam.Builder(ApiUrls.SHORT_URL).intervalLimit(0).param(type).extra(good.getShopName()).build(), callback);
    }

    /**
     * 自营商品的推广短链，同 reportGoodsAction
     */
    public void reportBelviVanAction(HWBelviVanGood good, int type) {
        // Builds the same body as reportGoodsAction, with channel fixed to 7 and the product id as
        // content.
        String body = RequestParams.newInstance()
                .put("orderBuyType", type)
                .put("channel", CHANNEL_SELF)
                .put("content", good.getProductId())
                .toJsonString();
        JYOkHttp.post(ApiUrls.GENERATE_SHARE_FOR_SHORT, body,
                new TagParam.Builder(ApiUrls.SHORT_URL).intervalLimit(0).param(type).extra(good.getShopName()).build(), callback);
    }
}
