package com.jy.hotwheel.transferlink;

import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.transferlink.activity.HWTransferLinkActivity;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferDialog;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Link conversion (transfer screen, copied link on the shop tab) and platform authorisation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TransferLinkTest {

    private final AppHost host = new AppHost();

    private void transferScreen(String phone) {
        MemberLogin.toMain(host);
        MemberLogin.login(phone);
        ShopSteps.shopTab(host);
        host.tapText("全网省钱");
        host.tapId("tv_shop_transfer");
        assertTrue(host.current() instanceof HWTransferLinkActivity);
    }

    @Test
    public void pastedJdLinkIsConvertedAndItsGoodsListed() {
        transferScreen("13900002201");
        host.type("et_transfer_link", "好物推荐 https://item.shop1.example/g1011 快来");
        host.tapId("btn_transfer_link");
        String converted = ((TextView) host.find("et_transfer_link")).getText().toString();
        assertTrue(converted, converted.matches("好物推荐 https://s\\.memberapp\\.example/\\w+ 快来"));
        assertTrue(host.texts().contains("牙膏套装 个护美妆精选"));
        // not a member: share to friends; WeChat is not installed
        host.tapId("tvTransferShare");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // clearing starts over
        host.tapId("tv_clear");
        assertTrue(host.screen(), host.texts().contains("转链教程"));
        assertTrue(host.screen(), !host.texts().contains("牙膏套装 个护美妆精选"));
    }

    @Test
    public void taobaoLinkAsksForTaobaoAuthorisationUntilClosed() {
        transferScreen("13900002202");
        host.type("et_transfer_link", "https://item.shop3.example/g1001");
        host.tapId("btn_transfer_link");
        assertEquals(HWTransferAuthorizeDialog.class.getName(), host.dialogName());
        assertTrue(host.texts().contains("请先完成淘宝授权\n淘宝授权后分享或下单才可以获得补贴哦"));
        // back does not close it; its close button does, and the goods stay listed
        host.back();
        assertEquals(HWTransferAuthorizeDialog.class.getName(), host.dialogName());
        host.tapId("iv_close");
        assertEquals("-", host.dialogName());
        assertTrue(host.texts().contains("每日坚果混合装 食品生鲜精选"));
    }

    /** Copies text and comes back to the shop tab from the health tab, as a person who copied it elsewhere does. */
    private void comeBackWithCopied(String text) {
        host.tapId("navigation_health");
        MemberLogin.closePopups(host);
        ShopSteps.copy(host, text);
        host.tapId("navigation_dashboard");
    }

    @Test
    public void copiedPddLinkConvertsOnceThisUserAuthorisedPdd() throws Exception {
        MemberLogin.toMain(host);
        UserDetail user = MemberLogin.login("13900002204");
        // the tabs' pop-up layers come first: close them, then come back to the shop tab with a link copied
        host.tapId("navigation_dashboard");
        MemberLogin.closePopups(host);
        comeBackWithCopied("https://item.shop2.example/g1003");
        // on top of any guide still open on the tab
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains(HWTransferAuthorizeDialog.class.getName())));
        assertTrue(host.screen(), host.texts().contains("请先授权，购买才可以获得补贴"));
        host.tapId("tv_gosee");
        host.settle(300);
        // the stand-in's own authorisation page, for this user; the web view loads it
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        String page = ShopSteps.loadedUrl(host.current());
        assertTrue(page, page.endsWith("/auth/pdd/page?uid=" + user.getId()));
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("拼多多授权成功"));
        }
        host.back();
        MemberLogin.closePopups(host);

        comeBackWithCopied("https://item.shop2.example/g1003");
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains(HWTransferDialog.class.getName())));
        // the dialog names the goods
        assertEquals(host.screen(), List.of("识别到商品", "东北大米5kg 食品生鲜精选"), host.texts().subList(0, 2));
    }

    @Test
    public void sharedGoodsTextCopiedElsewhereConvertsToItsGoods() {
        // a member shares goods (分享赚)
        Paid.setVip("13900002205", true);
        MemberLogin.toMain(host, "13900002205");
        ShopSteps.cpsGoods(host, "控油洗发水");
        host.tapText("分享赚");
        host.settle(500);
        String shared = ((TextView) host.find("et_sharegoods_link")).getText().toString();
        host.tapId("tv_copy_link");
        // back on the shop tab, the copied text is recognised
        host.back();
        host.back();
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains(HWTransferDialog.class.getName())));
        // the dialog names the goods
        assertEquals(host.screen(), List.of("识别到商品", "控油洗发水 个护美妆精选"), host.texts().subList(0, 2));
        Map<String, Object> sent = ShopSteps.lastRequest("TRANSFER_LINK", StubServer.tokenOf("13900002205"));
        assertEquals(shared, sent.get("goodsUrl"));
    }

    @Test
    public void textWithoutLinkIsRefused() {
        transferScreen("13900002203");
        host.type("et_transfer_link", "这段话里没有链接");
        host.tapId("btn_transfer_link");
        assertEquals("com.jy.hotwheel.transferlink.dialog.HWTransferOffTheShelfDialog", host.dialogName());
        assertTrue(host.texts().contains("很遗憾！你复制的链接/口令无效，暂时无法完成转链！"));
    }
}
