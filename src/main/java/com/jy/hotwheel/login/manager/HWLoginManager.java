/*
 * Keeps the signed-in user's UserDetail in a lazily built process-wide singleton and stores it as
 * JSON in a private SharedPreferences file, which the constructor reads back on first use. Being
 * logged in means only that userDetail is non-null, and logout writes an empty string and nulls
 * the field. Every login helper calls saveUserDetail first and then opens a screen with the
 * actionLoginSuccess action. It does this either through startTargetActivity, which turns tab
 * fragments into HWMainActivity tab indexes, or through startActivityWithExtras, which sends a
 * fresh Bundle with FLAG_ACTIVITY_CLEAR_TOP. fetchUserInfo refreshes the stored detail from the
 * server and reports the old and new values to a callback.
 */
package com.jy.hotwheel.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.jy.hotwheel.account.fragment.HWNewbAccountFragment;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.ai.YAiShowBuyDetailActivity;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.fragment.YYYHealthFragment;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.talvirex.fragement.YPreferredShopFragment;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.push.PushManager;
import app.util.JsonUtils;
import app.common.DialogUtils;
import guide.prefs.PreRewardPrefs;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HWLoginManager {

    /**
     * Static flag that this class only ever sets to true, in logoutAndOpenMain; nothing here
     * clears it.
     */
    public static boolean loggedOut;

    public static final String entryTag = "entry";
    private static final String logTag = "HWLoginManager";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile HWLoginManager instance = null;
    private static final String userStatusPrefsName = "user_status_new_1";
    /**
     * The value stored under this key is the whole UserDetail serialized as JSON, not just a
     * token; an empty string or a missing entry is read as logged out.
     */
    private static final String accessTokenKey = "access_token_new_1";

    //登录成功广播
    public static String actionLoginSuccess = "action_login_success";
    public static String actionLogoutSuccess = "action_logout_success";

    /**
     * Maps the tab fragments of HWMainActivity to their tab index, and both shop fragments share
     * SHOP_INDEX. Lookup is by exact Class, so startTargetActivity starts any class absent from
     * this map directly as an Activity.
     */
    private static final Map<Class<?>, Integer> tabFragmentIndex = new HashMap<>();
    static {
        tabFragmentIndex.put(YYYHealthFragment.class, HWMainActivity.HEALTH_INDEX);
        tabFragmentIndex.put(YYYVipFragment.class, HWMainActivity.VIP_INDEX);
        tabFragmentIndex.put(HWNewbAccountFragment.class, HWMainActivity.ACCOUNT_INDEX);
        tabFragmentIndex.put(YYYMainShopFragment.class, HWMainActivity.SHOP_INDEX);
        tabFragmentIndex.put(YPreferredShopFragment.class, HWMainActivity.SHOP_INDEX);
    }

    /**
     * Set only in restoreSession, which the constructor runs, so logout and saveUserDetail can
     * rely on it being non-null.
     */
    private SharedPreferences preferences;

    //最新userDetail
    private UserDetail userDetail;

    /**
     * Held in memory only and never persisted, so it is null after a process restart until
     * setRegisterToken runs again.
     */
    private String registerToken;

    private boolean dirty = false;


    /**
     * Restores the saved session at construction, so HotWheelApplication's instance must already
     * exist when getInstance is first called.
     */
    private HWLoginManager() {
        restoreSession();
    }


    private void restoreSession() {
        preferences = HotWheelApplication.getInstance().getApplicationContext().getSharedPreferences(userStatusPrefsName, Context.MODE_PRIVATE);
        // The default "" covers a fresh install, and logout also writes "", so both cases take the
        // logged-out branch below.
        String json = preferences.getString(accessTokenKey, "");

        if (TextUtils.isEmpty(json)) {
            userDetail = null;
            //初始化push
            PushManager.setAlias(HotWheelApplication.getInstance().getApplicationContext(),1,"");
        } else {
            // The push alias is bound to the stored user's openId here, and to an empty string in
            // the logged-out branch above.
            userDetail = JsonUtils.fromJson(json, UserDetail.class);
            //初始化push
            PushManager.setAlias(HotWheelApplication.getInstance().getApplicationContext(),1,userDetail.getOpenId());
        }
    }

    /**
     * The unlocked check skips synchronization once the instance exists, and the second check
     * inside the lock stops two racing threads from each building one.
     */
    public static HWLoginManager getInstance() {
        if (instance == null) {
            synchronized (HWLoginManager.class) {
                if (instance == null) {
                    instance = new HWLoginManager();
                }
            }
        }
        return instance;
    }

    public interface UserInfoUpdateCallback {
        /**
         * oldDetail is the value held before the refresh, and newDetail is the one just saved from
         * the server.
         */
        void onUserInfoUpdated(UserDetail oldDetail, UserDetail newDetail);
    }

    /**
     * 进入目标页(跳转目标页,并带着index参数)
     */
    private void startTargetActivity(Activity activity, Class mClass) {
        // Tab fragments are not started directly. They open HWMainActivity with the tab index
        // under "tag_vip_fragment"; for example, YYYVipFragment gives VIP_INDEX.
        Integer index = tabFragmentIndex.get(mClass);

        if (index != null) {  // 目标为主页tab时跳转主页并带上tab索引
            Intent intent = new Intent(activity, HWMainActivity.class);
            intent.setAction(actionLoginSuccess);
            intent.putExtra("tag_vip_fragment", index);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, mClass);
            intent.setAction(actionLoginSuccess);
            // the entry gets back the extras it handed to the login screen (goodid, productId, title)
            intent.putExtras(activity.getIntent());
            // Only HWDetailActivity gets FLAG_ACTIVITY_CLEAR_TOP here, so if it is already in the
            // task, the activities above it are closed instead of a second copy being stacked.
            if (mClass == HWDetailActivity.class) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * 创建跳转到指定Activity的Intent并启动
     * @param activity 当前Activity
     * @param targetClass 目标Activity类
     * @param extras 传递的Bundle数据
     */
    private void startActivityWithExtras(Activity activity, Class<?> targetClass, Bundle extras) {
        // Unlike startTargetActivity, this always sets FLAG_ACTIVITY_CLEAR_TOP and sends only the
        // given extras, not the calling activity's own; setFlags replaces any flags already on the
        // Intent.
        Intent intent = new Intent(activity, targetClass);
        // 设置登录成功的action
        intent.setAction(actionLoginSuccess);
        // 设置启动标志
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 如果有额外数据则添加到Intent中
        if (extras != null) {
            intent.putExtras(extras);
        }

        // 启动目标Activity
        activity.startActivity(intent);
    }

    /**
     * Overwrites the stored JSON with an empty string, which restoreSession treats as logged out,
     * and apply() writes it to disk asynchronously. It also resets the PreRewardPrefs time to 0
     * and leaves registerToken and loggedOut untouched.
     */
    public void logout() {
        userDetail = null;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(accessTokenKey, "");
        editor.apply();

        PreRewardPrefs.setTime(0L);

        //退出帐户上报token
        PushManager.getInstance().reportRegistrationId();

    }

    public String getRegisterToken() {

        return registerToken;
    }
    /**
     * Returns the user's openId rather than a separate token, or an empty string when logged out.
     */
    public String getAccessToken() {

        return userDetail != null?userDetail.getOpenId():"";
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Falls back to an empty string both when logged out and when the user has no phone number.
     */
    public String getPhoneNum() {
        return userDetail != null && userDetail.getPhoneNum() != null ? userDetail.getPhoneNum() : "";
    }

    public boolean isLoggedIn() {
        return userDetail != null;
    }

    /**
     * isLogin, getOpenId, getUserInfo and isLoginVip are aliases that delegate to isLoggedIn,
     * getAccessToken, the userDetail field and isVip.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    public String getOpenId() {
        return getAccessToken();
    }

    public UserDetail getUserInfo() {
        return userDetail;
    }

    public boolean isLoginVip() {
        return isVip();
    }

    public boolean isVip() {
        return userDetail != null ? userDetail.isVip() : false;
    }

    /**
     * Clears the session before opening HWMainActivity with actionLogoutSuccess, so the main
     * screen starts in the logged-out state; no flags are set on this Intent.
     */
    public void logoutAndOpenMain(Activity activity) {
        logout();
        loggedOut = true;
        Intent intent = new Intent(activity, HWMainActivity.class);
        intent.setAction(actionLogoutSuccess); //退出，正常
        activity.startActivity(intent);
    }

    /**
     * Saves the user before navigating, so the target screen already sees isLoggedIn() as true.
     */
    public void loginAndStartTarget(Activity activity, UserDetail userDetail, Class mClass) {
        saveUserDetail(userDetail);
        startTargetActivity(activity, mClass);
    }

    /**
     * 登录并启动指定Activity的统一方法
     * @param activity 当前Activity
     * @param userDetail 用户详情
     * @param targetClass 目标Activity类
     * @param extras 传递的Bundle数据
     */
    public void loginAndStartWithExtras(Activity activity, UserDetail userDetail,
                                        Class<?> targetClass, Bundle extras) {
        saveUserDetail(userDetail);
        startActivityWithExtras(activity, targetClass, extras);
    }

    /**
     * 登录并跳转到AI秀购买详情页
     */
    public void openAiShowBuyDetail(Activity activity, UserDetail userDetail,
                                    String productid, boolean isOpenVip) {
        saveUserDetail(userDetail);
        // The product id travels under "goodid", the same key the other detail helpers below use.
        Bundle extras = new Bundle();
        extras.putString("goodid", productid);
        startActivityWithExtras(activity, YAiShowBuyDetailActivity.class, extras);
    }

    /**
     * 登录并跳转到AI秀睡眠详情页
     */
    public void openAiShowSleepDetail(Activity activity, UserDetail userDetail,
                                      String productid, boolean isOpenVip) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        extras.putString("goodid", productid);
        startActivityWithExtras(activity, YAiShowSleepActivity.class, extras);
    }

    /**
     * 登录并跳转到新版详情页
     */
    public void openHWDetail(Activity activity, UserDetail userDetail,
                             String goodsId, String title, String channelId) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        extras.putString("goodid", goodsId);
        extras.putString("channelid", channelId);
        extras.putString("title", title);
        startActivityWithExtras(activity, HWDetailActivity.class, extras);
    }

    /**
     * 登录并跳转到自营详情页
     */
    public void openBelviVanDetail(Activity activity, UserDetail userDetail,
                                  String productid, boolean isOpenVip) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        extras.putString("goodid", productid);
        extras.putBoolean("isOpenVip", isOpenVip);
        startActivityWithExtras(activity, HWBelviVanDetailActivity.class, extras);
    }

    /**
     * 登录并跳转到健康详情页
     */
    public void openHealthBuyDetail(Activity activity, UserDetail userDetail,
                                    String productid, boolean isOpenVip) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        extras.putString("goodid", productid);
        extras.putBoolean("isOpenVip", isOpenVip);
        startActivityWithExtras(activity, YYYHealthBuyDetailActivity.class, extras);
    }

    /**
     * 登录并跳转到旅游详情页
     */
    public void openTravelDetail(Activity activity, UserDetail userDetail,
                                 int productId, boolean isOpenVip) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        // The only helper whose product id is an int, sent under "productId" rather than "goodid".
        extras.putInt("productId", productId);
        extras.putBoolean("isOpenVip", isOpenVip);
        startActivityWithExtras(activity, YDetailTravelActivity.class, extras);
    }

    /**
     * 登录并打开WebView
     */
    public void openWebView(Activity activity, UserDetail userDetail, String title) {
        saveUserDetail(userDetail);
        Bundle extras = new Bundle();
        extras.putString("webUrl", title);
        startActivityWithExtras(activity, HWShowWebViewActivity.class, extras);
        // The only helper that finishes the calling activity after starting its target.
        activity.finish();
    }

    /**
     * Does nothing when logged out, and otherwise issues a GET to USER_INFO with intervalLimit(0).
     * The begin and error hooks are empty, so a failed request leaves the stored detail and the
     * callback untouched.
     */
    public void fetchUserInfo(final UserInfoUpdateCallback callback) {
        if (isLoggedIn()) {
            Map<String, Object> params = RequestParams.create().toMap();

            JYOkHttp.get(ApiUrls.USER_INFO, params, new TagParam.Builder(ApiUrls.USER_INFO).intervalLimit(0).build(), new ICallback() {
                @Override
                public void onBegin(TagParam tagParam) {

                }

                @Override
                public void onError(int code, String msg, TagParam tagParam) {

                }

                @Override
                public void onSuccess(TagParam tagParam, String result) throws JSONException {
                    NewbAccountUserInfo accountUserInfo = ApiResponse.parse(result,
                            NewbAccountUserInfo.class).mData;
                    // Read before saveUserDetail below; otherwise the callback would get the new
                    // detail as both arguments.
                    UserDetail oldUserDetail = getUserDetail();
                    // A null oldUserDetail means the user logged out while the request was in
                    // flight, so the response is dropped rather than logging them back in. A
                    // response without user info is dropped too.
                    if (oldUserDetail == null || accountUserInfo == null || accountUserInfo.getUserInfo() == null) {
                        return;
                    }

                    saveUserDetail(accountUserInfo.getUserInfo());

                    // callback may be null; the refreshed detail is saved either way.
                    if (callback != null && oldUserDetail != null) {
                        callback.onUserInfoUpdated(oldUserDetail, accountUserInfo.getUserInfo());
                    }
                }
            });
        }
    }

    /**
     * 设置注册token
     * @param accessRegisterToken
     */
    public void setRegisterToken(String accessRegisterToken) {
        registerToken = accessRegisterToken;
    }

    /**
     * Every login helper and fetchUserInfo end here. It replaces the in-memory user and the stored
     * JSON, then reports the push registration id and checks the new-user dialog, so those two
     * steps run on each refresh, not only on first login.
     */
    public void saveUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(accessTokenKey, JsonUtils.toJson(userDetail));
        editor.apply();

        //用户信息更新上报token
        PushManager.getInstance().reportRegistrationId();

        //登录成功检测新用户弹框
        DialogUtils.checkNewUserDialog();
    }
}
