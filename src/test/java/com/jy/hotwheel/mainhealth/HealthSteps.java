package com.jy.hotwheel.mainhealth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.common.dialog.asleep.YSleepTestingDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Steps shared by the health, doctor, AI and sleep tests. */
public final class HealthSteps {

    private HealthSteps() {
    }

    /** Starts the program as a user does (privacy agreed if asked, splash over, the sleep guide stepped through); nobody logged in. */
    public static AppHost toHealthTab() {
        AppHost host = new AppHost();
        host.launch();
        if (host.texts().contains("确定")) {
            host.tapText("确定");
        }
        host.settle(4000);
        HWLoginManager.getInstance().logout();
        while (host.dialogName().contains("YGuideAiSleepDialog")) {
            host.tapId("ivGuideSleepNext");
            host.settle(500);
        }
        return host;
    }

    /** Starts the program, logs the user with this phone in and comes back to the health tab with its pop-up layers closed. */
    public static AppHost toHealthTab(String phone) {
        AppHost host = new AppHost();
        MemberLogin.toMain(host);
        MemberLogin.login(phone);
        toSleepTestLayer(host);
        host.tapId("ivClose");
        for (int i = 0; i < 4 && !"-".equals(host.dialogName()); i++) {
            closeTop(host);
        }
        return host;
    }

    /**
     * A logged-in user on the main screen goes to the shop tab and back to the health tab, closing the pop-up layers of
     * each tab as they come, one after another, up to the health tab's last: the sleep self-test, which stays shown.
     */
    public static void toSleepTestLayer(AppHost host) {
        host.tapId("navigation_dashboard");
        closeLayers(host);
        host.tapId("navigation_health");
        for (int i = 0; i < 20 && !(host.dialog() != null && isSleepTest(host, host.dialog())); i++) {
            if ("-".equals(host.dialogName())) {
                host.settle(500);
            } else {
                closeTop(host);
            }
        }
    }

    /** A person waits for the pop-up layers over the page and closes them, the top one first. */
    public static void closeLayers(AppHost host) {
        for (int i = 0; i < 10 && "-".equals(host.dialogName()); i++) {
            host.settle(500);
        }
        for (int i = 0; i < 8 && !"-".equals(host.dialogName()); i++) {
            closeTop(host);
        }
    }

    /** Closes the top pop-up but the sleep self-test layer (left for the test): by its 我知道了, else its close. */
    private static void closeTop(AppHost host) {
        if (!(host.dialog() != null && isSleepTest(host, host.dialog()))) {
            MemberLogin.closeTop(host);
            host.settle(300);
        }
    }

    private static boolean isSleepTest(AppHost host, android.app.Dialog d) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof YSleepTestingDialog && ((YSleepTestingDialog) f).getDialog() == d) {
                return true;
            }
        }
        return false;
    }

    /** The params of the last request the server received for an ApiUrls constant, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> last(String name) {
        List<Map<String, Object>> all = StubServer.requests(name);
        return all.isEmpty() ? null : (Map<String, Object>) all.get(all.size() - 1).get("params");
    }
}
