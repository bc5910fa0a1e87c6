package com.jy.hotwheel.mainhealth;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.util.JsonUtils;
import stubserver.StubServer;

/** Saves a user logged in by phone + SMS code on the server's stand-in, the way the app's login does. */
final class HealthUser {

    private HealthUser() {
    }

    static UserDetail login(String phone) {
        post("/login/sms/send", "{\"phoneNum\":\"" + phone + "\"}");
        String reply = post("/login/phone", "{\"phoneNum\":\"" + phone + "\",\"verifyCode\":\"" + StubServer.smsCode(phone) + "\"}");
        Map<String, Object> env = JsonUtils.toMap(reply);
        UserDetail user = JsonUtils.fromJson(JsonUtils.toJson(env.get("data")), UserDetail.class);
        HWLoginManager.getInstance().saveUserDetail(user);
        return user;
    }

    private static String post(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString("UTF-8");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
