/*
 * Holds the server endpoints as public static String constants, each built at class initialization
 * by appending a path to the host read once from HostConfig. Many names are aliases assigned from
 * another constant, so different screens can keep their own names while sending and matching the
 * same string. As HOST comes from a method call, none of these are compile-time constants: they
 * are not inlined into callers, cannot serve as switch case labels, and the first access to any of
 * them runs HostConfig.getInstance(). A host change after loading never reaches these values.
 */
package app.net;

import app.common.HostConfig;

/**
 * 服务端接口地址
 * 每个常量都是 API 主机（{@link HostConfig#getApiUrl()}）加上接口路径，类加载时取一次主机。
 * 请求的 tag 一般就是这里的常量；请求用一个常量、回调比对另一个常量的，两者取同一个值（写成 X = Y）。
 * 以 "/" 结尾的常量是前缀，调用方在后面直接拼 id（如 CANCEL_ORDER + oId）。
 */
public class ApiUrls {

    /**
     * Read once when the class initializes; if getApiUrl returns null, string concatenation turns
     * it into the text "null" at the front of every constant.
     */
    private static final String HOST = HostConfig.getInstance().getApiUrl();

    // ---------------- 启动页 / 推送 ----------------
    public static final String CACHE_DATA_JSON = HOST + "/app/cache/data";
    public static final String GOODS_CAT = HOST + "/goods/cat/list";
    public static final String CPS_MATCH_PATTERN = HOST + "/app/cps/pattern";
    public static final String WELCOME_INFO = HOST + "/app/welcome";
    /**
     * Ends in "/", so it is a prefix like the others in that form; despite the name it is a full
     * endpoint on HOST, not the host itself.
     */
    public static final String baseUrl = HOST + "/push/register/";
    /**
     * Another prefix: the id goes straight after the slash.
     */
    public static final String POST_WITH_ID = HOST + "/app/post/";

    // ---------------- 首页容器、弹窗、版本检查、剪贴板链接 ----------------
    public static final String USER_INFO = HOST + "/user/info";
    /**
     * Two more names for USER_INFO. All three hold the same String object, so a tag set with one
     * equals the others both by equals() and by ==.
     */
    public static final String USER_INFO_URL = USER_INFO;
    public static final String userInfoUrl = USER_INFO;
    /**
     * DIALOG_LIST and DIALOG_REPORT end in "/", so callers append to them; used bare, the request
     * goes to the path with its trailing slash.
     */
    public static final String DIALOG_LIST = HOST + "/dialog/list/";
    public static final String DIALOG_REPORT = HOST + "/dialog/report/";
    public static final String VERSION_UPDATE = HOST + "/app/version/update";
    public static final String APP_VERSION = HOST + "/app/version";
    public static final String TRANSFER_LINK = HOST + "/link/transfer";
    /**
     * CHANGE_LINK_NEW and SHORT_URL both resolve to the transfer endpoint, so requests tagged with
     * either cannot be told apart by tag alone.
     */
    public static final String CHANGE_LINK_NEW = TRANSFER_LINK;
    public static final String SHORT_URL = TRANSFER_LINK;
    public static final String GET_HEALTH_CHARGE_TIP = HOST + "/health/charge/tip";
    public static final String GOODS_BUY_READ = HOST + "/dialog/goods/buy/read";
    public static final String GOODS_SHARE_RESULT_READ = HOST + "/dialog/goods/share/read";
    public static final String DIALOG_READ = HOST + "/dialog/read";
    public static final String MARK_READ = HOST + "/dialog/mark/read";
    public static final String queryUrl = HOST + "/dialog/query/read";
    public static final String COOPERATION_AGREE = HOST + "/dialog/cooperation/agree";
    public static final String ALERT_MSG_READ = HOST + "/dialog/alert/read";
    /**
     * A separate path from VERSION_UPDATE, APP_VERSION and VERSION_CHECK; none of the four alias
     * each other.
     */
    public static final String CHECK_VERSION_URL = HOST + "/ai/gif/version";
    public static final String GET_TPWD = HOST + "/link/tpwd";
    public static final String TPWD_URL = GET_TPWD;

    // ---------------- 登录 ----------------
    public static final String LOGIN_BY_CODE = HOST + "/login/wechat";
    public static final String SEND_VERIFY_CODE = HOST + "/login/sms/send";
    /**
     * sendSmsUrl and loginUrl below alias SEND_VERIFY_CODE and PHONE_LOGIN, so both naming styles
     * reach the same endpoints.
     */
    public static final String sendSmsUrl = SEND_VERIFY_CODE;
    public static final String PHONE_LOGIN = HOST + "/login/phone";
    public static final String loginUrl = PHONE_LOGIN;
    /**
     * Under the login path, and distinct from the app version endpoints above.
     */
    public static final String VERSION_CHECK = HOST + "/login/version/check";

    // ---------------- 健康首页 ----------------
    public static final String GET_HEALTH_HOMEPAGE = HOST + "/health/home";
    public static final String GET_HEALTH_PRODUCT_LOCATION = HOST + "/health/product/location";
    public static final String GET_SCENE_MODULE = HOST + "/health/scene/module";
    public static final String GET_FOOD_CATEGORY_PRODUCT = HOST + "/health/food/product";
    public static final String GET_HEALTH_INVITE = HOST + "/health/invite";
    public static final String GET_HEALTH_TRAVEL = HOST + "/health/travel";
    public static final String GET_CONSUMPTION = HOST + "/health/consumption";
    public static final String GET_INVENTORY = HOST + "/health/inventory";
    /**
     * The only prefix in the health group; the other health endpoints are used as they stand.
     */
    public static final String CONSUMPTION_TIP_URL = HOST + "/health/consumption/tip/";

    // ---------------- 活动链接转换（同一个接口：{activityUrl, channelId}） ----------------
    public static final String URL_CHANGE = HOST + "/activity/url/change";
    /**
     * The five names from here down all reference URL_CHANGE, so responses tagged with any of them
     * carry the same tag string.
     */
    public static final String GET_CHANGE_LINK = URL_CHANGE;
    public static final String ACTIVITY_URL_CHANGE = URL_CHANGE;
    public static final String ACTIVITY_REPORT = URL_CHANGE;
    public static final String SUBMIT_ACTIVITY = URL_CHANGE;
    public static final String TAG_CHANGE_LINK = URL_CHANGE;

    // ---------------- 商城首页 ----------------
    public static final String MAIN_SHOP = HOST + "/shop/home";
    /**
     * Extends the MAIN_SHOP path with "/cache"; the strings differ, but a startsWith check on
     * MAIN_SHOP matches both.
     */
    public static final String MAIN_SHOP_KEY = HOST + "/shop/home/cache";
    /**
     * The a, b and c variants here and below differ only in their last segment and are separate
     * constants, not aliases.
     */
    public static final String BANNER_TOP_A = HOST + "/shop/banner/top/a";
    public static final String BANNER_TOP_B = HOST + "/shop/banner/top/b";
    public static final String MODULE_BANNER_A = HOST + "/shop/module/banner/a";
    public static final String MODULE_BANNER_B = HOST + "/shop/module/banner/b";
    public static final String MODULE_BANNER_C = HOST + "/shop/module/banner/c";
    public static final String SUGAR_LIST_A = HOST + "/shop/sugar/list/a";
    public static final String SUGAR_LIST_B = HOST + "/shop/sugar/list/b";
    public static final String SCENE_MODULE = HOST + "/shop/scene/module";
    public static final String HEALTH_FOOD_CATEGORY = HOST + "/shop/food/category";
    public static final String BAO_PIN = HOST + "/shop/baopin";
    public static final String CHANNEL_ZONE = HOST + "/shop/channel/zone";
    public static final String FANS_GOODS = HOST + "/shop/fans/goods";
    public static final String GOODS_LIST_CAT = HOST + "/goods/list/cat";
    public static final String SELF_BUY_LIST = HOST + "/self/goods/list";
    public static final String NOTICE = HOST + "/shop/notice";
    public static final String TAOBAO_GOOD = HOST + "/shop/taobao/goods";
    public static final String TODAY_RECOMMEND = HOST + "/shop/today/recommend";
    /**
     * Sits in the shop section but uses the /newb path shared by the NB coin group further down.
     */
    public static final String PENDING_NB_INFO = HOST + "/newb/pending";
    public static final String BILLION_SUBSIDY = HOST + "/shop/billion/subsidy";
    public static final String PRE_REWARD = HOST + "/shop/pre/reward";
    public static final String SHOP_DIALOG = HOST + "/shop/dialog";
    public static final String INVITER_ROLE = HOST + "/user/inviter/role";
    public static final String PHONE_RECHARGE = HOST + "/shop/phone/recharge";
    public static final String GB_ACCOUNT_URL = HOST + "/gb/account";
    /**
     * gbRequestUrl aliases GB_ACCOUNT_URL.
     */
    public static final String gbRequestUrl = GB_ACCOUNT_URL;
    public static final String RECEIVE_GOLD_BEAN_URL = HOST + "/gb/receive";
    public static final String SUGAR_INFO = HOST + "/shop/sugar/info";

    // ---------------- 会员 ----------------
    public static final String VIP_INFO = HOST + "/vip/info";
    public static final String VIP_DETAIL = HOST + "/vip/detail";
    public static final String PLATFORM_BUS_INFO = HOST + "/vip/platform/bus";
    public static final String ACCOUNT_USER_INFO = HOST + "/vip/account/user";
    public static final String HAS_PARENT = HOST + "/user/has/parent";
    public static final String WX_PAY_INFO = HOST + "/pay/wx/info";
    /**
     * PAY_ORDER and VIP_PAY alias WX_PAY_INFO; PAY_RESULT and PAY_PARAMS below are separate paths.
     */
    public static final String PAY_ORDER = WX_PAY_INFO;
    public static final String VIP_PAY = WX_PAY_INFO;
    public static final String PAY_RESULT = HOST + "/pay/result";
    public static final String PAY_PARAMS = HOST + "/pay/params";
    public static final String ORDER_CREATE = HOST + "/order/create";
    /**
     * Shares ORDER_CREATE; the gold bean and free order variants further down have paths of their
     * own.
     */
    public static final String MARKET_ORDER_CREATE = ORDER_CREATE;
    public static final String GIFT_DETAIL = HOST + "/gift/detail/";
    /**
     * Holds the GIFT_DETAIL prefix with its trailing slash; a tag built from it plus an id is a
     * new string that no longer equals the bare constant.
     */
    public static final String subsidyDetailTag = GIFT_DETAIL;
    public static final String RENEW_PAGE = HOST + "/vip/renew/page";
    public static final String RENEW_WX_PAY = HOST + "/vip/renew/pay";
    public static final String ZERO_PRICE_ACTIVATE = HOST + "/vip/renew/zero";
    public static final String NEW_VIP_INFO = HOST + "/vip/new/info";
    public static final String VIP_PRIVILEGES = HOST + "/vip/privileges";
    public static final String VIP_RENEW_INFO = HOST + "/vip/renew/info";
    public static final String VIP_SAVINGS = HOST + "/vip/savings";
    public static final String VIP_COUPONS = HOST + "/vip/coupons";
    public static final String VIP_PAGE_CONFIG = HOST + "/vip/page/config";
    /**
     * Two separate expiry tip endpoints that differ only in their last segment.
     */
    public static final String GET_DIALOG_30_EXPIRE_TIP = HOST + "/vip/expire/tip30";
    public static final String GET_DIALOG_7_EXPIRE_TIP = HOST + "/vip/expire/tip7";
    public static final String BUY_VIP_INFO = HOST + "/vip/buy/info";
    public static final String ORDER_STATUS = HOST + "/order/pay/status";
    /**
     * Aliases ORDER_STATUS, a different string from PAY_RESULT above despite the similar name.
     */
    public static final String WX_PAY_RESULT = ORDER_STATUS;
    public static final String INVITE_FRIEND_INFO = HOST + "/vip/invite/info";
    /**
     * Both download page names are the invite endpoint's string.
     */
    public static final String APP_DOWNLOAD_PAGE = INVITE_FRIEND_INFO;
    public static final String APP_DOWNLOAD_PAGE_URL = INVITE_FRIEND_INFO;
    public static final String SUBSIDY_RECORDS = HOST + "/vip/subsidy/records";
    public static final String FETCH_SUBSIDY_RECORDS = SUBSIDY_RECORDS;

    // ---------------- 我的 ----------------
    public static final String NEWB_INFO = USER_INFO;
    public static final String TAG_NEWB_INFO = USER_INFO;
    public static final String ACCOUNT_INFO = HOST + "/account/info";
    public static final String TAG_ACCOUNT_INFO = ACCOUNT_INFO;
    /**
     * Whatever the names say, these constants point at account paths: NEWB_BENEFITS is the account
     * info endpoint, NEWB_TASKS the withdraw status one and NEWB_REWARDS the banners one, each
     * with a TAG_ alias after it.
     */
    public static final String NEWB_BENEFITS = ACCOUNT_INFO;
    public static final String NEWB_TASKS = HOST + "/account/withdraw/status";
    public static final String TAG_WITHDRAW_STATUS = NEWB_TASKS;
    public static final String NEWB_REWARDS = HOST + "/account/banners";
    public static final String TAG_BANNERS = NEWB_REWARDS;
    public static final String TAG_CHANNEL_INFO = HOST + "/account/channel/info";
    public static final String VERIFY_PHONE = HOST + "/account/verify/phone";
    /**
     * TAG_SETTINGS aliases VERIFY_PHONE.
     */
    public static final String TAG_SETTINGS = VERIFY_PHONE;
    public static final String UPDATE_WECHAT_ID = HOST + "/account/wechat/update";

    // ---------------- 设置 / 注销 ----------------
    public static final String SEND_CODE_URL = HOST + "/account/cancel/sms";
    /**
     * The three endpoints under /account/cancel are distinct; none alias each other.
     */
    public static final String VERIFY_CODE_URL = HOST + "/account/cancel/verify";
    public static final String UNREGISTER_ACCOUNT = HOST + "/account/cancel";

    // ---------------- 搜索 ----------------
    public static final String HOT_WORDS = HOST + "/search/words";
    /**
     * The keyword record names are aliases: records come from HOT_WORDS, and deletion goes to
     * WORD_LIST, whose path ends in "/clear".
     */
    public static final String GOODS_KEYWORDS_RECORDS = HOT_WORDS;
    public static final String WORD_LIST = HOST + "/search/words/clear";
    public static final String DELETE_KEYWORDS_RECORDS = WORD_LIST;
    public static final String DEFAULT_SEARCH_WORD = HOST + "/search/default";
    /**
     * TOP_BANNER aliases DEFAULT_SEARCH_WORD.
     */
    public static final String TOP_BANNER = DEFAULT_SEARCH_WORD;
    public static final String SEARCH_RESULTS = HOST + "/search/goods";
    /**
     * GOODS_SEARCH_TYPE aliases the unsorted results and GOODS_SEARCH_LIST the sorted ones; the
     * two are different strings.
     */
    public static final String GOODS_SEARCH_TYPE = SEARCH_RESULTS;
    public static final String SORTED_SEARCH_RESULTS = HOST + "/search/goods/sorted";
    public static final String GOODS_SEARCH_LIST = SORTED_SEARCH_RESULTS;
    public static final String SEARCH_SUGGESTIONS = HOST + "/search/suggest";
    public static final String HISTORY_RECOMMEND = SEARCH_SUGGESTIONS;
    public static final String SEARCH_BANNER_CLICK = HOST + "/search/banner/click";
    /**
     * Under /goods rather than /search, so it and its alias SEARCH_GOODS differ from
     * SEARCH_RESULTS.
     */
    public static final String GOODS_SEARCH = HOST + "/goods/search";
    public static final String SEARCH_GOODS = GOODS_SEARCH;

    // ---------------- 自营商品详情 ----------------
    public static final String PRODUCT_DETAIL = HOST + "/self/product/detail";
    public static final String SELF_MARKET_PRODUCT_DETAIL = PRODUCT_DETAIL;
    public static final String ORDER_POST = HOST + "/coupon/obtain/";
    /**
     * ORDER_POST, USER_COUPON_OBTAIN and MALL_OPERATION_COUPON_N are one prefix ending in "/";
     * each caller appends its own suffix.
     */
    public static final String USER_COUPON_OBTAIN = ORDER_POST;
    public static final String MALL_OPERATION_COUPON_N = ORDER_POST;
    public static final String GENERATE_SHARE_FOR_SHORT = HOST + "/link/goods/short";
    /**
     * The seven names from here through BUY_ACTION all reference GENERATE_SHARE_FOR_SHORT, so each
     * of them is the same short link string.
     */
    public static final String GENERATE_SHARE_FOR_SHORT_URL = GENERATE_SHARE_FOR_SHORT;
    public static final String GENERATE_SHARE_SHORT_URL = GENERATE_SHARE_FOR_SHORT;
    public static final String SELF_BUY_SUBMIT = GENERATE_SHARE_FOR_SHORT;
    public static final String SHARE_GOODS = GENERATE_SHARE_FOR_SHORT;
    public static final String TAG_GENERATE_SHARE = GENERATE_SHARE_FOR_SHORT;
    public static final String GOODS_LINK = GENERATE_SHARE_FOR_SHORT;
    public static final String BUY_ACTION = GENERATE_SHARE_FOR_SHORT;
    public static final String GOODS_LIST = HOST + "/goods/list";
    /**
     * Aliases GOODS_LIST; GOODS_LIST_CAT and GOODS_LIST_URL are other paths.
     */
    public static final String GET_RECOMMEND_GOOD_HEALTH = GOODS_LIST;
    public static final String SELF_BUY_BANNER = HOST + "/self/banner";
    /**
     * GET_BILLION_SUBSIDY_RECOMMEND aliases SELF_BUY_BANNER, and BILLION_SUBSIDY_DETAIL below
     * aliases PRODUCT_SKU.
     */
    public static final String GET_BILLION_SUBSIDY_RECOMMEND = SELF_BUY_BANNER;
    public static final String PRODUCT_SKU = HOST + "/self/product/sku";
    public static final String BILLION_SUBSIDY_DETAIL = PRODUCT_SKU;
    public static final String SELF_BUY_STATUS = HOST + "/self/status";
    /**
     * ACTION_ENABLE aliases SELF_BUY_STATUS, while ACTION_DISABLE extends that path with
     * "/disable".
     */
    public static final String ACTION_ENABLE = SELF_BUY_STATUS;
    public static final String ACTION_DISABLE = HOST + "/self/status/disable";

    // ---------------- 下单与地址 ----------------
    public static final String ORDER_CREATE_GOLDEN_BEAN = HOST + "/order/create/gb";
    /**
     * Each of the three order creation variants has a MARKET_ alias: gold bean, free, and the
     * alternate free path.
     */
    public static final String MARKET_FREE_ORDER_CREATE = ORDER_CREATE_GOLDEN_BEAN;
    public static final String FREE_ORDER_CREATE = HOST + "/order/create/free";
    public static final String MARKET_FREE_GET_ORDER_CREATE = FREE_ORDER_CREATE;
    public static final String FREE_ORDER_CREATE_ALT = HOST + "/order/create/free2";
    public static final String MARKET_FREE_GET_ORDER_CREATE_ALT = FREE_ORDER_CREATE_ALT;
    /**
     * A prefix under /pay, unlike PAY_RESULT and PAY_PARAMS.
     */
    public static final String PAY_CONFIG = HOST + "/pay/config/";
    public static final String ORDER_DETAIL = HOST + "/order/detail";
    public static final String ADDRESS_LIST = HOST + "/user/address/list";
    /**
     * Every address endpoint has a second name, and both names in a pair are the same string.
     */
    public static final String USER_ADDRESS_FIND = ADDRESS_LIST;
    public static final String SAVE_ADDRESS = HOST + "/user/address/add";
    public static final String ADDRESS_ADD = SAVE_ADDRESS;
    public static final String UPDATE_ADDRESS = HOST + "/user/address/update";
    public static final String ADDRESS_UPDATE = UPDATE_ADDRESS;
    public static final String DELETE_ADDRESS = HOST + "/user/address/delete";
    public static final String ADDRESS_DELETE = DELETE_ADDRESS;

    // ---------------- 订单状态 ----------------
    public static final String CONFIRM_RECEIPT = HOST + "/order/confirm/";
    /**
     * Like CANCEL_ORDER, the confirm prefix takes the order id directly; ORDER_CONFIRM and
     * ORDER_CANCEL are their aliases.
     */
    public static final String ORDER_CONFIRM = CONFIRM_RECEIPT;
    public static final String CANCEL_ORDER = HOST + "/order/cancel/";
    public static final String ORDER_CANCEL = CANCEL_ORDER;
    public static final String ORDER_TRACK = HOST + "/order/track";
    /**
     * GET_HEALTH_ORDER_DIALOG aliases ORDER_TRACK.
     */
    public static final String GET_HEALTH_ORDER_DIALOG = ORDER_TRACK;

    // ---------------- 支付（宝付、支付密码） ----------------
    public static final String PAY_CHANNEL = HOST + "/pay/channel/";
    /**
     * Among the bank card endpoints, only BAOFU_CARD_UNBIND ends in "/" and needs an id appended.
     */
    public static final String BAOFU_PAY = HOST + "/baofu/pay";
    public static final String BAOFU_PAY_STATUS = HOST + "/baofu/pay/status";
    public static final String BAOFU_ID_CARD_INFO = HOST + "/baofu/idcard";
    public static final String BAOFU_BIND_URL = HOST + "/baofu/bind/url";
    public static final String BAOFU_BIND_STATUS = HOST + "/baofu/bind/status";
    public static final String BAOFU_CARD_LIST = HOST + "/baofu/card/list";
    public static final String BAOFU_CARD_UNBIND = HOST + "/baofu/card/unbind/";
    public static final String BAOFU_CARD_BIND = HOST + "/baofu/card/bind";
    public static final String BAOFU_CARD_ADD = HOST + "/baofu/card/add";
    /**
     * A prefix under /pay/password; callers append their value after the slash.
     */
    public static final String verifyUrl = HOST + "/pay/password/verify/";

    // ---------------- 第三方商品详情 ----------------
    public static final String GOODS_INFO = HOST + "/goods/info";
    public static final String GOODS_BY_IDS = HOST + "/goods/by/ids";
    public static final String GOODS_DETAIL = HOST + "/goods/detail";
    public static final String TAOBAO_QUERY = HOST + "/goods/taobao/query";

    // ---------------- 链接转换 / 平台授权 ----------------
    public static final String MATERIAL_LINKS = HOST + "/link/material";
    public static final String PDD_AUTH = HOST + "/auth/pdd";
    /**
     * PDD_AUTH_URL aliases PDD_AUTH.
     */
    public static final String PDD_AUTH_URL = PDD_AUTH;

    // ---------------- 分享 ----------------
    public static final String TAOBAO_QRCODE_URL = HOST + "/share/taobao/qrcode";
    public static final String TAOBAO_QRCODE = TAOBAO_QRCODE_URL;
    public static final String SHARE_MESSAGE_URL = HOST + "/share/message";
    public static final String SHARE_PRODUCT_TAG = HOST + "/share/product";
    public static final String CREATE_SHARE_LINK = HOST + "/share/goods/delete/";
    /**
     * TAG_DELETE_GOODS aliases CREATE_SHARE_LINK, a prefix ending in "/".
     */
    public static final String TAG_DELETE_GOODS = CREATE_SHARE_LINK;
    public static final String SHARE_LIST = HOST + "/share/list";
    /**
     * From here to the end of the share group each second name repeats the constant just above it.
     */
    public static final String TAG_SHARE_LIST = SHARE_LIST;
    public static final String SHARE_ITEMS = HOST + "/share/items";
    public static final String TAG_SHARE_ITEMS = SHARE_ITEMS;
    public static final String POSTER_LIST_URL = HOST + "/share/poster/list";
    public static final String SHARE_POSTER = POSTER_LIST_URL;

    // ---------------- 话费充值 ----------------
    public static final String phoneIspUrl = HOST + "/charge/phone/isp";
    /**
     * The phone top-up endpoints use lowerCamel names but are built the same way as the rest.
     */
    public static final String historyNumsUrl = HOST + "/charge/phone/history";
    public static final String chargeSkusUrl = HOST + "/charge/phone/skus";
    public static final String CHARGE_HISTORY_URL = HOST + "/charge/phone/order";
    /**
     * A prefix of QR_CODE_URL in the electric group, which adds "/electric".
     */
    public static final String MINI_PROGRAM_QR_CODE = HOST + "/wx/mini/qrcode";

    // ---------------- 电费充值 ----------------
    public static final String chargeInfoUrl = HOST + "/charge/electric/skus";
    public static final String accountInfoUrl = HOST + "/charge/electric/account";
    /**
     * Extends accountInfoUrl's path with "/list"; the delete constant below is a prefix.
     */
    public static final String ELECTRIC_ACCOUNT_LIST = HOST + "/charge/electric/account/list";
    public static final String ELECTRIC_ACCOUNT_DELETE = HOST + "/charge/electric/account/delete/";
    public static final String SAVE_ACCOUNT_REMARK = HOST + "/charge/electric/account/remark";
    public static final String QR_CODE_URL = HOST + "/wx/mini/qrcode/electric";

    // ---------------- 金豆 ----------------
    public static final String GB_MY_INFO = HOST + "/gb/my";
    /**
     * GB_DETAIL_LIST and GB_DETAIL share the /gb/detail stem but are separate constants.
     */
    public static final String GB_DETAIL_LIST = HOST + "/gb/detail/list";
    public static final String GB_DETAIL = HOST + "/gb/detail";
    public static final String GB_NUM = HOST + "/gb/num";
    public static final String GB_SEND_DETAIL = HOST + "/gb/send/detail";
    public static final String SEND_HISTORY_DETAIL = HOST + "/gb/send/history";
    public static final String redPackCover = HOST + "/gb/redpack/cover";
    public static final String sendRedPack = HOST + "/gb/redpack/send";
    /**
     * The only prefix in the gold bean group.
     */
    public static final String GOLDEN_BEAN_PRODUCT_URL = HOST + "/gb/product/";

    // ---------------- 好友 / 团队 ----------------
    public static final String friendListUrl = HOST + "/team/friends";
    public static final String indirectTeamUrl = HOST + "/team/indirect";
    public static final String teamSummaryUrl = HOST + "/team/summary";

    // ---------------- 医生 ----------------
    public static final String DOCTOR_LIST = HOST + "/doctor/list";
    /**
     * Not an alias of DOCTOR_LIST: it appends "/home" to that path.
     */
    public static final String DOCTOR_LIST_URL = HOST + "/doctor/list/home";
    public static final String DOCTOR_DETAIL = HOST + "/doctor/detail";
    public static final String DOCTOR_QR_CODE = HOST + "/doctor/qrcode";

    // ---------------- 出行 ----------------
    public static final String TRAVEL_DETAIL = HOST + "/travel/detail";
    public static final String TRAVEL_DATA = HOST + "/travel/data";
    /**
     * OPEN_TRAVEL_VIP aliases TRAVEL_DATA, and TRAVEL_PRODUCT aliases TRAVEL_CONFIG.
     */
    public static final String OPEN_TRAVEL_VIP = TRAVEL_DATA;
    public static final String TRAVEL_CONFIG = HOST + "/travel/config";
    public static final String TRAVEL_PRODUCT = TRAVEL_CONFIG;

    // ---------------- AI 助手 / AI 健康报告 ----------------
    public static final String AI_SESSION = HOST + "/ai/session";
    /**
     * Extends AI_SESSION's path with "/product", so the two are different endpoints.
     */
    public static final String AI_SESSION_URL = HOST + "/ai/session/product";
    public static final String AI_PRODUCT_INFO_URL = HOST + "/ai/product/info";
    public static final String HEALTH_REPORT = HOST + "/ai/health/report";
    public static final String SLEEP_PRODUCTS = HOST + "/ai/sleep/products";
    /**
     * A prefix, unlike AUTH_RECORD below.
     */
    public static final String REPORT_AUTH = HOST + "/ai/report/auth/";
    public static final String AUTH_RECORD = HOST + "/ai/auth/record";
    public static final String b3 = HOST + "/ai/chat/stream";
    public static final String c3 = HOST + "/ai/chat/stream2";

    // ---------------- 睡眠设备与自测 ----------------
    public static final String SLEEP_DEVICE_INFO = HOST + "/sleep/device/info";
    /**
     * The three sleep test endpoints below share the /sleep/test stem.
     */
    public static final String SLEEP_DEVICE_BIND = HOST + "/sleep/device/bind";
    public static final String AGREEMENT_REPORT = HOST + "/sleep/agreement";
    public static final String SLEEP_BIND_SUCCESS_BANNER = HOST + "/sleep/bind/banner";
    public static final String SLEEP_SUBMIT_URL = HOST + "/sleep/test/submit";
    public static final String SLEEP_RESULT_URL = HOST + "/sleep/test/result";
    public static final String SLEEP_FEEDBACK_URL = HOST + "/sleep/test/feedback";

    // ---------------- 店铺 ----------------
    public static final String SHOP_INFO = HOST + "/store/info";
    /**
     * The SHOP_ constants here use /store paths and are separate from the /shop endpoints of the
     * mall home group.
     */
    public static final String SHOP_DETAIL = HOST + "/store/detail";
    public static final String SHOP_QUALITY_PRODUCTS = HOST + "/store/products";
    public static final String SHOP_QR_CODE = HOST + "/store/qrcode";

    // ---------------- NB 币 / 签到 ----------------
    public static final String HOME_INFO = HOST + "/newb/home";
    /**
     * HOME_NB_RECEIVE is a string prefix of HOME_NB_RECEIVE_ALL, though neither ends in "/".
     */
    public static final String HOME_NB_RECEIVE = HOST + "/newb/receive";
    public static final String HOME_NB_RECEIVE_ALL = HOST + "/newb/receive/all";
    public static final String HOME_NB_RECORDS = HOST + "/newb/records";
    /**
     * A different path from PLATFORM_BUS_INFO in the member group.
     */
    public static final String HOME_PLATFORM_BUS_INFO = HOST + "/newb/platform/bus";
    public static final String HOME_SIGN_INFO = HOST + "/newb/sign/info";
    /**
     * The shorter /newb/sign path, which is a string prefix of HOME_SIGN_INFO's.
     */
    public static final String HOME_SIGN_IN_CLICK = HOST + "/newb/sign";
    public static final String HOME_USER_BUS_INFO = HOST + "/newb/user/bus";
    public static final String HOME_NB_ACCOUNT_RECORDS = HOST + "/newb/account/records";

    // ---------------- 旧页面（收益、订单、伙伴、收藏、个人中心、类目列表） ----------------
    public static final String SUMMARY_URL = HOST + "/benefit/summary";
    /**
     * WITHDRAW aliases SUMMARY_URL, and INCOME_STATISTICS below aliases BENEFIT_URL.
     */
    public static final String WITHDRAW = SUMMARY_URL;
    public static final String BENEFIT_URL = HOST + "/benefit/income";
    public static final String INCOME_STATISTICS = BENEFIT_URL;
    public static final String ORDERS = HOST + "/benefit/orders";
    /**
     * ORDERS_URL and TAG_ORDERS are both the ORDERS string.
     */
    public static final String ORDERS_URL = ORDERS;
    public static final String TAG_ORDERS = ORDERS;
    /**
     * The /benefit goods path, unrelated to GOODS_LIST in the product detail group.
     */
    public static final String GOODS_LIST_URL = HOST + "/benefit/goods";
    public static final String PREDICT_BENEFIT = HOST + "/benefit/predict";
    public static final String TAG_PREDICT_BENEFIT = PREDICT_BENEFIT;
    public static final String COMPANION_LIST = HOST + "/team/companions";
    public static final String TAG_COMPANION_LIST = COMPANION_LIST;
    public static final String LOAD_COLLECTS = HOST + "/collect/list";
    public static final String TAG_COLLECT_LIST = LOAD_COLLECTS;
    public static final String REMOVE_COLLECTS = HOST + "/collect/remove";
    public static final String TAG_COLLECT_CANCEL = REMOVE_COLLECTS;
    /**
     * The personal info name holds the tutor WeChat path under /account; TAG_TUTOR_WECHAT aliases
     * it.
     */
    public static final String PERSONAL_INFO = HOST + "/account/tutor/wechat";
    public static final String TAG_TUTOR_WECHAT = PERSONAL_INFO;
    /**
     * /wx/mini/code, distinct from the /wx/mini/qrcode endpoints above.
     */
    public static final String MINI_PROGRAM_CODE = HOST + "/wx/mini/code";
    public static final String TAG_MINI_PROGRAM_CODE = MINI_PROGRAM_CODE;
    public static final String TYPE_LIST = HOST + "/goods/type/list";
    public static final String NINE_GOODS = HOST + "/goods/nine";
    public static final String WX_MOMENTS_LIST = HOST + "/goods/moments";
    public static final String FIND_EXCLUSIVE_GOODS = HOST + "/goods/exclusive";
    /**
     * FIND_EXCLUSIVE aliases FIND_EXCLUSIVE_GOODS.
     */
    public static final String FIND_EXCLUSIVE = FIND_EXCLUSIVE_GOODS;
}
