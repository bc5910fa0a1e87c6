package com.jy.hotwheel.main;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch: each screen and pop-up on it (privacy, guide,
 * the tabs, the login and SMS pages, the tabs logged in) shows every control with a size, on the screen, drawn and
 * reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void everyControlOnTheWayInCanBeSeenAndTouched() {
        StubServer.reset();
        MemberLogin.freshInstall();

        host.launch();
        host.checkControls();
        host.tapId("tv_privacy_confirm");
        host.settle(3200);
        for (int i = 0; i < 4; i++) {
            host.checkControls();
            host.tapId("ivGuideSleepNext");
        }
        tabs();
        host.tapId("navigation_notifications");
        host.checkControls();
        host.tapId("llGoHarmonyOsLogin");
        host.checkControls();
        host.type("etInputPhone", "13877774601");
        host.tapId("flGetSMSCode");
        host.checkControls();
        host.tapId("tv_privacy_confirm");
        host.settle(500);
        host.type("etHiddenCode", StubServer.smsCode("13877774601"));
        host.settle(1000);
        tabs();
    }

    /** Each tab, with each pop-up that it brings checked before it is closed. */
    private void tabs() {
        for (String tab : new String[]{"navigation_health", "navigation_dashboard", "navigation_notifications", "navigation_newb"}) {
            popups();
            if (host.current() instanceof com.jy.hotwheel.main.activity.HWMainActivity) {
                host.tapId(tab);
                popups();
                host.checkControls();
            }
            if (!(host.current() instanceof com.jy.hotwheel.main.activity.HWMainActivity)) {
                host.back();
            }
        }
    }

    private void popups() {
        for (int i = 0; i < 8 && host.dialog() != null; i++) {
            host.checkControls();
            if (!MemberLogin.closeTop(host)) {
                break;
            }
        }
    }
}
