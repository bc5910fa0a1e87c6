package com.jy.hotwheel.belvivan;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.net.ApiUrls;
import stubserver.Paid;
import stubserver.StubServer;

/** Logs a user in for tests that are not about login: phone code login on the server, saved the way the app saves it. */
final class Buyer {

    private Buyer() {
    }

    /** The intent a Navigator call builds (the screen a list item or link would open). */
    static Intent intentOf(Context app, java.util.function.Consumer<Context> navigatorCall) {
        Intent[] out = new Intent[1];
        navigatorCall.accept(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                out[0] = intent;
            }
        });
        return out[0];
    }

    /** Nobody logged in (the login manager is a process-wide singleton). */
    static void guest() {
        HWLoginManager.getInstance().logout();
    }

    static UserDetail login(String phone, boolean vip) {
        if (vip) {
            Paid.setVip(phone, true);
        }
        return MemberLogin.login(phone);
    }

    /** Saves a delivery address for the logged-in user on the server (as the address book would). */
    static void address(UserDetail user, String receiver) {
        MemberLogin.post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"" + receiver + "\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号\",\"defaultAddress\":true}", user.getOpenId());
    }

    /** Places an order for one unit of a SKU on the server (as checkout would) and returns its id. */
    static String order(UserDetail user, String productId, String skuId) {
        MemberLogin.post(ApiUrls.ORDER_CREATE, "{\"productId\":\"" + productId + "\",\"skuId\":\"" + skuId + "\",\"productCount\":\"1\","
                + "\"isChecked\":0,\"orderAddressVo\":{\"receiver\":\"李四\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号\"}}", user.getOpenId());
        java.util.List<String> ids = StubServer.orderIds(user.getPhoneNum());
        return ids.get(ids.size() - 1);
    }
}
