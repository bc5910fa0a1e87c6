package com.jy.hotwheel;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.HostConfig;
import app.common.JumpExtras;
import guide.prefs.GuideMaskPrefs;
import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A hotwheel://app link opens HWSchemeActivity, which forwards by path and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class HWSchemeActivityTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        HWLoginManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    private Intent link(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // If no intent filter matches the link, ri is null and the next line fails the test.
        ResolveInfo ri = host.app().getPackageManager().resolveActivity(view, 0);
        return view.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
    }

    /** The screen the link forwards to (the scheme screen has closed itself). */
    private Intent forward(String uri) {
        assertTrue(Robolectric.buildActivity(HWSchemeActivity.class, link(uri)).setup().get().isFinishing());
        // Each call takes the oldest started intent not yet read, so repeated forward calls in one
        // test read their own results in order.
        return shadowOf(host.app()).getNextStartedActivity();
    }

    @Test
    public void memberLinkAsksLoggedOutUserToLogIn() {
        host.start(link("hotwheel://app/member"));
        assertEquals(HWLoginActivity.class, host.current().getClass());
        // The entry extra names the class shown after login, here the VIP fragment.
        assertEquals(YYYVipFragment.class, host.current().getIntent().getSerializableExtra("entry"));
        // Going back from login lands on the main screen, so the link puts main under the login
        // screen.
        host.back();
        assertEquals(HWMainActivity.class, host.current().getClass());
    }

    @Test
    public void memberAndMineLinksOpenTheirTabsForALoggedInMember() {
        GuideMaskPrefs.setShown(false);
        MemberLogin.login("13800007011");
        // Marking this phone as VIP makes the member tab show an expiry text ending in 到期.
        Paid.setVip("13800007011", true);
        host.start(link("hotwheel://app/member"));
        HWMainActivity main = (HWMainActivity) host.current();
        assertEquals(HWMainActivity.VIP_INDEX, main.getCurrentPosition());
        // await waits for the condition, since the tab text need not be there right after the
        // switch.
        assertTrue(host.await(() -> host.texts().stream().anyMatch(t -> t.endsWith("到期"))));
        host.start(link("hotwheel://app/mine"));
        // The second link reuses the same main screen instance and only changes its tab.
        assertEquals(main, host.current());
        assertEquals(HWMainActivity.ACCOUNT_INDEX, main.getCurrentPosition());
        // The expected name ends with the last four digits of the phone, 13800007011.
        assertTrue(host.await(() -> host.texts().contains("用户7011")));
    }

    @Test
    public void eachPathForwardsToItsScreen() {
        assertEquals(YPhoneChargeActivity.class.getName(), forward("hotwheel://app/mobileRecharge?source=WeChat").getComponent().getClassName());
        assertEquals(YElectricChargeActivity.class.getName(), forward("hotwheel://app/electricityRecharge").getComponent().getClassName());
        Intent goods = forward("hotwheel://app/selfGoodsDetail?id=3001");
        assertEquals(HWBelviVanDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3001", goods.getStringExtra("goodid"));
        // The url query value is percent-encoded, and the extra holds the decoded address.
        Intent topic = forward("hotwheel://app/topic?url=https%3A%2F%2Fm.memberapp.example%2Ftopic%2F8");
        assertEquals(HWShowWebViewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("https://m.memberapp.example/topic/8", topic.getStringExtra("webUrl"));
        // With -1 as the default, a missing extra fails the check against 3.
        assertEquals(3, forward("hotwheel://app/mine").getIntExtra(JumpExtras.EXTRA_DATA_JUMP, -1));
        // no page named, or one it does not know: the NB home, after login
        for (String uri : new String[]{"hotwheel://app", "hotwheel://app/topic", "hotwheel://app/unknown"}) {
            Intent login = forward(uri);
            // The uri is the assertion message, so a failure names the link that broke.
            assertEquals(uri, HWLoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(HWNewbHomeActivity.class, login.getSerializableExtra("entry"));
        }
    }

    @Test
    public void topicLinkOpensOnlyTheAppsOwnPagesInTheApp() {
        // The page sits under the app's own H5 base url from HostConfig.
        String own = HostConfig.getInstance().getH5Url() + "/topic/9";
        // Uri.encode keeps the whole address as a single url query value.
        Intent page = forward("hotwheel://app/topic?url=" + Uri.encode(own));
        assertEquals(HWShowWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(own, page.getStringExtra("webUrl"));
        // another site's page is not opened in the app's web view: the NB home, after login
        Intent other = forward("hotwheel://app/topic?url=" + Uri.encode("https://news.other.example/topic/9"));
        assertEquals(HWLoginActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(HWNewbHomeActivity.class, other.getSerializableExtra("entry"));
    }
}
