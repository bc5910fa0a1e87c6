/*
 * Static OkHttp wrapper for asynchronous GET and JSON POST requests that reports results to an
 * ICallback on the Android main thread. init must run first to build the shared client with the
 * caller's interceptor, since get and post read that client directly. Each request posts onBegin,
 * enqueues the call, then routes transport failures, non-2xx statuses and the body's own code to
 * onError or onSuccess through the main-looper Handler. A separate lazily built host map combines
 * caller entries with defaults chosen by mDebug.
 */
package com.jy.okhttp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.AbstractModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JYOkHttp {
    private static final String TAG = "JYOkHttp";
    /**
     * Bound to the main looper, so every ICallback method runs on the UI thread, and runnables run
     * in post order, which keeps onBegin ahead of that request's result.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Error codes
    public static final int ERROR_NETWORK = -100;
    /**
     * Local failure codes passed to onError; postOnSuccess can also pass the server's own code in
     * the same parameter, so callers may see either kind.
     */
    public static final int ERROR_TIMEOUT = -101;
    public static final int ERROR_UNKNOWN = -102;
    public static final int ERROR_HTTP = -103;

    /**
     * Shared client created once by getClient; it stays null until init runs.
     */
    private static OkHttpClient client;

    /**
     * Read only when the host map is filled; changing it later leaves an existing map as it is
     * until registerWhitelist refills it.
     */
    public static boolean mDebug = true;

    /**
     * 初始化需要
     */
    public static void init(Application context,Interceptor interceptHeader){
        // Only the first call builds the client; a later init with another interceptor has no
        // effect because client is no longer null.
        getClient(interceptHeader);
    }

    private static OkHttpClient getClient(Interceptor interceptHeader){
        if(client == null){
            // Defaults are 10 s to connect and write and 20 s to read; get can override the read
            // timeout per call.
            client = new OkHttpClient.Builder()
                    .addInterceptor(interceptHeader)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static Map<String,String> getWhitelist(){
        // Lazy creation seeds the defaults, so the first read already holds the mDebug-dependent
        // entries.
        if(mWhiteList == null){
            mWhiteList = new HashMap<>();
            addDefaultWhiteList();
        }
        return mWhiteList;
    }

    /**
     * Add default system domains to whitelist, depending on mDebug.
     */
    private static synchronized void addDefaultWhiteList() {
        // Called after caller entries are copied in registerWhitelist, so these defaults replace
        // caller values for the same host key.
        if (mDebug) {
            mWhiteList.put(".static.appserver.example", "CN=");
            mWhiteList.put(".appserver.example", "");
        } else {
            mWhiteList.put(".appserver.example", "CN=");
            mWhiteList.put("api.appserver.example", "");
        }
    }

    private static String urlEncode(String str) {
        // Values are passed through unchanged
        return str;
    }

    public static void get(String url, Map<String, Object> params, final TagParam tag, final ICallback callback){
        get(url,params,tag,callback,0);
    }

    /**
     * A readTimeoutSeconds of zero or less keeps the client's 20-second read timeout; the shorter
     * overload passes 0.
     */
    public static void get(String url, Map<String,Object> params, final TagParam tag, final ICallback callback, int readTimeoutSeconds){
        // onBegin is queued before the URL is built, so it is delivered even if building the
        // request throws.
        postOnBegin(callback, tag);

        StringBuilder wholeUrl = new StringBuilder(url);
        if(null != params && !params.isEmpty()){
            if(!url.contains("?")){
                wholeUrl.append("?");
            }else{
                if(!url.endsWith("?") && !url.endsWith("&")){
                    wholeUrl.append("&");
                }
            }

            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
            while (iterator.hasNext()){
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                wholeUrl.append(key);
                wholeUrl.append("=");
                // Values go through toString, so a null value throws NullPointerException here;
                // pairs follow the map's iteration order.
                wholeUrl.append(urlEncode(entry.getValue().toString()));
                wholeUrl.append("&");
            }
            // Strips the separator left after the last pair; the loop ran at least once because
            // params is non-empty.
            if(wholeUrl.charAt(wholeUrl.length() - 1) == '&'){
                wholeUrl.deleteCharAt(wholeUrl.length() - 1);
            }
        }

        Request.Builder builder = new Request.Builder().url(wholeUrl.toString()).get();
        if (tag != null) {
            // Only the string tag goes to OkHttp; the full TagParam stays in the closure and is
            // handed back to the callback.
            builder.tag(tag.getTag());
        }
        Request request = builder.build();

        OkHttpClient actualClient = client;
        if (readTimeoutSeconds > 0) {
            // newBuilder shares the base client's connection pool, dispatcher and interceptors;
            // only the read timeout differs.
            actualClient = client.newBuilder()
                    .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }

        Call call = actualClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int errCode;
                String errMsg;

                // UnknownHostException maps to ERROR_NETWORK, SocketTimeoutException to
                // ERROR_TIMEOUT, and any other IOException to ERROR_UNKNOWN with its message.
                if (e instanceof UnknownHostException) {
                    errCode = ERROR_NETWORK;
                    errMsg = "No network connection";
                } else if (e instanceof SocketTimeoutException) {
                    errCode = ERROR_TIMEOUT;
                    errMsg = "Request timeout";
                } else {
                    errCode = ERROR_UNKNOWN;
                    errMsg = "Network error: " + e.getMessage();
                }

                postOnError(callback, errCode, errMsg, tag);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body into memory and closes it; a failure here
                        // is reported as ERROR_UNKNOWN.
                        String responseBody = response.body().string();
                        postOnSuccess(callback, tag, responseBody);
                    } catch (Exception e) {
                        postOnError(callback, ERROR_UNKNOWN, "Parse error: " + e.getMessage(), tag);
                    }
                } else {
                    // Non-2xx statuses report ERROR_HTTP with code and reason, e.g. "HTTP 404: Not
                    // Found"; the response is closed here because its body is never read.
                    postOnError(callback, ERROR_HTTP, "HTTP " + response.code() + ": " + response.message(), tag);
                    response.close();
                }
            }
        });
    }

    /**
     * Delegates to get, so the call is still enqueued asynchronously and callbacks still arrive on
     * the main thread.
     */
    public static void getOnThread(String url, Map<String, Object> params, TagParam tag, final ICallback callback){
        get(url,params,tag,callback);
    }

    public static void cancelTag(String url){
        // Does nothing
    }

    /**
     * An empty token means no token header is added.
     */
    public static void post(String url, final String json, final TagParam tag, final ICallback callback){
        post(url,json,tag,callback,"");
    }

    /**
     * 带token的post请求
     */
    public static void post(String url, final String json, final TagParam tag, final ICallback callback, String token){
        postOnBegin(callback, tag);

        // A null or blank body is sent as "{}"; any other string is sent as given with a UTF-8
        // JSON media type.
        RequestBody body = RequestBody.create(
            (json == null || json.trim().isEmpty()) ? "{}" : json,
            MediaType.get("application/json; charset=utf-8")
        );
        Request.Builder builder = new Request.Builder().url(url).post(body);
        // The header named token is added only for a non-empty value.
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("token",token);
        }
        if (tag != null) {
            builder.tag(tag.getTag());
        }
        Request request = builder.build();

        // Always uses the shared client, so post has no per-call timeout override.
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int errCode;
                String errMsg;

                // Same exception-to-code mapping as get, with Chinese messages.
                if (e instanceof UnknownHostException) {
                    errCode = ERROR_NETWORK;
                    errMsg = "网络连接失败，请检查网络";
                } else if (e instanceof SocketTimeoutException) {
                    errCode = ERROR_TIMEOUT;
                    errMsg = "请求超时，请稍后重试";
                } else {
                    errCode = ERROR_UNKNOWN;
                    errMsg = "请求失败: " + e.getMessage();
                }

                postOnError(callback, errCode, errMsg, tag);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String responseBody = response.body().string();
                        postOnSuccess(callback, tag, responseBody);
                    } catch (Exception e) {
                        // Body read failures report a fixed message; the exception detail is
                        // dropped.
                        postOnError(callback, ERROR_UNKNOWN, "数据解析失败", tag);
                    }
                } else {
                    postOnError(callback, ERROR_HTTP, "HTTP " + response.code() + " " + response.message(), tag);
                    response.close();
                }
            }
        });
    }

    private static void postOnBegin(final ICallback callback, final TagParam tag){
        if(callback != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBegin(tag);
                }
            });
        }
    }

    private static void postOnSuccess(final ICallback callback, final TagParam tag, final String response){
        if(callback != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A 2xx response with an empty body still ends in onError.
                    if(TextUtils.isEmpty(response)) {
                        LogUtil.d(TAG, "empty response body: " + tag);
                        callback.onError(ERROR_UNKNOWN, "empty response", tag);
                        return;
                    }
                    try {
                        // ApiResponse.parse supplies the body-level code and message; if it
                        // throws, the outer catch reports ERROR_UNKNOWN.
                        ApiResponse parser = ApiResponse.parse(response, AbstractModel.class);

                        // An exception thrown by callback.onSuccess in this branch is also caught
                        // by the outer catch, so the callback then receives onError as well.
                        if(parser.mCode == 200){
                            // 业务成功，返回原始 JSON 让 Activity 层自己解析
                            callback.onSuccess(tag, response);
                        } else {
                            // 业务错误：尝试从原始 JSON 的 status 字段判断
                            try {
                                // Fallback when the parsed code is not 200: a top-level "status"
                                // of 200 counts as success, while a missing or unparsable status
                                // reads as 0. Exceptions here, including one thrown by
                                // callback.onSuccess, are swallowed and the error path below runs.
                                org.json.JSONObject obj = new org.json.JSONObject(response);
                                int statusVal = obj.optInt("status", 0);
                                if(statusVal == 200) {
                                    callback.onSuccess(tag, response);
                                    return;
                                }
                            } catch(Exception ignoreJson) {}

                            // The code passed on is the server's parser.mCode, not a local
                            // negative code; a blank message becomes "server error".
                            String msg = parser.mMessage;
                            if(TextUtils.isEmpty(msg)) msg = "server error";
                            callback.onError(parser.mCode, msg, tag);
                        }
                    } catch (Exception e) {
                        LogUtil.d(TAG, "JSON parse failed in onSuccess, tag=" + tag + ", err=" + e.getMessage());
                        callback.onError(ERROR_UNKNOWN, "parse error: " + e.getMessage(), tag);
                    }
                }
            });
        }
    }

    private static void postOnError(final ICallback callback, final int errCode, final String errMsg, final TagParam tag){
        if(callback != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(errCode, errMsg, tag);
                }
            });
        }
    }

    private static boolean isValidJson(String json){
        if(json == null) return false;
        String trimmed = json.trim();
        if(trimmed.isEmpty()) return false;

        try {
            new org.json.JSONObject(trimmed);
            return true;
        } catch (Exception e) {
            try {
                new org.json.JSONArray(trimmed);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    private static Map<String, String> mWhiteList;
    /**
     * Replaces the whole map: it clears old entries, copies the caller's, then re-adds the
     * defaults, so a null or empty argument leaves only the defaults.
     */
    public static synchronized void registerWhitelist(Map<String, String> whiteList) {
        if(mWhiteList == null){
            mWhiteList = new HashMap<String, String>();
        }
        mWhiteList.clear();
        if (whiteList != null && !whiteList.isEmpty()) {
            mWhiteList.putAll(whiteList);
        }
        addDefaultWhiteList();
    }
}
