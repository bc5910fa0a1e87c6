/*
 * Holds two separate concerns. The first is a price map for opening a membership, filled lazily
 * from the cached CACHE_DATA_JSON; it reloads itself on get while empty, and all four vipPrice
 * fields point at the same map. The second is a set of report methods that all funnel into
 * showDialog, which posts an agreement-acceptance record to AGREEMENT_REPORT. checkNewUserDialog
 * sets MainDialogManager.firstRun again whenever the access token differs from the last one it
 * saw.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jy.hotwheel.common.model.YYVipPriceOpenValueBean;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.dialog.MainDialogManager;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.prefs2.PrefsStore;
import app.push.PushManager;
import app.util.FormatUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议弹框同意记录上报，以及开通会员价格（来自启动时缓存的 CACHE_DATA_JSON）
 */
public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * 开通会员价格，key 为开通类型（2 会员，3 合伙人）；为空时先从缓存数据读取
     */
    public static final Map<Integer, YYVipPriceOpenValueBean> vipPriceMap = new HashMap<Integer, YYVipPriceOpenValueBean>() {
        @Override
        public YYVipPriceOpenValueBean get(Object key) {
            if (isEmpty()) {
                init();
            }
            return super.get(key);
        }
    };
    /**
     * These are aliases of one instance, so writing or clearing through any of them affects all of
     * them.
     */
    public static final Map<Integer, YYVipPriceOpenValueBean> vipPriceValues = vipPriceMap;
    public static final Map<Integer, YYVipPriceOpenValueBean> vipPrices = vipPriceMap;
    public static final Map<Integer, YYVipPriceOpenValueBean> vipPriceOpenValues = vipPriceMap;

    private DialogUtils() {
    }

    /**
     * 从缓存数据读取开通会员价格：data 以开通类型为 key。缓存缺失或格式不对时保留原有价格。
     */
    public static void init() {
        String json = PrefsStore.getInstance().getString3("CACHE_DATA_JSON", ApiUrls.CACHE_DATA_JSON);
        if (FormatUtils.isEmptyOrNull(json)) {
            return;
        }
        try {
            // Expects an object such as {"data":{"2":{...},"3":{...}}}, whose keys Gson turns into
            // Integer 2 and 3. A missing data field gives an empty string, which Gson parses to
            // null, so the existing prices are kept.
            String data = new JSONObject(json).optString("data");
            Map<Integer, YYVipPriceOpenValueBean> prices = new Gson().fromJson(data,
                    new TypeToken<Map<Integer, YYVipPriceOpenValueBean>>() {
                    }.getType());
            if (prices != null) {
                // Clearing before putAll replaces the contents rather than merging them, so a type
                // missing from the new data is dropped.
                vipPriceMap.clear();
                vipPriceMap.putAll(prices);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "parse vip prices error: " + e.getMessage());
        }
    }

    public static void loadVipPrices() {
        init();
    }

    /**
     * 上报用户同意协议
     *
     * @param type      协议所在页面（2 登录，3 开通会员，4 孵化中心）
     * @param agreeTime 同意时间
     * @param content   协议弹框位置
     */
    public static void showDialog(int type, long agreeTime, String content) {
        // The push id is sent only when user details exist; userId is 0 when not logged in.
        String deviceId = HWLoginManager.getInstance().getUserDetail() != null
                ? PushManager.getInstance().getRegistrationId() : "";
        int userId = HWLoginManager.getInstance().isLoggedIn()
                ? FormatUtils.parseIntSafe(HWLoginManager.getInstance().getUserDetail().getId()) : 0;
        TagParam tagParam = new TagParam.Builder(ApiUrls.AGREEMENT_REPORT).build();
        // Sends the five fields as one JSON string body. The callback is null, so the response is
        // ignored.
        JYOkHttp.post(ApiUrls.AGREEMENT_REPORT, RequestParams.newInstance()
                        .put("agreeTime", agreeTime)
                        .put("content", content)
                        .put("deviceId", deviceId)
                        .put("type", type)
                        .put("userId", userId)
                        .toJsonString(),
                tagParam, null);
    }

    public static void reportEvent(int type, String content) {
        // Stamps the report with the current time in epoch milliseconds. The named wrappers below
        // are all the same entry point.
        showDialog(type, System.currentTimeMillis(), content);
    }

    public static void reportDialog(int type, String content) {
        reportEvent(type, content);
    }

    public static void recordPrivacyAgree(int type, String content) {
        reportEvent(type, content);
    }

    public static void report(int type, String content) {
        reportEvent(type, content);
    }

    public static void showMessage(int type, String content) {
        reportEvent(type, content);
    }

    public static void setSource(int type, String content) {
        reportEvent(type, content);
    }

    public static void saveAgreement(int type, String content) {
        reportEvent(type, content);
    }

    /** 已走过首次弹框流程的用户（openId） */
    private static String checkedUser = "";

    /**
     * 登录成功后，回到首页时重新走首次弹框流程，让新用户弹框能弹出；
     * 同一用户刷新资料（也经 saveUserDetail）不再重走，否则商城页的剪贴板检测永远轮不到
     */
    public static void checkNewUserDialog() {
        String user = HWLoginManager.getInstance().getAccessToken();
        // Compares by access token. For example, a login with token A sets firstRun once, and
        // later calls that still see token A leave it alone until the token changes.
        if (!user.equals(checkedUser)) {
            checkedUser = user;
            MainDialogManager.firstRun = true;
        }
    }
}
