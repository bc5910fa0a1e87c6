package com.jy.hotwheel.transferlink;

import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.transferlink.activity.HWTransferLinkActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 22: link conversion (transfer screen, copied link on the shop tab) and platform authorisation. */
@RunWith(RobolectricTestRunner.class)
public class TransferLinkTest {

    private AppHost transferScreen(String phone) {
        AppHost host = ShopSteps.mainScreen();
        ShopSteps.login(phone);
        host.tapId("navigation_dashboard");
        host.tapText("全网省钱");
        host.tapId("tv_shop_transfer");
        assertTrue(host.current() instanceof HWTransferLinkActivity);
        return host;
    }

    @Test
    public void pastedJdLinkIsConvertedAndItsGoodsListed() {
        AppHost host = transferScreen("13900002201");
        host.type("et_transfer_link", "好物推荐 https://item.shop1.example/g1011 快来");
        host.tapId("btn_transfer_link");
        String converted = ((TextView) host.find("et_transfer_link")).getText().toString();
        assertTrue(converted, converted.matches("好物推荐 https://s\\.memberapp\\.example/\\w+ 快来"));
        assertTrue(host.texts().contains("牙膏套装 个护美妆精选"));
        // not a member: share to friends; WeChat is not installed
        host.tapId("tvTransferShare");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taobaoLinkAsksForTaobaoAuthorisation() {
        AppHost host = transferScreen("13900002202");
        host.type("et_transfer_link", "https://item.shop3.example/g1001");
        host.tapId("btn_transfer_link");
        assertEquals("com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog", host.dialogName());
        assertTrue(host.texts().contains("请先完成淘宝授权\n淘宝授权后分享或下单才可以获得补贴哦"));
        host.tapId("tv_gosee");
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertTrue(ShopSteps.loadedUrl(host.current()).startsWith("https://oauth.taobao.com/authorize?"));
    }

    @Test
    public void textWithoutLinkIsRefused() {
        AppHost host = transferScreen("13900002203");
        host.type("et_transfer_link", "这段话里没有链接");
        host.tapId("btn_transfer_link");
        assertEquals("com.jy.hotwheel.transferlink.dialog.HWTransferOffTheShelfDialog", host.dialogName());
        assertTrue(host.texts().contains("很遗憾！你复制的链接/口令无效，暂时无法完成转链！"));
    }
}
