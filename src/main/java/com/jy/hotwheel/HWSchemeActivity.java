/*
 * Routes deep links. It reads the path of the incoming Intent's data URI, opens the matching app
 * screen through Navigator, and finishes itself. An empty or unrecognised path falls back to
 * openNewbHomeOrLogin. The /topic route loads a web view only for URLs that isOwnPage accepts, and
 * /mobileRecharge also records a BuriedTracker event chosen by the source query parameter.
 */
package com.jy.hotwheel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jy.okhttp.Utils.LogUtil;

import java.net.URI;

import app.util.FormatUtils;
import app.common.HostConfig;
import app.common.Navigator;
import app.stats.BuriedTracker;

public class HWSchemeActivity extends Activity {
    /**
     * 只有 app 自己的网页（H5 主机或默认的 M_URL，协议、主机、端口都相同）才在 app 内打开；
     * 解析不了的链接也不算。
     */
    private static boolean isOwnPage(String url) {
        try {
            URI target = new URI(url);
            for (String own : new String[]{HostConfig.getInstance().getH5Url(), HostConfig.M_URL}) {
                URI ownUri = new URI(own);
                // If an own URL has no scheme or host, getScheme or getHost returns null and this
                // throws. The catch then ends the whole check with false, even if a later entry
                // would have matched.
                if (ownUri.getScheme().equalsIgnoreCase(target.getScheme())
                        && ownUri.getHost().equalsIgnoreCase(target.getHost())
                        && ownUri.getPort() == target.getPort()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void handleSchemeIntent() {
        Intent intent = getIntent();
        intent.getScheme();
        intent.getDataString();
        Uri uri = intent.getData();
        if (uri != null) {
            String path = uri.getPath();
            LogUtil.e("scheme", "path=" + path);
            if (FormatUtils.isEmptyOrNull(path)) {
                Navigator.getInstance().openNewbHomeOrLogin(this);
                finish();
                return;
            }
            // 充值话费页面
            if ("/mobileRecharge".equals(path)) {
                Navigator.getInstance().openPhoneCharge(this);
                // Uri.getQueryParameter returns the decoded value, or null when the parameter is
                // absent.
                String source = uri.getQueryParameter("source");
                if ("WeChat".equals(source)) {
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHProductInformationPage_WeChatH5", "");
                } else if ("Message".equals(source)) {
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHProductInformationPage_TextLink", "");
                } else {
                    // Any other source, including a missing one (null), is recorded under the
                    // WeChatH5 label, with the raw value as the third argument.
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHProductInformationPage_WeChatH5", source);
                }
            } else if ("/electricityRecharge".equals(path)) { // 充值电费页面
                Navigator.getInstance().openElectricCharge(this);
            } else if ("/selfGoodsDetail".equals(path)) { // 指定id商品详情
                // The id is forwarded as is, so it is null when the link has no id parameter.
                String productId = uri.getQueryParameter("id");
                Navigator.getInstance().openBelviVanDetail(this, productId);
                LogUtil.e("scheme", "productId=" + productId);
            } else if ("/topic".equals(path)) {
                String url = uri.getQueryParameter("url");
                // A missing or foreign url goes to the home/login screen instead of loading an
                // outside page in the in-app web view.
                if (FormatUtils.isEmptyOrNull(url) || !isOwnPage(url)) {
                    Navigator.getInstance().openNewbHomeOrLogin(this);
                } else {
                    Navigator.getInstance().openShowWebView(this, url);
                }
            } else if ("/member".equals(path)) {
                Navigator.getInstance().openMainVip(this);
            } else if ("/mine".equals(path)) {
                Navigator.getInstance().openMainAccount(this);
            } else {
                Navigator.getInstance().openNewbHomeOrLogin(this);
            }
            // Reached after every routed path except the empty-path case, which finishes on its
            // own above, so this activity does not stay behind the screen it opened.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent, title-less theme lets this routing-only activity run without showing its
        // own visible screen before it finishes.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        handleSchemeIntent();
    }
}
