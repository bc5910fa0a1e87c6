/*
 * A singleton that first checks a signed block read from an app asset. On a background thread it
 * then posts device and app parameters, encrypted through a native bridge, to the server's meta
 * endpoint, and stores the token that comes back in preferences. A token in a successful response
 * triggers a one-time extra-info post and, if the response also holds a config object, a delayed
 * type-5 report. loadPdd waits briefly for the sign check, then builds a deep link that carries an
 * encrypted token and the target URL, reports the event, and starts an activity for the link. The
 * fields signPassed, appId and clientId are written by the sign check and read by the link
 * builder.
 */
package app.telvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.xunmeng.duoduojinbao.TelvolixUtil;
import com.xunmeng.pinduoduo.secure.common.HttpClient;
import com.xunmeng.pinduoduo.secure.common.Logger;
import com.xunmeng.pinduoduo.secure.common.PrefStore;

import app.common.HostConfig;
import app.telvolix.base.core.NativeBridge;
import app.telvolix.base.core.SdkGlobals;
import app.telvolix.base.core.SdkTaskManager;
import app.telvolix.base.core.util.AppUtils;
import app.util.HashUtils;
import app.telvolix.base.core.util.IoUtils;
import app.telvolix.base.core.util.KeyUtils;
import app.telvolix.base.device.OaidManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TelvolixSdk {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile TelvolixSdk instance = null;

    /**
     * Set by init to the application context rather than the caller's, so holding it does not keep
     * an activity alive.
     */
    private Context appContext;

    private TelvolixUtil.IOnInitCallback initCallback;

    /**
     * Null until requestMetaInfoImpl has run checkSign, then true or false; loadPddAfterSignCheck
     * polls it.
     */
    private Boolean signPassed = null;//验签结果

    /**
     * Both ids are parsed from the asset block in checkSign and stay null until then.
     * buildOpenUrlAndReport refuses to build a link while either is null.
     */
    private String appId;
    private String clientId;

    // 兼容老版本的信息上报
    private boolean extraFetched = false;
    /**
     * One-shot guards: requestExtraInfo and doType5Config each set their flag before doing any
     * work, so later successful meta responses skip them even if the first attempt failed.
     */
    private boolean type5Fetched = false;

    private TelvolixSdk() {

    }

    /**************************************************************************
     ***************************package call或new thread******************************
     **************************************************************************/
    private void requestMetaInfoAsync(final int retryLeft) {
        // Each attempt gets a fresh thread. The retry handlers post back here from the main
        // looper, so the asset read and native encryption run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                retryRequestMetaInfo(retryLeft);
            }
        }).start();
    }

    private void requestExtraInfo(@NonNull Context cnx) {
        if (extraFetched) {
            return;
        }
        extraFetched = true;
        Logger.info("", "doGetExtra");
        String url = getServerUrl() + "";
        String body = null;
        // The native bridge encrypts the common params. If it returns empty, body stays null and
        // the post is still sent.
        String encData = NativeBridge.getExtraInfo(cnx, buildCommonParams());
        if (!TextUtils.isEmpty(encData)) {
            try {
                JSONObject jObj = new JSONObject();
                jObj.put("encryptInfo", encData);
                body = jObj.toString();
            } catch (JSONException ignore) {
            }
        } else {
            Logger.error("", "doGetExtra getExtraInfo is null");
        }
        HttpClient.post(url, body, new HttpClient.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("", "doGetExtra response ok:%s", result);
                // Success and error both notify the task manager, so whatever waits on the
                // extra-info step proceeds even when the request fails.
                SdkTaskManager.getInstance().onExtraInfoDone();
            }

            @Override
            public void onError(int code, String err) {
                Logger.warn("", "onError doRequest:%s, code:%s, err:%s", "doGetExtra", code, err);
                SdkTaskManager.getInstance().onExtraInfoDone();
            }
        });
    }

    /**
     * Fire-and-forget post; the result is only logged.
     */
    private void postRequest(final String url, final String body, final String tag) {
        Logger.debug("", "doRequest tag:%s, url:%s", tag, url);
        HttpClient.post(url, body, new HttpClient.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("", "doRequest %s response:%s", tag, result);
            }

            @Override
            public void onError(int code, String err) {
                Logger.warn("", "onError doRequest:%s, code:%s, err:%s", tag, code, err);
            }
        });
    }

    /**
     * Reached from a delayed main-looper runnable; the config work is moved onto its own thread.
     */
    private void handleType5ConfigAsync(final JSONObject jObj) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runType5Config(jObj);
            }
        }).start();
    }

    /**************************************************************************
     ***************************核心调用******************************
     **************************************************************************/
    private void retryRequestMetaInfo(int retryLeft) {
        // 签名校验
        // 异步请求引擎
        this.requestMetaInfoImpl(retryLeft);
    }

    private void runType5Config(final JSONObject jObj) {
        this.doType5Config(jObj);
    }

    /**
     * The sign check runs on the init thread and may not have finished yet. The loop polls every
     * 100 ms, at most 10 times (1000 ms). If the result is still null, or is false, no link is
     * opened.
     */
    private void loadPddAfterSignCheck(String url, String backURL) {
        int timeout = 1000;
        if (signPassed == null) {
            while (timeout > 0 && signPassed == null) {
                try {
                    Thread.sleep(100);
                } catch (Throwable ignore) {
                }
                timeout -= 100;
            }
        }

        if (signPassed != null && signPassed) {
            loadPddUrl(url, backURL);
        } else {
            Logger.warn("", "checkSignPass failed, %s", signPassed == null);
        }
    }

    /**
     * Keeps only the last 1024 bytes of the asset and reads the first 384 of them. From that
     * buffer, bytes 32–63 become appId, 64–95 become clientId, and 128–383 become an encoded
     * public key. A digest of appId + clientId + package name + signing signature is then verified
     * with that key. The ids are stored as a side effect. A file of 1024 bytes or less, an
     * IOException, or a verification exception all give false.
     */
    private boolean checkSign() {
        InputStream inputStream = null;
        try {
            inputStream = appContext.getResources().getAssets().open("");
            // available() is taken as the total length of the asset here.
            long size1 = inputStream.available();
            if (size1 > 1024) {
                long size2 = size1 - 1024;
                // 前面的忽略
                while (true) {
                    // skip may consume fewer bytes than asked, so the loop repeats until the whole
                    // offset is gone; for example, a 5000-byte file skips 3976 bytes.
                    size2 -= inputStream.skip(size2);
                    if (size2 <= 0) {
                        break;
                    }
                }
                int readLen = 0;
                int fullLen = 384;
                byte[] buffer = new byte[fullLen];
                // read may return fewer bytes than requested. The loop fills up to 384 bytes or
                // stops at end of stream, leaving the rest of the buffer zero.
                while (readLen < fullLen) {
                    int len = inputStream.read(buffer, readLen, fullLen - readLen);
                    if (len == -1) {
                        break;
                    }
                    readLen += len;
                }
                byte[] clientId = new byte[32];
                byte[] appId = new byte[32];
                byte[] endData = new byte[256];
                // Bytes 0–31 and 96–127 of the buffer are not read by this method.
                System.arraycopy(buffer, 32, appId, 0, 32);
                System.arraycopy(buffer, 64, clientId, 0, 32);
                System.arraycopy(buffer, 128, endData, 0, 256);

                String cId = new String(clientId);
                String aId = new String(appId);
                String endDataStr = new String(endData);

                this.appId = aId;
                this.clientId = cId;
                Logger.debug("", "checkSign appid:%s, clientID:%s", aId, cId);

                // The digest ties the ids to this package name and its signing signature, so a
                // different package or signature produces a different digest.
                byte[] rawDt = HashUtils.digest((this.appId + this.clientId + appContext.getPackageName() + AppUtils.getSignature(appContext)).getBytes());
                byte[] pubK = AppUtils.decode(endDataStr);
                String reason = "";
                try {
                    boolean result = AppUtils.verify(rawDt, KeyUtils.getPublicKey(pubK));
                    reason = String.format("", this.appId == null ? -1 : this.appId.length(), this.clientId == null ? -1 : this.clientId.length());
                    Logger.warn("", "checkSign result:%s info:[%s]", result ? "6" : "2", reason);
                    return result;
                } catch (Exception e) {
                    Logger.error("", "checkSign decryptSign error:" + e.toString());
                    return false;
                }
            } else {
                Logger.warn("", "checkSign invalue pic, len:%s", size1);
            }
            return false;
        } catch (IOException e) {
            Logger.error("", "checkSign io error:" + e.toString());
            return false;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * The switch must parse to exactly 1. An empty value, a non-numeric value (the parse fails and
     * the switch stays 0) or any other number skips the report. The flag is already set by then,
     * so a later config with the switch on is ignored.
     */
    private void doType5Config(JSONObject jObj) {
        if (type5Fetched) {
            return;
        }
        type5Fetched = true;
        // 0不请求，1打开上报
        String type5Switch = jObj.optString("type_5_config");
        if (TextUtils.isEmpty(type5Switch)) {
            return;
        }
        int iSwitch = 0;
        try {
            iSwitch = Integer.parseInt(type5Switch);
        } catch (Exception ignored) {
        }
        if (iSwitch != 1) {
            return;
        }

        String url = getServerUrl() + "";
        String body = null;
        Map<String, String> pms = buildCommonParams();
        // Same common params as the extra-info post plus data_type 5. Unlike requestExtraInfo,
        // nothing is posted when encryption returns empty.
        pms.put("data_type", "5");
        String encData = NativeBridge.getExtraInfo(appContext, pms);
        if (!TextUtils.isEmpty(encData)) {
            try {
                JSONObject jObj1 = new JSONObject();
                jObj1.put("encryptInfo", encData);
                body = jObj1.toString();
            } catch (JSONException ignored) {

            }
            postRequest(url, body, "doType5Config");
        } else {
            Logger.error("", "doType5Config is null");
        }
    }

    /**
     * Native generate returns JSON with a base64 key and base64 data. Both are decoded, joined key
     * first, re-encoded as base64 and URL-encoded. For example, a 16-byte key and 100 bytes of
     * data give a 116-byte merge. Any failure, including an empty native result, returns null.
     */
    private String mergeEncrypt(String extraInfo) {
        try {
            String result = NativeBridge.generate(extraInfo.getBytes());
            if (TextUtils.isEmpty(result)) {
                Logger.error("", "mergeEncrype nativeGenerate return null");
                return null;
            }

            JSONObject jObj = new JSONObject(result);
            String k = jObj.getString("key");
            String d = jObj.getString("data");
            byte[] kk = Base64.decode(k, Base64.DEFAULT);
            byte[] dd = Base64.decode(d, Base64.DEFAULT);

            byte[] merge = new byte[kk.length + dd.length];
            System.arraycopy(kk, 0, merge, 0, kk.length);
            System.arraycopy(dd, 0, merge, kk.length, dd.length);
            Logger.debug("", "merge len:%s :%s", merge.length, HashUtils.toHex(merge));
            String mergeResult = Base64.encodeToString(merge, Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks; stripping them keeps the value on one line
            // before URL encoding.
            mergeResult = mergeResult.replaceAll("[\r\n]", "");
            mergeResult = URLEncoder.encode(mergeResult, "UTF-8");
            Logger.debug("", "result len:%s :%s", mergeResult.length(), mergeResult);
            return mergeResult;
        } catch (Exception e) {
            Logger.error("", "mergeEncrype:" + e);
            return null;
        }
    }

    /**
     * Returns a new mutable map on each call, so callers can add keys such as scene or data_type
     * without affecting each other. pddid is empty before the first stored token, and appId is
     * null until checkSign has run; HashMap accepts the null.
     */
    private Map<String, String> buildCommonParams() {
        Map<String, String> pms = new HashMap<>();
        pms.put("pddid", PrefStore.getString("pdd_token", ""));
        pms.put("appid", appId);
        pms.put("package_name", appContext.getPackageName());
        pms.put("signature", AppUtils.getSignature(appContext));
        return pms;
    }

    /**
     * Returns null, and reports nothing, while the ids are missing. The report JSON is encrypted
     * once for the link token, then the h5 url is added and it is encrypted again for the report
     * body.
     */
    private String buildOpenUrlAndReport(String openUrl, String backURL) {
        try {
            String packName = appContext.getPackageName();
            if (appId == null || clientId == null || packName == null) {
                Logger.warn("", "getTokenAndReport eror:[%s,%s,%s]", appId == null, clientId == null, packName == null);
                return null;
            }

            String mergeResult = null;
            JSONObject jObj = new JSONObject();
            long time = System.currentTimeMillis();
            jObj.put("client_time", time);
            jObj.put("appid", appId);
            jObj.put("pddid", PrefStore.getString("pdd_token", ""));
            jObj.put("package_name", packName);
            jObj.put("signature", AppUtils.getSignature(appContext));
            jObj.put("sdk_version", "1.0.1");
            String deepLink = openUrl;
            if (openUrl.startsWith("shopapp://shopapp.example/")) {
                deepLink = openUrl.substring("shopapp://shopapp.example".length() + 1);
            }

            String h5Url = deepLink;
            // A query counts only when both "?" and "=" appear: "page?x=1" gets "&", while "page"
            // or "page?" gets "?".
            if (deepLink.contains("?") && deepLink.contains("=")) {
                h5Url += "&";
            } else {
                h5Url += "?";
            }
            h5Url += String.format("", URLEncoder.encode(appId, "UTF-8"));
            String reportString = jObj.toString();
            mergeResult = mergeEncrypt(reportString);

            // 跳转URL
            String pddOpenUrl = String.format("pddopen://?ddjbToken=%s&h5Url=%s", URLEncoder.encode(mergeResult, "UTF-8"), URLEncoder.encode(h5Url, "UTF-8"));
            // The back URL, appKey and packageId parameters are added only when a back URL is
            // given.
            if (!TextUtils.isEmpty(backURL)) {
                pddOpenUrl += String.format("&backUrl=%s&appKey=%s&packageId=%s", URLEncoder.encode(backURL, "UTF-8"), URLEncoder.encode(clientId, "UTF-8"), URLEncoder.encode(packName, "UTF-8"));
            }
            jObj.put("url", h5Url);
            reportString = jObj.toString();
            Logger.debug("", "reportString:%s", reportString);

            // 上报服务器
            String body = String.format("op=event&sub_op=app_act&ddjb_data=%s", mergeEncrypt(reportString));
            // The report is fire-and-forget; the link is returned whatever the report's outcome.
            HttpClient.post(getReportUrl(), body, new HttpClient.Callback() {
                @Override
                public void onSuccess(String result) {
                    Logger.info("", "doRequest sdk_report response success");
                }

                @Override
                public void onError(int code, String err) {
                    Logger.warn("", "onError doRequest:%s, code:%s, err:%s", "sdk_report", code, err);
                }
            });
            return pddOpenUrl;
        } catch (Exception e) {
            Logger.warn("", "getTokenAndReport Exception:%s", e.toString());
            return null;
        }
    }

    /**
     * Falls back through three sources: the WebView default user agent (API 17 and up), the
     * http.agent system property, then a string built from the build fields.
     */
    private String getUserAgent() {
        String userAgent = null;
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(appContext);
            } catch (Exception err) {
                Logger.info("", "getDefaultUserAgent err:" + err);
            }
        }

        if (TextUtils.isEmpty(userAgent)) {
            userAgent = System.getProperty("http.agent");
        }

        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
        }
        return userAgent;
    }

    /**
     * Runs checkSign on every attempt, stores the result in signPassed and passes it to the init
     * callback, so with retries the callback can fire up to three times. An empty generateData
     * result returns without posting or retrying. A Throwable in this block is swallowed, and the
     * post still goes out with a null body.
     */
    private void requestMetaInfoImpl(final int retryLeft) {
        Logger.debug("", "requestMetaInfoImpl retry:%s", retryLeft);
        HttpClient.setUserAgent(getUserAgent());
        String body = null;
        try {
            Boolean result = checkSign();
            signPassed = result;
            if (initCallback != null) {
                initCallback.onInit(result);
            }
            Map<String, String> pms = buildCommonParams();
            pms.put("scene", "1");
            String oaid = "";
            try {
                oaid = OaidManager.getInstance().getOaid();
            } catch (Throwable ignored) {
            }
            pms.put("oaid", oaid);
            Logger.debug("", "requestMetaInfoImpl oaid:%s", oaid);
            pms.put("app_version", AppUtils.getAppVersion(appContext));
            // Set to "0" only when the sign check failed.
            pms.put("local_verify_result", !signPassed ? "0" : "");
            String encData = NativeBridge.generateData(appContext, pms);
            if (!TextUtils.isEmpty(encData)) {
                JSONObject jObj = new JSONObject(encData);
                jObj.put("platform", "android");
                body = jObj.toString();
            } else {
                Logger.error("", "generate data is empty");
                return;
            }
        } catch (Throwable err) {
        }

        String url = getServerUrl() + "";
        Logger.debug("", "requestMetaInfoImpl url:%s, data.len:%s", url, body == null ? -1 : body.length());
        HttpClient.post(url, body, new HttpClient.Callback() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("", "requestMetaInfoImpl onSuccess:%s", result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                try {
                    JSONObject jObj = new JSONObject(result);
                    // Reads the token field; an absent field gives empty and nothing further
                    // happens.
                    String token = jObj.optString("", "");
                    if (!TextUtils.isEmpty(token)) {

                        // 存储新的pdd token
                        PrefStore.putString("pdd_token", token);

                        // 获取老版本附加额外信息
                        requestExtraInfo(appContext);

                        // 兼容老版本
                        JSONObject type5Config = jObj.optJSONObject("");
                        if (type5Config != null) {
                            // Waits 10000 ms on the main looper, then hands the config to a worker
                            // thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleType5ConfigAsync(type5Config);
                                }
                            }, 10000);
                        }
                    } else {
                        Logger.error("", "requestMetaInfoImpl is null");
                    }
                } catch (Exception err) {
                    Logger.error("", "requestMetaInfoImpl JSONException:" + err);
                }
            }

            @Override
            public void onError(int code, String err) {
                Logger.warn("", "requestMetaInfoImpl onError, code:%s, err:%s，" +
                        " retryLeft:%s", code, err, retryLeft);
                // init passes 2. A failure at 2 retries at once with 1; a failure at 1 retries
                // with 0 after 300000 ms (five minutes); a failure at 0 stops. That gives at most
                // three attempts.
                if (retryLeft > 1) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            requestMetaInfoAsync(1);
                        }
                    });
                } else if (retryLeft == 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMetaInfoAsync(0);
                        }
                    }, 300000);
                }
            }
        });
    }

    private void loadPddUrl(String openUrl, String backURL) {
        Logger.debug("", "loadPddImpl:%s", openUrl);
        // 传入的已是 pddopen:// 链接时，取出其中的目标地址
        Uri uri = Uri.parse(openUrl);
        // A URL already in the deep-link scheme is unwrapped to the target in its query, so the
        // rebuilt link does not nest one inside another.
        if ("pddopen".equals(uri.getScheme())) {
            openUrl = uri.getQueryParameter("");
            Logger.debug("", "loadPddImpl fix pddopen:%s", openUrl);
        }
        String pddOpenUrl = buildOpenUrlAndReport(openUrl, backURL);
        if (TextUtils.isEmpty(pddOpenUrl)) {
            Logger.error("", "pddOpenUrl is null");
        } else {
            try {
                Logger.debug("", "now start pdd:%s", pddOpenUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pddOpenUrl));
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } catch (Exception e) {
                Logger.error("", "start Activity err:" + e.toString());
            }
        }
    }

    /**************************************************************************
     ***************************public 对外接口******************************
     **************************************************************************/
    public static TelvolixSdk getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (TelvolixSdk.class) {
                if (instance == null) {
                    instance = new TelvolixSdk();
                }
            }
        }
        return instance;
    }

    public void init(@NonNull Context appContext, TelvolixUtil.IOnInitCallback initCallback) {
        // Only the application context is kept; PrefStore, SdkGlobals and OaidManager receive the
        // context as passed.
        this.appContext = appContext.getApplicationContext();
        PrefStore.init(appContext);
        SdkGlobals.context = appContext;
        this.initCallback = initCallback;
        try {
            OaidManager.getInstance().init(appContext);
        } catch (Throwable ignore) {

        }
        // Starts the meta request on a new thread with a retry budget of 2.
        requestMetaInfoAsync(2);
    }

    public void loadPdd(final String openUrl, final String backURL) {
        // Returns at once; the wait for the sign check and the activity start happen on the new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadPddAfterSignCheck(openUrl, backURL);
            }
        }).start();
    }

    public String getPddToken() {
        // Empty until a meta response has stored a token.
        return PrefStore.getString("pdd_token", "");
    }

    private String getServerUrl() {
        return HostConfig.getInstance().getApiUrl() + "/sdk/meta";
    }

    private String getReportUrl() {
        return HostConfig.getInstance().getApiUrl() + "/sdk/report";
    }
}
