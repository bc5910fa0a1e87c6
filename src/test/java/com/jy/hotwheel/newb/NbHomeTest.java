package com.jy.hotwheel.newb;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.Navigator;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NbHomeTest {

    private final AppHost host = new AppHost();

    private void tapIfShown(String id) {
        try {
            host.find(id);
        } catch (AssertionError notShown) {
            return;
        }
        host.tapId(id);
    }

    @Test
    public void explore() {
        host.launch();
        tapIfShown("tv_privacy_confirm");
        host.settle(4000);
        for (int i = 0; i < 4; i++) {
            tapIfShown("ivGuideSleepNext");
        }
        MemberLogin.login("13800003301");
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"0\"}");
        host.settle(2000);
        System.out.println(host.screen());
        host.tapId("tvSingInBtn");
        host.settle(1000);
        System.out.println(host.screen());
        host.back();
        host.settle(1000);
        System.out.println(host.screen());
        host.tapText("签到奖励");
        host.settle(2000);
        System.out.println(host.screen());
        System.out.println(StubServer.requests("HOME_NB_RECEIVE"));
    }
}
