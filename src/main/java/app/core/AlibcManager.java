package app.core;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.common.HostConfig;
import app.common.Navigator;

/**
 * 淘宝授权。百川 SDK 不在工程里，授权改为在 app 内网页打开淘宝 OAuth 授权页，
 * 授权结果由授权页回调到服务端；退出授权即清掉网页里淘宝域名下的登录 cookie。
 */
public class AlibcManager {

    private static final String TAOBAO_APP_KEY = "YOUR_TAOBAO_APP_KEY";
    private static final String OAUTH_URL = "https://oauth.taobao.com/authorize";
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
     * 发起淘宝授权，type 随 state 带给授权回调
     */
    public void loginWithType(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        String redirectUri = HostConfig.getInstance().getH5Url() + "/app/taobao/auth";
        String url = Uri.parse(OAUTH_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", TAOBAO_APP_KEY)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("state", String.valueOf(type))
                .appendQueryParameter("view", "wap")
                .build().toString();
        Navigator.getInstance().openShowWebView(activity, url);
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
                String name = (index > 0 ? cookie.substring(0, index) : cookie).trim();
                if (!name.isEmpty()) {
                    cookieManager.setCookie(domain, name + "=; Max-Age=0; Domain=.taobao.com; Path=/");
                }
            }
        }
        cookieManager.flush();
    }
}
