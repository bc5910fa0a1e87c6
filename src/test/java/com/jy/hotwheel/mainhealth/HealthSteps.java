package com.jy.hotwheel.mainhealth;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.login.manager.HWLoginManager;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Steps shared by the health, doctor, AI and sleep tests (issue 9). */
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

    /** The params of the last request the server received for an ApiUrls constant, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> last(String name) {
        List<Map<String, Object>> all = StubServer.requests(name);
        return all.isEmpty() ? null : (Map<String, Object>) all.get(all.size() - 1).get("params");
    }
}
