/*
 * Holds the string constants used as the module (page) and submodule (event) fields of analytics
 * uploads sent by BuriedTracker. Most page constants are ZLH followed by a page name. Most event
 * constants add an underscore and an action to the page string they belong to. Every field is a
 * compile-time constant, so other classes compile the string into themselves and must be
 * recompiled when a value changes. Changing any value also means past and future uploads of that
 * event carry different names.
 */
package app.stats;

/**
 * Renaming a field only affects the Java code; the value is what gets uploaded, and two fields
 * with equal values produce identical events that cannot be told apart afterwards.
 */
public class PageNames {
    //登录页
    public static final String loginPage = "ZLHLoginPage";
    /**
     * Login page events; each value is the loginPage string plus an underscore and an action.
     */
    public static final String loginClose = "ZLHLoginPage_Close";
    public static final String loginWeChatLogin = "ZLHLoginPage_WeChatLogin";
    //绑定手机号
    public static final String boundPhoneNoPage = "ZLHBoundPhoneNoPage";
    /**
     * Events of the phone-binding page, all prefixed by the boundPhoneNoPage string.
     */
    public static final String boundPhoneNoMessageNo = "ZLHBoundPhoneNoPage_MessageNo";
    public static final String boundPhoneNoInvitationCode = "ZLHBoundPhoneNoPage_InvitationCode";
    public static final String boundPhoneNoLogin = "ZLHBoundPhoneNoPage_Login";
    // 首页
    public static final String homePage = "ZLHHomePage";
    /**
     * Home page events, each the homePage string with an underscore and an action appended.
     */
    public static final String homeLogin = "ZLHHomePage_Login";
    public static final String homeBuyVipIcon = "ZLHHomePage_BuyVIPIcon";
    public static final String homeGeneralizeOrderIcon = "ZLHHomePage_GeneralizeOrderIcon";
    public static final String homeBecomeVip = "ZLHHomePage_BecomeVIP";
    public static final String homeBuyOrderIcon = "ZLHHomePage_BuyOrderIcon";
    public static final String homeShopping = "ZLHHomePage_Shopping";
    public static final String homePromotionOfGoods = "ZLHHomePage_PromotionOfGoods";
    public static final String homeInvitational = "ZLHHomePage_Invitational";
    public static final String homeLoginImmediately = "ZLHHomePage_LoginImmediately";
    public static final String homeCheckInToExperienceNb = "ZLHHomePage_CheckInToExperienceNB";
    public static final String homeHoldingExperienceNb = "ZLHHomePage_HoldingExperienceNB";
    public static final String homeHoldTheNb = "ZLHHomePage_HoldTheNB";

    /**
     * Another block of home page events sharing the same prefix; the blank lines only group the
     * Java declarations and have no effect on the values.
     */
    public static final String homeDidNotSignIn = "ZLHHomePage_DidNotSignIn";
    public static final String homeToBuy = "ZLHHomePage_ToBuy";
    public static final String homePromoteMakeBillionsOfSubsidies = "ZLHHomePage_PromoteMakeBillionsOfSubsidies";
    /**
     * Holds the same string as homePromoteMakeBillionsOfSubsidies, so an upload using either one
     * is identical.
     */
    public static final String homePromoteMakeBillionsOfSubsidies2 = "ZLHHomePage_PromoteMakeBillionsOfSubsidies";
    public static final String homeShareImmediately = "ZLHHomePage_ShareImmediately";
    public static final String homeTheRules = "ZLHHomePage_TheRules";

    /**
     * Home page events whose suffixes contain NB and GMV; these are uploaded exactly as written.
     */
    public static final String homeGoToNbAccountView = "ZLHHomePage_GoToNBAccountView";
    public static final String homeShoppingToNb = "ZLHHomePage_ShoppingToNB";
    public static final String homeWhatNb = "ZLHHomePage_WhatNB";
    public static final String homeSurplusNb = "ZLHHomePage_SurplusNB";
    public static final String homeTotalGmv = "ZLHHomePage_TotalGMV";

    public static final String homeBuySuperVipIcon = "ZLHHomePage_BuySuperVIPIcon";
    /**
     * This field and the next three repeat the homeBuySuperVipIcon value exactly, so all five
     * produce the same submodule.
     */
    public static final String homeBuySuperVipIcon2 = "ZLHHomePage_BuySuperVIPIcon";
    public static final String homeBuySuperVipIcon3 = "ZLHHomePage_BuySuperVIPIcon";
    public static final String homeBuySuperVipIcon4 = "ZLHHomePage_BuySuperVIPIcon";
    public static final String homeBuySuperVipIcon5 = "ZLHHomePage_BuySuperVIPIcon";

    /**
     * Uses the home page prefix and is separate from shoppingChangeKeyClose, which pairs the same
     * suffix with the shopping page prefix.
     */
    public static final String homeChangeKeyClose = "ZLHHomePage_ChangeKeyClose";

    /**
     * Unlike its neighbours, the suffix is upper case with underscores; it is still appended to
     * the homePage string after one underscore.
     */
    public static final String homeShopDialogActivityMilk = "ZLHHomePage_SHOP_DIALOG_ACTIVITY_MILK";
    //我的
    public static final String myPage = "ZLHMyPage";
    /**
     * BuriedTracker.trackMyPage sends myPage as the module with the caller's key as the submodule,
     * and these are the events for that page.
     */
    public static final String myBuyVipButton = "ZLHMyPage_BuyVIPButton";
    public static final String myGoWithdrawDeposit = "ZLHMyPage_GoWithdrawDeposit";
    public static final String myApplyWithdrawDeposit = "ZLHMyPage_ApplyWithdrawDeposit";
    public static final String myNoApplyWithdrawDeposit = "ZLHMyPage_NoApplyWithdrawDeposit";
    public static final String myMyOrder = "ZLHMyPage_MyOrder";
    public static final String mySelfOrder = "ZLHMyPage_MySelfOrder";
    //VIP页面
    public static final String vipPage = "ZLHVIPPage";
    /**
     * VIP page events; BuriedTracker.trackVipPage uses vipPage as the module and takes one of
     * these as its key, which becomes the submodule.
     */
    public static final String vipBuyVipButton = "ZLHVIPPage_BuyVIPButton ";
    public static final String vipInviteBuyVipButton = "ZLHVIPPage_InviteBuyVIPButton";
    public static final String vipNowBuyVipButton = "ZLHVIPPage_NowBuyVIPButton";
    public static final String vipNoBuyVipButton = "ZLHVIPPage_NoBuyVIPButton";
    //购买VIP弹框
    public static final String vipBuyVipServiceContract = "ZLHVIPPage_BuyVIPServiceContract";
    //微信支付
    public static final String vipWeChatBuyVipButton = "ZLHVIPPage_WeChatBuyVIPButton";
    /**
     * The purchase-dialog and payment fields above sit under their own headings but still use the
     * VIP page prefix, as do the goods, gift and location events here.
     */
    public static final String vipBuyGoods = "ZLHVIPPage_BuyGoods";
    public static final String vipGiftPackageOne = "ZLHVIPPage_GiftPackageOne";
    public static final String vipGiftBag2 = "ZLHVIPPage_GiftBag2";
    public static final String vipGiftPackThree = "ZLHVIPPage_GiftPackThree";
    public static final String vipLocationOne = "ZLHVIPPage_LocationOne";
    public static final String vipLocationTwo = "ZLHVIPPage_LocationTwo";
    public static final String vipLocationThree = "ZLHVIPPage_LocationThree";
    public static final String vipGoodsDetails = "ZLHVIPPage_GoodsDetails";
    //购物页
    public static final String shoppingPage = "ZLHShoppingPage";
    /**
     * Shopping page events; trackShoppingPage sends shoppingPage as the module with one of these
     * as the submodule.
     */
    public static final String shoppingChangeKey = "ZLHShoppingPage_ChangeKey";
    public static final String shoppingSearch = "ZLHShoppingPage_Search";
    public static final String shoppingBuyVipIcon = "ZLHShoppingPage_BuyVIPIcon";
    public static final String shoppingLeftPicture = "ZLHShoppingPage_LeftPicture";
    public static final String shoppingUpPicture = "ZLHShoppingPage_UpPicture";
    public static final String shoppingDownPicture = "ZLHShoppingPage_DownPicture";
    public static final String shoppingMiddleBanner = "ZLHShoppingPage_MiddleBanner";
    public static final String shoppingProprietaryProducts = "ZLHShoppingPage_ProprietaryProducts";
    public static final String shoppingTaoBao = "ZLHShoppingPage_TaoBao";
    public static final String shoppingJd = "ZLHShoppingPage_JD";
    public static final String shoppingPdd = "ZLHShoppingPage_PDD";
    public static final String shoppingCloseChangeKey = "ZLHShoppingPage_CloseChangeKey";
    /**
     * Two-part suffixes such as ChangeKey_NowBuy contain a second underscore, so only the first
     * underscore separates the page part from the action.
     */
    public static final String shoppingChangeKeyNowBuy = "ZLHShoppingPage_ChangeKey_NowBuy";
    public static final String shoppingChangeKeyClose = "ZLHShoppingPage_ChangeKeyClose";
    public static final String shoppingChangeKeyShareSku = "ZLHShoppingPage_ChangeKey_ShareSku";
    public static final String shoppingGxBuyVipButton = "ZLHShoppingPage_GXBuyVIPButton";
    public static final String shoppingBuyRefuel = "ZLHShoppingPage_BuyRefuel";
    public static final String shoppingMeiTuan = "ZLHShoppingPage_MeiTuan";
    public static final String shoppingPrepaidRefill = "ZLHShoppingPage_PrepaidRefill";
    public static final String shoppingLowPrice = "ZLHShoppingPage_LowPrice";
    //VIP页面购买商品
    public static final String vipBuyGoodsAgain = "ZLHVIPPage_BuyGoods";
    //购物页面口令弹窗
    public static final String shoppingChangeKeyPage = "ZLHShoppingChangeKeyPage";
    /**
     * Events under the separate ZLHShoppingChangeKeyPage prefix, which differs from the shopping
     * page's ChangeKey events above.
     */
    public static final String shoppingChangeKeyPageReturn = "ZLHShoppingChangeKeyPage_Return ";
    public static final String shoppingChangeKeyPageTutorial = "ZLHShoppingChangeKeyPage_Tutorial";
    public static final String shoppingChangeKeyPageClearn = "ZLHShoppingChangeKeyPage_Clearn";
    public static final String shoppingChangeKeyPageMyChangeKey = "ZLHShoppingChangeKeyPage_MyChangeKey";
    public static final String shoppingChangeKeyPageClickGoods = "ZLHShoppingChangeKeyPage_ClickGoods";
    public static final String shoppingChangeKeyPageBecomeVipEarnings = "ZLHShoppingChangeKeyPage_BecomeVIPEarnings";
    public static final String shoppingChangeKeyPageCopyToFriendsShare = "ZLHShoppingChangeKeyPage_CopyToFriendsShare";
    public static final String shoppingChangeKeyPageCopyToPromote = "ZLHShoppingChangeKeyPage_CopyToPromote";
    public static final String shoppingChangeKeyPageMassTransferChain = "ZLHShoppingChangeKeyPage_MassTransferChain";
    public static final String shoppingChangeKeyPageBecomeVip = "ZLHShoppingChangeKeyPage_BecomeVIP";
    public static final String shoppingChangeKeyPageClose = "ZLHShoppingChangeKeyPage_Close";
    public static final String shoppingChangeKeyPageBuyNow = "ZLHShoppingChangeKeyPage_BuyNow";
    public static final String shoppingChangeKeyPageSharingMakes = "ZLHShoppingChangeKeyPage_SharingMakes";
    public static final String shoppingChangeKeyPageFriendsShare = "ZLHShoppingChangeKeyPage_FriendsShare";
    //弹窗
    public static final String popupWindowPage = "ZLHPopupWindowPage";
    /**
     * Popup page events, prefixed by the popupWindowPage string.
     */
    public static final String popupAddedSubsidyVisitThe = "ZLHPopupWindowPage_AddedSubsidyVisitThe";
    public static final String popupAddedSubsidyClose = "ZLHPopupWindowPage_AddedSubsidyClose";
    /**
     * Carries digits in its suffix; the value is uploaded verbatim like every other constant.
     */
    public static final String popupBuy399Vip = "ZLHPopupWindowPage_Buy399VIP";//弹窗购买399VIP
    public static final String popupBuy399VipClose = "ZLHPopupWindowPage_Buy399VIPClose";//弹窗购买399VIP
    //商品详情页
    public static final String productInformationPage = "ZLHProductInformationPage";
    /**
     * Product detail page events; trackProductInfoPage sends productInformationPage as the module
     * with one of these as the submodule.
     */
    public static final String productCommodityFigure = "ZLHProductInformationPage_CommodityFigure";
    public static final String productDuplicateCopy = "ZLHProductInformationPage_DuplicateCopy";
    public static final String productCoupons = "ZLHProductInformationPage_Coupons";
    public static final String productViewDetailsPage = "ZLHProductInformationPage_ViewProductDetailsPage";
    public static final String productExpand = "ZLHProductInformationPage_Expand";
    public static final String productPackUp = "ZLHProductInformationPage_PackUp";
    public static final String productGoods = "ZLHProductInformationPage_Goods";
    public static final String productRecommend = "ZLHProductInformationPage_Recommend";
    public static final String productDetails = "ZLHProductInformationPage_Details";
    public static final String productTopButton = "ZLHProductInformationPage_TopButton";
    public static final String productShow = "ZLHProductInformationPage_Show";
    //口令页面
    public static final String shoppingBuyNow = "ZLHShoppingPage_BuyNow";
    /**
     * Although listed under a separate heading, these events use the shopping page prefix, so
     * their upload strings match the shoppingPage events rather than a page of their own.
     */
    public static final String shoppingSharingMakes = "ZLHShoppingPage_SharingMakes";
    public static final String shoppingSinceThePurchaseReturn = "ZLHShoppingPage_SinceThePurchaseReturn";
    public static final String shoppingDetails = "ZLHShoppingPage_Details";
    public static final String shoppingGoods = "ZLHShoppingPage_Goods";
    public static final String shoppingLargerProducts = "ZLHShoppingPage_LargerProducts";
    /**
     * Has no ZLH prefix and no underscore, so it does not follow the page-plus-action pattern of
     * the other constants.
     */
    public static final String sendMilkToNbActivity = "SendMilkToNBActivity";//将牛奶兑成牛币
    //搜索页面
    public static final String searchPage = "ZLHSearchPage";
    /**
     * Search page events, prefixed by the searchPage string.
     */
    public static final String searchPageClear = "ZLHSearchPage_Clear";
    public static final String searchPageSearch = "ZLHSearchPage_Search ";
    public static final String searchPageSearchButton = "ZLHSearchPage_SearchButton";

    //搜索商品列表
    public static final String searchGoodsPage = "ZLHSearchGoodsPage";
    /**
     * Events of the search result list, prefixed by the searchGoodsPage string; the filter and
     * source suffixes are uploaded as written.
     */
    public static final String searchGoodsRanking = "ZLHSearchGoodsPage_Ranking ";
    public static final String searchGoodsHighCommission = "ZLHSearchGoodsPage_HighCommission";
    public static final String searchGoodsHighSales = "ZLHSearchGoodsPage_HighSales";
    public static final String searchGoodsSearchTb = "ZLHSearchGoodsPage_SearchTB";
    public static final String searchGoodsSearchJd = "ZLHSearchGoodsPage_SearchJD";
    public static final String searchGoodsSearchPdd = "ZLHSearchGoodsPage_SearchPDD";
    public static final String searchGoodsSearchButton = "ZLHSearchGoodsPage_SearchButton";
    public static final String searchGoodsPddAuthorization = "ZLHSearchGoodsPage_PDDAuthorization";
    public static final String searchGoodsPddNoAuthorization = "ZLHSearchGoodsPage_PDDNoAuthorization";

    /**
     * A page constant with no matching event constants in this class.
     */
    public static final String moreCreditPage = "ZLHMoreCreditPage";
}
