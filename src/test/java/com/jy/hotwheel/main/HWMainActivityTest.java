package com.jy.hotwheel.main;


import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.fragment.HWNewbAccountFragment;
import com.jy.hotwheel.common.dialog.YCommonNoticeDialog;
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

import app.core.AppManager;
import app.onboarding.GuidePrefs;
import app.onboarding.PrivacyPrefs;
import app.util.AppInfo;
import app.util.AndroidUtils;
import guide.prefs.GuideMaskPrefs;
import stubserver.Answers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: the four tabs, MainDialogManager's pop-up layers per tab, the clipboard link check, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class HWMainActivityTest {

    private AppHost host;

    @Before
    public void setUp() {
        StubServer.reset();
        // app singletons outlive a test: start as a fresh install
        PrivacyPrefs.setShowStatus(false);
        GuidePrefs.setOldVersion(0);
        HWLoginManager.getInstance().logout();
        GuideMaskPrefs.setShown(true);
        AppManager.getInstance().setReady(false);
        host = new AppHost();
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

    @Test
    public void layersShowOneAfterAnotherPerTab() {
        GuideMaskPrefs.setShown(false);
        Answers.set("DIALOG_LIST", "{\"operationLayerNoticeList\":["
                + "{\"type\":1,\"subType\":1,\"msgId\":1,\"title\":\"系统升级通知\",\"content\":\"今晚维护\"},"
                + "{\"type\":1,\"subType\":1,\"msgId\":2,\"title\":\"会员日\",\"content\":\"全场九折\"}]}");
        toMain();
        assertTrue(host.await(() -> host.texts().contains("系统升级通知")));
        assertEquals(YCommonNoticeDialog.class.getName(), host.dialogName());
        host.tapText("我知道了");
        assertTrue(host.texts().contains("会员日"));
        host.tapText("我知道了");
        assertEquals("-", host.dialogName());

        host.tapId("navigation_dashboard");
        assertTrue(host.await(() -> host.texts().contains("系统升级通知")));
        assertEquals(List.of("1", "2"), dialogPages());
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
        assertTrue(host.await(() -> dialogPages().contains("1")));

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

        host.tapId("navigation_notifications");
        assertEquals(2, main.getCurrentPosition());
        host.tapId("navigation_newb");
        assertEquals(3, main.getCurrentPosition());
        assertTrue(host.await(() -> dialogPages().containsAll(List.of("1", "4", "5"))));
        assertTrue(!dialogPages().contains("2"));
    }
}
