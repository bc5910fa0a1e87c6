package com.jy.hotwheel.belvivan;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;

import net.sydalor.ApiResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        post(ApiUrls.SEND_VERIFY_CODE, "{\"phoneNum\":\"" + phone + "\"}");
        if (vip) {
            Paid.setVip(phone, true);
        }
        String body = post(ApiUrls.PHONE_LOGIN, "{\"phoneNum\":\"" + phone + "\",\"verifyCode\":\"" + StubServer.smsCode(phone) + "\"}");
        UserDetail user = (UserDetail) ApiResponse.parse(body, UserDetail.class).mData;
        HWLoginManager.getInstance().saveUserDetail(user);
        return user;
    }

    /** Saves a delivery address for the logged-in user on the server (as the address book would). */
    static void address(UserDetail user, String receiver) {
        post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"" + receiver + "\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号\",\"defaultAddress\":true}", user.getOpenId());
    }

    /** Places an order for one unit of a SKU on the server (as checkout would) and returns its id. */
    static String order(UserDetail user, String productId, String skuId) {
        post(ApiUrls.ORDER_CREATE, "{\"productId\":\"" + productId + "\",\"skuId\":\"" + skuId + "\",\"productCount\":\"1\","
                + "\"isChecked\":0,\"orderAddressVo\":{\"receiver\":\"李四\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号\"}}", user.getOpenId());
        java.util.List<String> ids = StubServer.orderIds(user.getPhoneNum());
        return ids.get(ids.size() - 1);
    }

    private static String post(String url, String json) {
        return post(url, json, null);
    }

    private static String post(String url, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
