package com.jy.hotwheel.belvivan;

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
