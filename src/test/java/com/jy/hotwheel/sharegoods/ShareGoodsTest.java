/*
 * Drives the goods share page (HWNewShareGoodsActivity) through the AppHost harness under
 * Robolectric, with logins, member status and server answers supplied by MemberLogin, Paid and the
 * stubserver classes. The share page is reached by two routes: a web page's bridge call, or a
 * goods detail's 分享赚 button. Each route's helper asserts that the share activity is on top before
 * it returns the host. Tests then tap views by id name and check texts, toasts, the clipboard,
 * saved files, a decoded QR code and the requests StubServer recorded. sharePage stores its login
 * token in a field, and a test reads it afterwards to find its own request, so sharePage must run
 * first.
 */
package com.jy.hotwheel.sharegoods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.advertise.viewmodel.HWSharePosterViewModel;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing goods from a goods detail or a web page: share text, copy, poster with QR code, WeChat (not installed). */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsTest {

    /**
     * Set only by sharePage from the login it performs, and used afterwards to pick out requests
     * sent under that login.
     */
    private String token;

    /**
     * Reaches the main screen, logs the phone in, opens the shop tab's 签到 web page, and has that
     * page call the given bridge method with the JSON argument. The 500 ms settle gives the share
     * activity time to start before its class is checked.
     */
    private AppHost sharePage(String phone, String method, String json) {
        AppHost host = new AppHost();
        MemberLogin.toMain(host);
        token = ShopSteps.login(phone);
        // the shop tab's 签到 page asks the app to share its goods
        ShopSteps.shopTab(host);
        host.tapText("签到");
        ShopSteps.callBridge(host, method, json);
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWNewShareGoodsActivity);
        return host;
    }

    /** A member opens the share page of the JD goods 控油洗发水 from its detail (分享赚). */
    private AppHost goodsSharePage(String phone) {
        AppHost host = new AppHost();
        Paid.setVip(phone, true);
        MemberLogin.toMain(host, phone);
        ShopSteps.cpsGoods(host, "控油洗发水");
        host.tapText("分享赚");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWNewShareGoodsActivity);
        return host;
    }

    @Test
    public void memberSharesJdGoodsFromItsDetailAsTextAndPoster() {
        AppHost host = goodsSharePage("13900002301");
        String shareText = text(host, "et_sharegoods_link");
        // The share text is the goods title, its category tag and a short link. \w+ accepts any
        // path of word characters, so the assertion holds whatever code the server issues.
        assertTrue(shareText, shareText.matches("控油洗发水 个护美妆精选 https://s\\.memberapp\\.example/\\w+"));
        assertEquals("¥3.57 + NB 1", text(host, "tv_predict_benefit"));
        assertTrue(host.texts().contains("选择图片（1/1）"));

        host.tapId("tv_copy_link");
        // The copy button puts exactly the text shown in the link field on the clipboard.
        assertEquals(shareText, ShopSteps.clipboard(host));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // the poster: the goods' picture, title, price after the coupon, list price, coupon and QR code on a panel
        host.tapId("share_poster_ll");
        assertTrue(text(host, "tv_sharegoods_title").contains("控油洗发水 个护美妆精选"));
        assertEquals("到手价", text(host, "tv_sharegoods_after_coupon"));
        // Worked check: the after-coupon price is the list price minus the coupon, 34.3 − 5 =
        // 29.3.
        assertEquals("¥29.3", text(host, "tv_sharegoods_benifit_price"));
        assertEquals("¥34.3", text(host, "tv_sharegoods_real_price2"));
        assertEquals("¥5", text(host, "tv_sharegoods_benifit_ticket"));
        assertEquals("长按识别二维码购买！", text(host, "tv_sharegoods_longpress"));
        ImageView qr = (ImageView) host.find("iv_sharegoods_qrcode");
        // For these goods the QR code is already drawn when the poster opens.
        assertNotNull(qr.getDrawable());
        // the saved poster is the whole panel, not a strip
        host.tapId("iv_sharepop_save");
        // The save writes into the app's own Pictures directory under HW, and exactly one file
        // there means exactly one image was written.
        File[] saved = new File(host.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "HW").listFiles();
        assertEquals(1, saved.length);
        Bitmap poster = BitmapFactory.decodeFile(saved[0].getPath());
        View panel = host.find("ll_sharegoods_screenshot");
        // The bitmap's size equals the panel view's laid-out size, and height greater than width
        // rules out a thin strip.
        assertEquals(panel.getWidth(), poster.getWidth());
        assertEquals(panel.getHeight(), poster.getHeight());
        assertTrue(poster.getHeight() > poster.getWidth());
        // sharing the poster goes to WeChat, which is not on the device
        host.tapId("iv_sharepop_preview");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        host.tapId("iv_sharepop_close");
        // After the pop-up closes, the share page still shows its one picture selected.
        assertTrue(host.texts().contains("选择图片（1/1）"));
    }

    @Test
    public void taobaoPosterQrCodeCarriesTheSharedLink() throws Exception {
        AppHost host = new AppHost();
        Paid.setVip("13900002303", true);
        MemberLogin.toMain(host, "13900002303");
        ShopSteps.cpsGoods(host, "氨基酸洗面奶");
        // Taobao goods are shared once the user has authorised Taobao
        host.tapText("分享赚");
        // The first 分享赚 tap brings up the authorisation prompt instead of the share page. 去授权
        // completes authorisation, and the second tap then opens the share page.
        host.tapText("去授权");
        host.tapText("分享赚");
        host.settle(500);
        String shareText = text(host, "et_sharegoods_link");
        host.tapId("share_poster_ll");
        // a Taobao poster gets its QR code from the server when saved or shared
        host.tapId("iv_sharepop_save");
        // The drawable is read only after the save, because this poster's QR code is filled in
        // then.
        Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) host.find("iv_sharegoods_qrcode")).getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource takes width × height packed ARGB ints, so every pixel is
        // copied row by row with the bitmap width as stride. HybridBinarizer then turns them black
        // and white for QRCodeReader.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The decoded link must equal the share text's final space-separated word.
        assertTrue(link + " in " + shareText, link.startsWith("https://s.memberapp.example/") && shareText.endsWith(" " + link));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the file with ImageDecoder
    public void savingPicturesTheGalleryRefusesSaysSo() {
        AppHost host = goodsSharePage("13900002304");
        // the gallery takes no picture (its storage is full), so its insert gives no Uri
        ShadowContentResolver gallery = shadowOf(host.current().getContentResolver());
        gallery.setNextDatabaseIdForInserts(0);
        // Writing to the gallery entry at EXTERNAL_CONTENT_URI/1 throws, so saving a picture there
        // fails.
        gallery.registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            throw new IllegalStateException("no space left");
        });
        // Saving all pictures must end in the 保存失败 toast.
        host.tapId("tv_save_all");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the view by its id name and returns its text. It fails with a ClassCastException if
     * the view is not a TextView.
     */
    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void ownGoodsShareAsMiniProgramAndNeedOnePictureForAPoster() {
        AppHost host = sharePage("13900002302", "healthGoodsShare", "{\"productId\":101}");
        // Picks the last SHARE_MESSAGE_URL request made under the token stored by sharePage.
        Map<String, Object> asked = ShopSteps.lastRequest("SHARE_MESSAGE_URL", token);
        // The JSON number 101 arrives in the recorded request as the string "101".
        assertEquals("101", asked.get("productId"));
        assertTrue(host.find("llShareMiniProgram").isShown());
        host.tapId("tv_select_all");
        // After select-all, both of the two pictures are selected.
        assertTrue(host.texts().contains("选择图片（2/2）"));
        host.tapId("share_poster_ll");
        // With two pictures selected, the poster is refused and a toast asks for exactly one.
        assertEquals("请选择一张图片生成海报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSharePosterTabAsksForItsOwnKindOfPoster() {
        AppHost host = new AppHost();
        // The view model is built on the application directly, with no screen around it.
        HWSharePosterViewModel posters = new HWSharePosterViewModel(host.app());
        int[] tabs = {R.id.rb_all, R.id.rb_everyday, R.id.rb_getnew, R.id.rb_newmust};
        for (int i = 0; i < tabs.length; i++) {
            // Counted before the click, so the request this tab sends is the one at index asked.
            int asked = StubServer.requests("POSTER_LIST_URL").size();
            posters.onRadioChecked(tabs[i]);
            // await polls, because the request may be recorded after onRadioChecked returns.
            assertTrue(host.await(() -> StubServer.requests("POSTER_LIST_URL").size() == asked + 1));
            Map<String, Object> request = StubServer.requests("POSTER_LIST_URL").get(asked);
            // The tab at index i sends classification i + 1: rb_all 1, rb_everyday 2, rb_getnew 3,
            // rb_newmust 4. String.valueOf makes a numeric or a string value compare alike.
            assertEquals(String.valueOf(i + 1), String.valueOf(((Map<?, ?>) request.get("params")).get("classification")));
        }
    }
}
