package com.jy.hotwheel.belvivan;


import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;

import app.net.ApiUrls;
import stubserver.Paid;

/** Steps of the shopping tests: a user logged in (phone code login on the server, saved the way the app saves it), the shop tab, WeChat Pay. */
public final class Buyer {

    private Buyer() {
    }

    /** From the main screen: the shop tab, then the product's row (the list scrolls to it as a finger would). */
    public static void shopTabProduct(AppHost host, String productName) {
        ShopSteps.shopTab(host);
        host.tapText(productName);
        host.settle(800);
    }

    /** On the confirm-order screen: place the order and choose WeChat Pay in the pay-channel list. */
    public static void payWithWeChat(AppHost host) {
        host.tapId("tv_pay");
        host.settle(500);
        host.tapId("flPayWayWX");
        host.tapId("tvOKPay");
        host.settle(300);
    }

    /** What WeChat does after a payment of the confirm-order screen: starts the pay handler, whose SDK hands it the PayResp. */
    public static void weChatAnswers(AppHost host, int errCode) {
        ShopSteps.weChatAnswers(host, errCode, WXPayEntryActivity.ENTRY_CONFIRM_ORDER);
    }

    /** Nobody logged in (the login manager is a process-wide singleton). */
    public static void guest() {
        HWLoginManager.getInstance().logout();
    }

    public static UserDetail login(String phone, boolean vip) {
        if (vip) {
            Paid.setVip(phone, true);
        }
        return MemberLogin.login(phone);
    }

    /** Saves a delivery address for the logged-in user on the server (as the address book would). */
    public static void address(UserDetail user, String receiver) {
        MemberLogin.post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"" + receiver + "\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号\",\"defaultAddress\":true}", user.getOpenId());
    }

    /** Orders count of this SKU from the user's own app (url: ORDER_CREATE, or ORDER_CREATE_GOLDEN_BEAN for beans); the server's answer. */
    public static String order(String url, String token, String productId, String skuId, int count) {
        return MemberLogin.post(url, "{\"productId\":\"" + productId + "\",\"skuId\":\"" + skuId + "\",\"productCount\":\"" + count
                + "\",\"orderAddressVo\":{\"receiver\":\"赵六\",\"phone\":\"13912345678\",\"province\":\"广东省\",\"city\":\"深圳市\","
                + "\"village\":\"南山区\",\"detail\":\"科技园1号\"}}", token);
    }
}
