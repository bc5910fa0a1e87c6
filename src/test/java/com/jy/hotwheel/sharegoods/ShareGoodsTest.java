package com.jy.hotwheel.sharegoods;

import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 23: sharing goods from a web page: share text, copy, poster with QR code, WeChat (not installed). */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsTest {

    private String token;

    private AppHost sharePage(String phone, String method, String json) {
        AppHost host = ShopSteps.mainScreen();
        token = ShopSteps.login(phone);
        Navigator.getInstance().openShowWebView(host.current(), AppHost.server() + "/h5/goods");
        host.settle(300);
        ShopSteps.callBridge(host, method, json);
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWNewShareGoodsActivity);
        return host;
    }

    @Test
    public void jdGoodsSharedFromAPageGetTextPosterAndQrCode() {
        AppHost host = sharePage("13900002301", "goodsShare",
                "{\"goodsSign\":\"sign-g1011\",\"channelId\":1,\"materialUrl\":\"item.shop1.example/g1011\"}");
        String shareText = ((TextView) host.find("et_sharegoods_link")).getText().toString();
        assertTrue(shareText, shareText.matches("牙膏套装 个护美妆精选 https://s\\.memberapp\\.example/\\w+"));
        assertTrue(host.texts().contains("选择图片（1/1）"));

        host.tapId("tv_copy_link");
        assertEquals(shareText, ShopSteps.clipboard(host));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        host.tapId("share_poster_ll");
        ImageView qr = (ImageView) host.find("iv_sharegoods_qrcode");
        assertNotNull(qr.getDrawable());
        assertTrue(host.texts().contains("长按识别二维码购买！"));
        // sharing the poster goes to WeChat, which is not on the device
        host.tapId("iv_sharepop_preview");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        host.tapId("iv_sharepop_close");
        assertTrue(host.texts().contains("选择图片（1/1）"));
    }

    @Test
    public void ownGoodsShareAsMiniProgramAndNeedOnePictureForAPoster() {
        AppHost host = sharePage("13900002302", "healthGoodsShare", "{\"productId\":101}");
        Map<String, Object> asked = ShopSteps.lastRequest("SHARE_MESSAGE_URL", token);
        assertEquals("101", asked.get("productId"));
        assertTrue(host.find("llShareMiniProgram").isShown());
        host.tapId("tv_select_all");
        assertTrue(host.texts().contains("选择图片（2/2）"));
        host.tapId("share_poster_ll");
        assertEquals("请选择一张图片生成海报", ShadowToast.getTextOfLatestToast());
    }
}
