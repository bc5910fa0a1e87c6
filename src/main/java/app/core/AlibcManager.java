/*
 * A lazy singleton with two actions. loginWithType sends a GET with a type parameter to the H5
 * host's auth path, then shows the server's message or the error text as a toast. logout2 reads
 * the cookies at three Taobao origins, splits them into names, overwrites each with an expired
 * cookie for the parent domain, and flushes the store.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HostConfig;
import app.net.RequestParams;
import app.util.ToastUtils;

/**
 * 淘宝授权。百川 SDK 不在工程里，这里是它的登录授权的替身：向 app 自己的 H5 主机发起授权，
 * 服务端记下该用户已授权（之后 TAOBAO_QUERY 答出渠道关系 id）；退出授权即清掉网页里淘宝域名下的登录 cookie。
 */
public class AlibcManager {

    private static final String AUTH_PATH = "/app/taobao/auth";
    /**
     * Only cookies visible at these three origins are found. The expiring write targets
     * .taobao.com, so it reaches cookies set for the parent domain.
     */
    private static final String[] TAOBAO_DOMAINS = {"https://oauth.taobao.com", "https://login.taobao.com", "https://www.taobao.com"};

    private static volatile AlibcManager instance;

    public static AlibcManager getInstance() {
        if (instance == null) {
            synchronized (AlibcManager.class) {
                if (instance == null) {
                    instance = new AlibcManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发起淘宝授权
     */
    public void login(Activity activity) {
        loginWithType(activity, 0);
    }

    /**
     * 发起淘宝授权，type 随请求带给服务端；结果以服务端的提示告诉用户
     */
    public void loginWithType(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        String url = HostConfig.getInstance().getH5Url() + AUTH_PATH;
        TagParam tag = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.get(url, RequestParams.newInstance().put("type", type).toMap(), tag, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tag, String value) throws JSONException {
                // The body is parsed as JSON, so a non-JSON body throws JSONException out of this
                // callback. A body without a message field shows an empty toast.
                ToastUtils.show(new JSONObject(value).optString("message"));
            }

            @Override
            public void onError(int code, String msg, TagParam tag) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 退出淘宝授权：让网页里淘宝域名下的 cookie 过期
     */
    public void logout2() {
        CookieManager cookieManager = CookieManager.getInstance();
        for (String domain : TAOBAO_DOMAINS) {
            String cookies = cookieManager.getCookie(domain);
            if (TextUtils.isEmpty(cookies)) {
                continue;
            }
            for (String cookie : cookies.split(";")) {
                int index = cookie.indexOf('=');
                // Example: from "a=1; b=2", the part " b=2" gives the name "b". A part with no "="
                // is taken whole as the name.
                String name = (index > 0 ? cookie.substring(0, index) : cookie).trim();
                if (!name.isEmpty()) {
                    cookieManager.setCookie(domain, name + "=; Max-Age=0; Domain=.taobao.com; Path=/");
                }
            }
        }
        // flush writes the cookie changes to persistent storage immediately.
        cookieManager.flush();
    }
}
