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

import app.core.AppManager;
import app.net.ApiUrls;
import app.onboarding.GuidePrefs;
import app.onboarding.PrivacyPrefs;
import guide.prefs.GuideMaskPrefs;
import stubserver.StubServer;

/** Logs a phone user in at the server's stand-in and saves it the way the app's login does. */
public final class MemberLogin {

    private MemberLogin() {
    }

    /** App singletons outlive a test: the first-run state of a fresh install, nobody logged in. */
    public static void freshInstall() {
        PrivacyPrefs.setShowStatus(false);
        GuidePrefs.setOldVersion(0);
        HWLoginManager.getInstance().logout();
        GuideMaskPrefs.setShown(true);
        AppManager.getInstance().setReady(false);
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
        closePopups(host);
    }

    /**
     * Closes the pop-ups over the screen (the notice, the recharge tip, the layers), top first, by their close or
     * 我知道了, as a person would; a pop-up with neither (one that the test is after) stays.
     */
    public static void closePopups(AppHost host) {
        host.settle(300);
        for (int i = 0; i < 8 && closeTop(host); i++) {
            host.settle(300);
        }
    }

    /** Taps the close or 我知道了 of the top pop-up; false when no pop-up is shown or it has neither. */
    public static boolean closeTop(AppHost host) {
        if (host.dialog() == null) {
            return false;
        }
        android.view.View top = host.dialog().getWindow().getDecorView();
        android.view.View close = top.findViewById(host.app().getResources().getIdentifier("ivClose", "id", host.app().getPackageName()));
        if (close == null || !close.isShown()) {
            close = host.findText(top, "我知道了", true);
        }
        if (close != null) {
            host.tap(close);
        }
        return close != null;
    }

    /** Launches the app to its main screen with this phone's user logged in, or nobody when phone is null. */
    public static UserDetail toMain(AppHost host, String phone) {
        toMain(host);
        if (phone == null) {
            HWLoginManager.getInstance().logout();
            return null;
        }
        return login(phone);
    }

    /** Launches the app to its main screen, logs in and closes the pop-ups that the login brings. */
    public static UserDetail enterMain(AppHost host, String phone, String inviteCode) {
        toMain(host);
        UserDetail user = login(phone, inviteCode);
        closePopups(host);
        return user;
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
