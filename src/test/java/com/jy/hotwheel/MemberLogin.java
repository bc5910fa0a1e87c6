package com.jy.hotwheel;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;

import net.sydalor.ApiResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.net.ApiUrls;
import stubserver.StubServer;

/** Logs a phone user in at the server's stand-in and saves it the way the app's login does. */
public final class MemberLogin {

    private MemberLogin() {
    }

    /** Launches the app, agrees to the privacy terms and steps through the first-run guide. */
    public static void toMain(AppHost host) {
        host.launch();
        host.settle(300);
        // the privacy terms and the first-run guide come once per install
        if (host.dialogName().contains("HWPrivacyDialog")) {
            host.tapId("tv_privacy_confirm");
        }
        host.settle(3000);
        for (int i = 0; i < 4 && host.dialogName().contains("YGuideAiSleepDialog"); i++) {
            host.tapId("ivGuideSleepNext");
        }
    }

    /** Launches the app to its main screen and logs in. */
    public static UserDetail enterMain(AppHost host, String phone, String inviteCode) {
        toMain(host);
        return login(phone, inviteCode);
    }

    public static UserDetail login(String phone) {
        return login(phone, "");
    }

    /** inviteCode: the inviter's code given at registration (the user then has a parent). */
    public static UserDetail login(String phone, String inviteCode) {
        post(ApiUrls.SEND_VERIFY_CODE, "{\"phoneNum\":\"" + phone + "\"}", null);
        String body = post(ApiUrls.PHONE_LOGIN, "{\"phoneNum\":\"" + phone + "\",\"verifyCode\":\"" + StubServer.smsCode(phone)
                + "\",\"inviteCode\":\"" + inviteCode + "\"}", null);
        UserDetail user = ApiResponse.parse(body, UserDetail.class).mData;
        HWLoginManager.getInstance().saveUserDetail(user);
        return user;
    }

    /** POSTs json to the server's stand-in as the app would, with the user's token when given. */
    public static String post(String url, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
