/*
 * Backs a home/shop screen: public methods send requests through the repository, and results
 * return through onSuccess or onError. Those callbacks pick a branch by the request's tag, parse
 * the JSON body with ApiResponse and publish the result to the public LiveData fields the screen
 * observes. Paging and filter fields (pageIndex, catId, sortType, couponStatus, specialType,
 * channelId, typeSelected) are kept between calls and sent with every goods-list request. shopType
 * is compared with the int each response carries, so responses for a shop type that is no longer
 * selected are dropped. The filter setters only reset pageIndex to 1, so a reload call must follow
 * them.
 */
package com.jy.hotwheel.home.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.ShopDialog;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.common.model.YSceneModuleBean;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWFansGoodList;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWNoticeModel;
import com.jy.hotwheel.home.model.HWPendingNbInfo;
import com.jy.hotwheel.home.model.HWPhoneRechargeData;
import com.jy.hotwheel.home.model.HWPreRewardModel;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.model.HWTodayRecommend;
import com.jy.hotwheel.home.repository.HWHomeRepository;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.talvirex.cache.MainShopCache;
import com.jy.hotwheel.talvirex.model.YModuleBannerBean;
import com.jy.hotwheel.talvirex.model.YPreferredGiftModuleBean;
import com.jy.hotwheel.talvirex.model.YYBaoPinBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneAndShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneBean;
import com.jy.hotwheel.talvirex.model.YYYMainShopModel;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.ToastUtils;
import app.util.Logger;
import app.util.FormatUtils;
import app.prefs2.PrefsStore;
import app.net.ApiUrls;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HWNewHomeViewModel extends HWBaseViewModel<HWHomeRepository> {

    /**
     * Observable outputs for the screen; the success and error callbacks below fill them, each
     * field tied to one request tag or handler.
     */
    public MutableLiveData<List<HWBannerModel>> bannerList = new MutableLiveData<>();
    public MutableLiveData<HWTodayRecommend> todayRecommend = new MutableLiveData<>();
    public MutableLiveData<HWPendingNbInfo> pendingNbInfo = new MutableLiveData<>();
    public MutableLiveData<HWPreRewardModel> preRewardModel = new MutableLiveData<>();
    public MutableLiveData<HWShopBillionSubsidy> billionSubsidy = new MutableLiveData<>();
    public MutableLiveData<ShopDialog> shopDialog = new MutableLiveData<>();
    public MutableLiveData<Integer> inviterStatus = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> fansGoods = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> pushGoods = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> killGoods = new MutableLiveData<>();
    public MutableLiveData<HWGoodsListCat> goodsListCat = new MutableLiveData<>();
    public MutableLiveData<HWBelviVanGoodsList> belviVanGoodsList = new MutableLiveData<>();
    public MutableLiveData<HWNoticeModel> notice = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> catGoods = new MutableLiveData<>();
    public MutableLiveData<List<HWBelviVanGood>> belviVanGoods = new MutableLiveData<>();
    public MutableLiveData<Boolean> needRelation = new MutableLiveData<>();
    public MutableLiveData<HWHomeGood> homeGood = new MutableLiveData<>();
    public MutableLiveData<HWShortUrlModel> shareShortUrl = new MutableLiveData<>();
    public MutableLiveData<HWShortUrlModel> saveShortUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> authRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> realNameRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> certifyRequired = new MutableLiveData<>();
    public MutableLiveData<String> secretCode = new MutableLiveData<>();
    public MutableLiveData<HWPhoneRechargeData> phoneRecharge = new MutableLiveData<>();

    public MutableLiveData<YYYMainShopModel> mainShop = new MutableLiveData<>();

    public MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    public MutableLiveData<YYChannelZoneAndShopBean> channelZoneAndShop = new MutableLiveData<>();
    public MutableLiveData<YYBaoPinBean> baoPin = new MutableLiveData<>();
    public MutableLiveData<YYYUrlChangeModel> urlChange = new MutableLiveData<>();
    public MutableLiveData<YYChannelZoneBean> channelZone =new MutableLiveData<>();

    public MutableLiveData<List<YSceneModuleBean>> sceneModules = new MutableLiveData<>();
    public MutableLiveData<List<YPreferredGiftModuleBean>> preferredGifts = new MutableLiveData<>();

    public MutableLiveData<YYYTopBannerModel> singleTopBanner = new MutableLiveData<>();
    public MutableLiveData<YYYTopBannerModel> detailTopBanner = new MutableLiveData<>();

    public MutableLiveData<YModuleBannerBean> moduleBanner = new MutableLiveData<>();
    public MutableLiveData<YModuleBannerBean> detailModuleBanner = new MutableLiveData<>();

    public MutableLiveData<List<YYYSugarBeanModel>> sugarList = new MutableLiveData<>();

    public MutableLiveData<List<HWBannerModel>> topBannerList =new MutableLiveData<>();
    public MutableLiveData<List<YYHealthFoodCategoryBean>> healthFoodCategories=new MutableLiveData<>();

    /**
     * Sent to the repository as the load type, returned as tagParam.getInt() and passed to the
     * list handlers. There, refresh replaces the whole result and more publishes only the new
     * page's items.
     */
    private static final int LOAD_TYPE_REFRESH = 1;
    private static final int LOAD_TYPE_MORE = 2;
    private static final String SCENE_MODULE_TAG = "SceneModuleShop";
    /**
     * Location types: changeShopType requests 2 for shopType 0 and 3 otherwise, and onSuccess uses
     * the same mapping to accept or drop SCENE_MODULE responses.
     */
    private static final int LOCATION_TYPE_SCENE = 2;
    private static final int LOCATION_TYPE_GIFT = 3;
    private static final int DEFAULT_CHANNEL_ID = 3;

    /**
     * Filter state sent with every category goods request; the setters below change it without
     * issuing a request.
     */
    private String catId = "1";
    private int sortType = 0;
    private int channelId = DEFAULT_CHANNEL_ID;
    private int couponStatus = 1;
    private int specialType = 0;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every filter setter and by
     * changeCategory, and goes up by one after each parsed goods page.
     */
    private int pageIndex = 1;
    /**
     * Wall-clock milliseconds of the last category goods response; 0 until the first one arrives.
     */
    private long lastRequestTime;
    private int typeSelected = 0;

    /**
     * Currently selected shop type. Banner, sugar-list and top-banner responses are published only
     * when their tag int equals this value.
     */
    private int shopType=0;


    public HWNewHomeViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Parses a self-market page and advances pageIndex whatever the load type. On refresh the
     * whole list object goes to belviVanGoodsList; otherwise only its product items go to
     * belviVanGoods. Example: pageIndex 1 is requested as refresh, the reply moves pageIndex to 2,
     * and the next loadNextGoodsPage sends page 2 as LOAD_TYPE_MORE.
     */
    private void handleBelviVanList(String data,int type){
        Logger.debug("handleBelviVanList2 "+type,data);
        HWBelviVanGoodsList belviVanGoodsList = ApiResponse.parse(data,HWBelviVanGoodsList.class).mData;
        pageIndex++;
        if (type == LOAD_TYPE_REFRESH) {
            LiveDataUtils.safeSetValue(this.belviVanGoodsList, belviVanGoodsList);
        }else {
            LiveDataUtils.safeSetValue(this.belviVanGoods,belviVanGoodsList.getProductItem());
        }
    }

    /**
     * type is the tag int of the SHORT_URL request and shopName is its extra, copied onto the
     * parsed model. Type 2 publishes to shareShortUrl unless the model has channel id 3 and no
     * relation id; in that case needRelation is raised instead. Type 1 publishes to saveShortUrl,
     * and other types publish nothing. setValue requires the main thread.
     */
    private void handleShortUrl(String data,int type,String shopName){
        HWShortUrlModel shortUrlModel = ApiResponse.parse(data,HWShortUrlModel.class).mData;
        shortUrlModel.setShopName(shopName);
        if (type ==2){
            if (shortUrlModel.getChannelId()==3 && shortUrlModel.getRelationId()==null){
                needRelation.setValue(true);
            }else {
                shareShortUrl.setValue(shortUrlModel);
            }
        }else if (type==1){
            saveShortUrl.setValue(shortUrlModel);
        }
    }

    private void handleBillionSubsidy(String data){
        HWShopBillionSubsidy shopBillionSubsidy = ApiResponse.parse(data,HWShopBillionSubsidy.class).mData;
        billionSubsidy.setValue(shopBillionSubsidy);
    }

    private void handleTaobaoGood(String data,HWHomeGood good){
        Logger.debug("gettaobao",data);
    }

    private void handleTodayRecommend(String data){
        Logger.debug("TODAY_RECOMMEND",data);
        HWTodayRecommend todayRecommend = ApiResponse.parse(data,HWTodayRecommend.class).mData;
        LiveDataUtils.safeSetValue(this.todayRecommend, todayRecommend);
    }

    private void handleBannerData(String data){
        Logger.debug("handleBannerData",data);
        List<HWBannerModel> bannerModels = ApiResponse.parse(data,HWBannerModel.class).mDataAsList;
        LiveDataUtils.safeSetValue(bannerList, bannerModels);
    }



    /**
     * Same paging rule as handleBelviVanList, but it also records lastRequestTime before pageIndex
     * is advanced. A refresh publishes the whole category object; a later page publishes only its
     * goods list.
     */
    private void handleGoodsListCat(String data,int type){
        Logger.debug("handleGoodsListCat2 "+type,data);
        HWGoodsListCat goodsListCat = ApiResponse.parse(data,HWGoodsListCat.class).mData;
        lastRequestTime = System.currentTimeMillis();
        pageIndex++;
        if (type == LOAD_TYPE_REFRESH) {
            LiveDataUtils.safeSetValue(this.goodsListCat, goodsListCat);
        }else {
            LiveDataUtils.safeSetValue(this.catGoods,goodsListCat.getList());
        }
    }

    /**
     * Each of the three lists is published only when it is non-null and non-empty. An empty list
     * in a response therefore leaves the previous value in place rather than clearing it.
     */
    private void handleHomeData(String data){
        Logger.debug("handleHomeData",data);
        HWFansGoodList fansGood = ApiResponse.parse(data,HWFansGoodList.class).mData;
        if (fansGood.getFansGoods() != null && fansGood.getFansGoods().size() > 0) {
            LiveDataUtils.safeSetValue(this.fansGoods, fansGood.getFansGoods());
        }
        if (fansGood.getPushGoods() != null && fansGood.getPushGoods().size() > 0) {
            LiveDataUtils.safeSetValue(this.pushGoods, fansGood.getPushGoods());
        }
        if (fansGood.getKillGoods() != null && fansGood.getKillGoods().size() > 0) {
            LiveDataUtils.safeSetValue(this.killGoods, fansGood.getKillGoods());
        }
    }

    /**
     * Reads the top-level "data" field as an int. optInt falls back to 0 when the field is missing
     * or not numeric, and malformed JSON leaves inviterStatus unchanged.
     */
    private void handleInviterRole(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);
            inviterStatus.setValue(jsonObject.optInt("data",0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleNotice(String data){
        HWNoticeModel noticeResult = ApiResponse.parse(data,HWNoticeModel.class).mData;
        LiveDataUtils.safeSetValue(this.notice, noticeResult);
    }

    private void handlePendingNbInfo(String data){
        Logger.debug("PENDING_NB_INFO",data);
        HWPendingNbInfo hwPendingNbInfo = ApiResponse.parse(data,HWPendingNbInfo.class).mData;
        pendingNbInfo.setValue(hwPendingNbInfo);
    }

    /**
     * Publishes only when the model says it should be shown. In that case the model is stamped
     * with the response envelope's timestamp; otherwise the previous value stays.
     */
    private void handlePreReward(String data){
        Logger.debug("PRE_REWARD",data);
        ApiResponse<HWPreRewardModel> responseParser = ApiResponse.parse(data,HWPreRewardModel.class);
        HWPreRewardModel preRewardModel = responseParser.mData;
        if (preRewardModel.isShow()) {
            preRewardModel.setLastRewardTime(responseParser.mTimeStamp);
            this.preRewardModel.setValue(preRewardModel);
        }
    }

    public void loadHome(){
        repository.loadYshList();
    }

    public void loadNotice(){
        repository.loadHomeConfig();
    }

    public void loadActivity(String activityId,int channelId){
        repository.reportActivityClick(activityId,channelId);
    }

    public void loadBanners(){
        repository.loadFloorConfig();


    }

    /**
     * Does nothing for a logged-out user, so pendingNbInfo is not updated.
     */
    public void loadPendingInfo(){
        if (HWLoginManager.getInstance().isLoggedIn()){
            repository.loadSearchConfig();
        }
    }

    /**
     * The first page (pageIndex 1) shows the loading indicator and asks for a refresh; any later
     * page asks for more. Channel 7 loads the self-market list filtered by typeSelected; every
     * other channel loads the category list with all filter fields. pageIndex only advances when a
     * response arrives, so a second call before then requests the same page again.
     */
    public void loadNextGoodsPage(){
        if(pageIndex == 1){
            LiveDataUtils.safeSetValue(getLoadingLiveData(),true);

            if (channelId == 7) {
                repository.loadSelfMarketProductList(pageIndex, LOAD_TYPE_REFRESH,typeSelected);
            }else {
                repository.loadGoodsListCat2(catId, sortType, couponStatus, specialType, channelId, pageIndex, LOAD_TYPE_REFRESH);
            }
        }else {
            if (channelId == 7) {
                repository.loadSelfMarketProductList(pageIndex, LOAD_TYPE_MORE,typeSelected);
            }else {
                repository.loadGoodsListCat2(catId, sortType, couponStatus, specialType, channelId, pageIndex, LOAD_TYPE_MORE);
            }
        }
    }

    /**
     * Jumps to the given page but always loads it as a refresh, so the response replaces the whole
     * list. The loading indicator is hidden rather than shown.
     */
    public void selectTab(int pageIndex){
        this.pageIndex = pageIndex;
        LiveDataUtils.safeSetValue(getLoadingLiveData(),false);
        if (channelId == 7) {
            repository.loadSelfMarketProductList(this.pageIndex, LOAD_TYPE_REFRESH,typeSelected);
        }else {
            repository.loadGoodsListCat2(catId, sortType, couponStatus, specialType, channelId, this.pageIndex, LOAD_TYPE_REFRESH);
        }
    }

    /**
     * Stores the category and restarts at page 1 before loading. Pass showProgress false to reload
     * without the indicator. The channel 7 branch does not send catId.
     */
    public void changeCategory(String catId,boolean showProgress){
        this.catId = catId;
        this.pageIndex = 1;
        if (showProgress) {
            LiveDataUtils.safeSetValue(getLoadingLiveData(), true);
        }
        if (channelId == 7) {
            repository.loadSelfMarketProductList(pageIndex, LOAD_TYPE_REFRESH,typeSelected);
        }else {
            repository.loadGoodsListCat2(catId, sortType, couponStatus, specialType, channelId, pageIndex, LOAD_TYPE_REFRESH);
        }
    }

    public void refreshCache(){
        repository.requestPreReward();

    }

    /**
     * shopType must be stored before the requests go out, because their responses are checked
     * against it. The location type follows the same mapping as onSuccess: 0 gives 2, anything
     * else gives 3.
     */
    public void changeShopType(int shopType){
        this.shopType=shopType;

        repository.loadShopModules(shopType);
        repository.loadShopPage(shopType);
        repository.loadShopList(shopType);
        repository.loadLocationType(shopType==0 ? 2 : 3);

        if(shopType==0){
            repository.loadDefaultShopConfig();
            //推荐礼物模块
            repository.loadLocationList(LOCATION_TYPE_GIFT);
        }

    }

    public void loadChannelTabs() {
        repository.loadLocationType(LOCATION_TYPE_SCENE);
    }

    /**
     * Logged-out users get no request, and phoneRecharge keeps its previous value.
     */
    public void loadPhoneRecharge(){
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            return;
        }

        repository.requestPhoneRecharge();
    }

    public void loadBaoPin(){
        repository.loadTodayRecommend();
    }

    public void loadById(String id) {
        repository.requestById(id);
    }


    /**
     * Unlike the other setters, this leaves pageIndex as it is and loads nothing; changeCategory
     * is the variant that resets paging and reloads.
     */
    public void setCatId(String catID) {
        this.catId=catID;
        Log.d("devuser","catID ="+this.catId);
    }

    /**
     * Restarts at page 1 and resets couponStatus to 1 and specialType to 0, so those filters do
     * not carry over from the previous channel. catId, sortType and typeSelected are kept.
     */
    public void setChannelId(int channelId) {
        this.pageIndex = 1;
        this.channelId = channelId;
        setCouponStatus(1);
        setSpecialType(0);
    }

    /**
     * This setter and the three below reset pageIndex to 1 without sending a request; the caller
     * then calls loadNextGoodsPage, which sees page 1 and loads a refresh.
     */
    public void setCouponStatus(int couponStatus) {
        this.pageIndex = 1;
        this.couponStatus = couponStatus;
    }

    @Deprecated
    public void cacheMainShopJson(String data) {
        // Stores the raw JSON, the same as the MAIN_SHOP branch of onSuccess.
        MainShopCache.writeCache(data);

    }

    public void setSortType(int sortType) {
        this.pageIndex = 1;
        this.sortType = sortType;
    }

    public void setSpecialType(int specialType) {
        this.pageIndex = 1;
        this.specialType = specialType;
    }

    public void setTypeSelected(int typeSelected) {
        this.pageIndex=1;
        this.typeSelected=typeSelected;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getSpecialType() {
        return specialType;
    }

    public int getTypeSelected() {
        return typeSelected;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    @Deprecated
    public String getCachedMainShopJson(){
        // Reads from the "CACHE_DATA_JSON" store under the MAIN_SHOP URL as key, returning an
        // empty string when nothing is stored.
        return PrefsStore.getInstance().getStringWithDefault("CACHE_DATA_JSON", ApiUrls.MAIN_SHOP,"");
    }

    public void reset() {

    }

    public void loadInitialData() {
        repository.loadBannerConfig();
    }

    /**
     * show sets the loading indicator, which the first success or error callback for any request
     * then clears.
     */
    public void refreshMainData(boolean show){
        LiveDataUtils.safeSetValue(getLoadingLiveData(),show);
        repository.loadYearConfig();
        repository.loadFloorConfig();
    }

    public void markMessageRead(String pipelineId, String accessId) {
        repository.reportMessageRead(pipelineId, accessId);
    }

    public void onGoodsAction(HWHomeGood good, int type){
        repository.reportGoodsAction(good, type);
    }

    public void onBelviVanAction(HWBelviVanGood good,int typeSelected){
        repository.reportBelviVanAction(good,typeSelected);
    }

    @Override
    public void onBegin(TagParam tagParam) {
        Logger.debug("HWHomeViewModelB","onBegin   "+tagParam.getTag());

    }

    /**
     * Clears the loading indicator first, even when tagParam is null. The branches below only act
     * on failures whose tag they know.
     */
    @Override
    public void onError(int code, String message, TagParam tagParam) {
        LiveDataUtils.safeSetValue(getLoadingLiveData(),false);
        Logger.debug("HWHomeViewModelF",code+"   "+message+";");
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();
        // Publishing null for categories lets observers tell a failed load apart from one still
        // pending.
        if (tag.equals(ApiUrls.HEALTH_FOOD_CATEGORY)) {
            healthFoodCategories.setValue(null);
        } else if (tag.equals(ApiUrls.SCENE_MODULE)) {
            Logger.debug(SCENE_MODULE_TAG, "request failed, locationType=" + tagParam.getInt() + ", errCode=" + code + ", message=" + message);
        }else if (tag.equals(ApiUrls.MAIN_SHOP)){
            ToastUtils.show(code+":"+message);
        }else if (tag.equals(ApiUrls.CHANNEL_ZONE)){
            channelZoneAndShop.setValue(null);
        }else if (tag.equals(ApiUrls.BAO_PIN)){
            baoPin.setValue(null);
        }else if (tag.equals(ApiUrls.URL_CHANGE)){
                // Each listed error code raises its own requirement flag; any other code shows the
                // server message as a toast.
                if (code == 9010) {
                    authRequired.setValue(true);
                } else if (code == 9011){
                    realNameRequired.setValue(true);
                } else if (code == 11052) {
                    certifyRequired.setValue(true);
                } else {
                    ToastUtils.show(message);
                }
        }else if (tag.equals(ApiUrls.SHORT_URL)){
                // Only code 50001 is handled here; other short-URL failures produce no output.
                if (code == 50001) {
                    authRequired.setValue(true);
                }
        }else if (tag.equals(ApiUrls.INVITER_ROLE)){
            // A failed role lookup publishes 0, the same default handleInviterRole uses for a
            // missing field.
            inviterStatus.setValue(0);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String data) {
        // Like onError, any response clears the loading indicator before the tag is inspected.
        LiveDataUtils.safeSetValue(getLoadingLiveData(),false);
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.SCENE_MODULE)) {
            // Drops replies for a location type that no longer matches shopType. Example: with
            // shopType 1 the current type is 3, so a late reply tagged 2 is ignored.
            int locationType = tagParam.getInt();
            int currentType = shopType == 0 ? LOCATION_TYPE_SCENE : LOCATION_TYPE_GIFT;

            Logger.debug(SCENE_MODULE_TAG, "locationType=" + locationType + ", response=" + data);

            if (locationType != currentType) {
                return;
            }

            if (locationType == LOCATION_TYPE_GIFT) {
                ApiResponse<YPreferredGiftModuleBean> responseParser = ApiResponse.parse(data, YPreferredGiftModuleBean.class);
                preferredGifts.setValue(responseParser.mDataAsList);
            } else {
                ApiResponse<YSceneModuleBean> responseParser = ApiResponse.parse(data, YSceneModuleBean.class);
                sceneModules.setValue(responseParser.mDataAsList);
            }
        } else if (tag.equals(ApiUrls.MODULE_BANNER_A) || tag.equals(ApiUrls.MODULE_BANNER_B) || tag.equals(ApiUrls.MODULE_BANNER_C)) {
            ApiResponse<YModuleBannerBean> responseParser = ApiResponse.parse(data, YModuleBannerBean.class);
            // Accepts the banner either as a single object or as the first element of a list,
            // giving null when both are absent or empty. A tag int of 100 fills the detail pair;
            // otherwise the reply is published only when its int equals shopType.
            YModuleBannerBean moduleBannerBean = responseParser.mData != null ? responseParser.mData : (responseParser.mDataAsList != null&&!responseParser.mDataAsList.isEmpty() ? responseParser.mDataAsList.get(0) : null);
            YYYTopBannerModel topBannerModel = null;
            if (moduleBannerBean != null) {
                topBannerModel = tagParam.getInt() == 100 ? moduleBannerBean.toDetailBanner() : moduleBannerBean.toSingleBanner();
            }
            if(tagParam.getInt()==100){
                detailModuleBanner.setValue(moduleBannerBean);
                detailTopBanner.setValue(topBannerModel);
            }else if(tagParam.getInt()==shopType){
                moduleBanner.setValue(moduleBannerBean);
                singleTopBanner.setValue(topBannerModel);
            }

        } else if(tag.equals(ApiUrls.SUGAR_LIST_A)||tag.equals(ApiUrls.SUGAR_LIST_B)){
            ApiResponse<YYYSugarBeanModel> responseParser = ApiResponse.parse(data, YYYSugarBeanModel.class);
            // Replies for a shop type other than the selected one are dropped.
            if(tagParam.getInt()==shopType){
                sugarList.setValue(responseParser.mDataAsList);
            }
        }else if(tag.equals(ApiUrls.BANNER_TOP_A)){
            ApiResponse<HWBannerModel> responseParser =ApiResponse.parse(data,HWBannerModel.class);
            if(tagParam.getInt()==shopType) {
                topBannerList.setValue(responseParser.mDataAsList);
            }
        } else if(tag.equals(ApiUrls.HEALTH_FOOD_CATEGORY)){
            ApiResponse<YYHealthFoodCategoryBean> responseParser = ApiResponse.parse(data, YYHealthFoodCategoryBean.class);
            healthFoodCategories.setValue(responseParser.mDataAsList);

        }else if (tag.equals(ApiUrls.BAO_PIN)){
            ApiResponse<YYBaoPinBean> responseParser =ApiResponse.parse(data,YYBaoPinBean.class);
            YYBaoPinBean yyBaoPinBean = responseParser.mData;
            if(yyBaoPinBean !=null) {
                // Stamps the device time at receipt onto the bean; a null bean is still published.
                yyBaoPinBean.setLocalCurrentTime(System.currentTimeMillis());
            }
            baoPin.setValue(yyBaoPinBean);
        }else if(tag.equals(ApiUrls.CHANNEL_ZONE)){
            ApiResponse<YYChannelZoneAndShopBean> responseParser =ApiResponse.parse(data,YYChannelZoneAndShopBean.class);
            channelZoneAndShop.setValue(responseParser.mData);
        }else if (tag.equals(ApiUrls.MAIN_SHOP)){
            // The raw body is cached before parsing, so it is stored even if the parsed data comes
            // back null.
            MainShopCache.writeCache(data);
            ApiResponse<YYYMainShopModel> responseParser = ApiResponse.parse(data, YYYMainShopModel.class);
            mainShop.setValue(responseParser.mData);
        }else if (tag.equals(ApiUrls.URL_CHANGE)){
            ApiResponse<YYYUrlChangeModel> responseParser = ApiResponse.parse(data,  YYYUrlChangeModel.class);
            YYYUrlChangeModel changeModel =responseParser.mData;
            Logger.debug("GET_CHANGE_LINK",data);

            urlChange.setValue(changeModel);
        }else if (tag.equals(ApiUrls.FANS_GOODS)){
           handleHomeData(data);
        }else if (tag.equals(ApiUrls.BANNER_TOP_B)){
            ApiResponse<HWBannerModel> responseParser =ApiResponse.parse(data,HWBannerModel.class);
            if(tagParam.getInt()==shopType) {
                topBannerList.setValue(responseParser.mDataAsList);
            }
        }else if (tag.equals(ApiUrls.GOODS_LIST_CAT)){
            LiveDataUtils.safeSetValue(getLoadingLiveData(),false);
            // The tag int here is the load type sent by loadNextGoodsPage, selectTab or
            // changeCategory.
            handleGoodsListCat(data,tagParam.getInt());
        }else if (tag.equals(ApiUrls.NOTICE)){
            handleNotice(data);
        }else if (tag.equals(ApiUrls.TAOBAO_GOOD)){
            // The request's extra must be an HWHomeGood; anything else makes this cast throw.
            handleTaobaoGood(data,(HWHomeGood)tagParam.mExtra);
        }else if (tag.equals(ApiUrls.SHORT_URL)){
            Logger.debug("GENERATE_SHARE_FOR_SHORT",data);
            // The extra carries the shop name as a String and the tag int carries the short-URL
            // type.
            handleShortUrl(data, tagParam.getInt(), (String)tagParam.mExtra);
        }else if (tag.equals(ApiUrls.USER_INFO)){
            Logger.debug("USERINFO",data);
        }else if (tag.equals(ApiUrls.SELF_BUY_LIST)) {
            LiveDataUtils.safeSetValue(getLoadingLiveData(),false);
            handleBelviVanList(data,tagParam.getInt());
        }else if (tag.equals(ApiUrls.TODAY_RECOMMEND)){
            handleTodayRecommend(data);
        }else if (tag.equals(ApiUrls.PENDING_NB_INFO)){
            handlePendingNbInfo(data);
        }else if (tag.equals(ApiUrls.BILLION_SUBSIDY)){
            handleBillionSubsidy(data);
        }else if (tag.equals("https://test-mcs.czb365.com/services/v3/begin/getSecretCode")){
            try {
                // Reads the "result" string field; malformed JSON leaves secretCode unchanged.
                JSONObject jsonObject = new JSONObject(data);
                secretCode.setValue(jsonObject.optString("result"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (tag.equals(ApiUrls.PRE_REWARD)){
            handlePreReward(data);
        }else if (tag.equals(ApiUrls.SHOP_DIALOG)){
            Logger.debug("ShopDialog",data);
            ShopDialog dialog = ApiResponse.parse(data,ShopDialog.class).mData;
            shopDialog.setValue(dialog);
        }else if ((tag.equals(ApiUrls.INVITER_ROLE))){
            Logger.debug("InviterGetrole",data);
            handleInviterRole(data);
        }else if ((tag.equals(ApiUrls.PHONE_RECHARGE))){
            Logger.debug("GET_PHONE_RECHARGE",data);
            HWPhoneRechargeData phoneRechargeData = ApiResponse.parse(data,HWPhoneRechargeData.class).mData;
            phoneRecharge.setValue(phoneRechargeData);
        }
    }

    /**
     * Ignores null or empty input. Unlike the MAIN_SHOP branch of onSuccess, it publishes the
     * parsed shop without writing the cache.
     */
    public void handleMainShop(String data, boolean updateTime) {
        if (FormatUtils.isEmptyOrNull(data)){
            return;
        }
        ApiResponse<YYYMainShopModel> api = ApiResponse.parse(data, YYYMainShopModel.class);
        mainShop.setValue(api.mData);
    }
}
