package com.jy.hotwheel.main;


import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.fragment.HWNewbAccountFragment;
import com.jy.hotwheel.common.dialog.YCommonActivityDialog;
import com.jy.hotwheel.common.dialog.YCommonNoticeDialog;
import com.jy.hotwheel.common.dialog.asleep.YSleepTestingDialog;
import com.jy.hotwheel.common.dialog.YYChannelGuideDialog;
import com.jy.hotwheel.common.dialog.YYGuideFourthDialog;
import com.jy.hotwheel.common.dialog.YYPreferredTipDialog;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.transferlink.dialog.HWTransferDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.onboarding.GuidePrefs;
import app.onboarding.PrivacyPrefs;
import app.util.AppInfo;
import app.util.AndroidUtils;
import guide.prefs.GuideMaskPrefs;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The four tabs, MainDialogManager's pop-up layers per tab, the clipboard link check, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class HWMainActivityTest {

    private AppHost host;

    @Before
    public void setUp() {
        // the host setting first: ApiUrls takes its hosts when first loaded
        host = new AppHost();
        StubServer.reset();
        // app singletons outlive a test: start as a fresh install
        MemberLogin.freshInstall();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    private HWMainActivity toMain() {
        host.launch();
        host.tapId("tv_privacy_confirm");
        host.settle(3200);
        return (HWMainActivity) host.current();
    }

    private List<String> dialogPages() {
        List<String> pages = new ArrayList<>();
        for (Map<String, Object> r : StubServer.requests("DIALOG_LIST")) {
            pages.add(((String) r.get("path")).substring("/dialog/list/".length()));
        }
        return pages;
    }

    @Test
    public void tabsAskLoggedOutUserToLogInAndBackTwiceLeaves() {
        HWMainActivity main = toMain();
        // the AI sleep guide comes first; the tab layers wait for it
        for (int i = 0; i < 4; i++) {
            host.tapId("ivGuideSleepNext");
            host.settle(500);
        }
        assertEquals("-", host.dialogName());
        assertTrue(host.await(() -> dialogPages().contains("1")));
        assertEquals(1, StubServer.requests("VERSION_UPDATE").size());

        AndroidUtils.copyToClipboard("https://item.shop1.example/g1002");
        host.tapId("navigation_dashboard");
        assertEquals(1, main.getCurrentPosition());
        assertTrue(host.await(() -> dialogPages().contains("2")));
        // logged out: the copied link is left alone
        assertEquals("https://item.shop1.example/g1002", AndroidUtils.getClipboardText());

        host.tapId("navigation_notifications");
        assertEquals(HWLoginActivity.class, host.current().getClass());
        assertEquals(YYYVipFragment.class, host.current().getIntent().getSerializableExtra("entry"));
        host.back();
        host.tapId("navigation_newb");
        assertEquals(HWNewbAccountFragment.class, host.current().getIntent().getSerializableExtra("entry"));
        host.back();
        assertEquals(main, host.current());
        assertEquals(1, main.getCurrentPosition());

        host.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(main, host.current());
        host.back();
        assertNull(host.current());
    }

    /** The ids the app reported read (DIALOG_READ). */
    private List<String> readIds() {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : StubServer.requests("DIALOG_READ")) {
            ids.add((String) ((Map<?, ?>) r.get("params")).get("ids"));
        }
        return ids;
    }

    /**
     * A person closes the pop-ups over the page as they come, the top one first, until those named have shown and none
     * is left; returns the pop-ups that showed, each once, in the order they first showed.
     */
    private List<String> closeLayers(Class<?>... expected) {
        List<String> shown = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Class<?> c : expected) {
            names.add(c.getName());
        }
        for (int i = 0; i < 20 && !("-".equals(host.dialogName()) && shown.containsAll(names)); i++) {
            if ("-".equals(host.dialogName())) {
                host.settle(300);
                continue;
            }
            for (String d : host.dialogName().split(", ")) {
                if (!shown.contains(d)) {
                    shown.add(d);
                }
            }
            MemberLogin.closeTop(host);
        }
        assertEquals("-", host.dialogName());
        assertTrue(shown.toString(), shown.containsAll(names));
        return shown;
    }

    @Test
    public void eachTabShowsTheLayersOfThisUserUntilRead() {
        MemberLogin.toMain(host);
        MemberLogin.login("13800007002");
        // shop: the activity layer, read as it shows
        host.tapId("navigation_dashboard");
        assertTrue(host.await(() -> YCommonActivityDialog.class.getName().equals(host.dialogName())));
        assertTrue(host.await(() -> readIds().contains("9201")));
        closeLayers();

        // health: its layers one after another (the notice, the first-order guide, the sleep self-test), and the
        // recharge guide of GET_HEALTH_CHARGE_TIP, a request of its own, over or under them
        host.tapId("navigation_health");
        List<String> layers = closeLayers(YCommonNoticeDialog.class, YYPreferredTipDialog.class, YSleepTestingDialog.class, YYGuideFourthDialog.class);
        layers.remove(YYGuideFourthDialog.class.getName());
        assertEquals(List.of(YCommonNoticeDialog.class.getName(), YYPreferredTipDialog.class.getName(), YSleepTestingDialog.class.getName()), layers);
        assertTrue(readIds().containsAll(List.of("9001", "9101", "9102", "9103")));

        // mine: the service guide; a member's VIP tab: the welcome layer
        host.tapId("navigation_newb");
        closeLayers(YYChannelGuideDialog.class);
        Paid.setVip("13800007002", true);
        host.tapId("navigation_notifications");
        assertTrue(host.await(() -> host.texts().contains("恭喜您成为会员")));
        closeLayers();

        // once read, a layer does not come again
        host.tapId("navigation_dashboard");
        host.tapId("navigation_health");
        host.settle(1000);
        assertEquals(List.of("2", "1", "5", "4", "2", "1"), dialogPages().subList(1, 7));
        assertEquals("-", host.dialogName());
    }

    @Test
    public void copiedLinkOnShopTabIsConvertedForLoggedInUser() {
        // a returning member starts the app with a goods link copied
        PrivacyPrefs.setShowStatus(true);
        GuideMaskPrefs.setShown(false);
        // the splash logs out when the stored version is 0
        GuidePrefs.setOldVersion(AppInfo.getVersionCode(host.app()));
        MemberLogin.login("13800007001");
        AndroidUtils.copyToClipboard("https://item.shop1.example/g1002");
        host.launch();
        host.tapId("ll_splash_jump");
        HWMainActivity main = (HWMainActivity) host.current();
        assertTrue(HWLoginManager.getInstance().isLoggedIn());
        assertTrue(host.await(() -> dialogPages().contains("1") && host.texts().contains("平台公告")));
        closeLayers(YCommonNoticeDialog.class, YYGuideFourthDialog.class);

        host.tapId("navigation_dashboard");
        assertTrue(host.await(() -> HWTransferDialog.class.getName().equals(host.dialogName())));
        assertTrue(host.texts().contains("纯牛奶整箱 食品生鲜精选"));
        Map<?, ?> sent = (Map<?, ?>) StubServer.requests("TRANSFER_LINK").get(0).get("params");
        assertEquals("https://item.shop1.example/g1002", sent.get("goodsUrl"));
        assertEquals("", AndroidUtils.getClipboardText());
        // "立即购买" opens the goods' detail
        host.tapText("立即购买");
        assertEquals(HWDetailActivity.class, host.current().getClass());
        host.back();
        // the main screen back more than a second after the tab was chosen asks for the tab's layers again
        closeLayers();

        host.tapId("navigation_notifications");
        assertEquals(2, main.getCurrentPosition());
        host.tapId("navigation_newb");
        assertEquals(3, main.getCurrentPosition());
        assertTrue(host.await(() -> dialogPages().containsAll(List.of("1", "4", "5"))));
    }
}
