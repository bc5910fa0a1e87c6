/*
 * Exercises the shop tab's feed through AppHost: opening it logged out or as a given user,
 * scrolling it, and switching channel and sort tabs. Assertions check the texts on screen and the
 * params StubServer recorded. Helpers collect texts while scrolling, read the last request's
 * params, find which title is listed first below a filter bar, and tap into a detail to check the
 * price asked. The last tests build the flash-sale row, its round-lines indicator and a banner
 * transformer directly, driving them by hand. They check the indicator's width, where its red
 * segment is drawn, and the order of animation callbacks.
 */
package com.jy.hotwheel.talvirex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.banner.Animations.BaseAnimationInterface;
import com.jy.hotwheel.banner.Indicators.RoundLinesIndicator;
import com.jy.hotwheel.banner.SliderLayout;
import com.jy.hotwheel.banner.Transformers.BaseTransformer;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWFlashSaleViewHolder;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop tab feed (YPreferredShopFragment + HWNewHomeViewModel + HWHomeRepository). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ShopTabTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    /** Launch, agree to the privacy terms, step through the health tab's guide, open the shop tab. */
    private RecyclerView openShopTab() {
        // A null phone leaves the user logged out.
        return openShopTab(null);
    }

    /** The same, logging the phone's user in on the main screen first (the first start logs out). */
    private RecyclerView openShopTab(String phone) {
        MemberLogin.toMain(host, phone);
        ShopSteps.shopTab(host);
        return (RecyclerView) host.find("recyclerShop");
    }

    /** Scrolls the feed to its end and returns every text shown on the way. */
    private Set<String> scrollToEnd(RecyclerView feed) {
        // Starts with the texts already shown, then scrolls six times by 700 px, 4200 px in all.
        // Each 200 ms settle lets new rows bind before their texts are read. The set keeps each
        // text once and loses their order.
        Set<String> seen = new HashSet<>(host.texts());
        for (int i = 0; i < 6; i++) {
            feed.scrollBy(0, 700);
            host.settle(200);
            seen.addAll(host.texts());
        }
        return seen;
    }

    private static Map<String, Object> last(List<Map<String, Object>> requests) {
        // Most recent request in the list; throws on an empty list.
        return requests.get(requests.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static Object param(Map<String, Object> request, String key) {
        // Reads one entry of the request's params map; the cast is unchecked.
        return ((Map<String, Object>) request.get("params")).get(key);
    }

    @Test
    public void feedShowsModulesAndItemsOpenTheirDetailByChannel() {
        RecyclerView feed = openShopTab();
        // Logged out, the header offers 登录领金豆.
        assertTrue(host.screen(), host.texts().contains("登录领金豆"));
        feed.scrollBy(0, 500);
        host.settle(200);
        List<String> texts = host.texts();
        // golden-bean header (logged out), golden products from the page data, scene module
        assertTrue(host.screen(), texts.contains("有机燕麦片"));
        assertTrue(host.screen(), texts.contains("会员礼包"));

        host.tapId("layoutGoldenFeatured");
        assertEquals(YYYHealthBuyDetailActivity.class, host.current().getClass());
        host.back();
        // the 专属福利 zone's first product row opens that product
        ViewGroup channelRows = (ViewGroup) host.find("recyclerChannel");
        // getChildAt(0) is the first attached row, which is the first product only while that list
        // is at its start.
        host.tap(channelRows.getChildAt(0).findViewById(R.id.llClick));
        assertEquals(YYYHealthBuyDetailActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("有机燕麦片"));
        host.back();

        // tv_shop_cps switches the feed to its category goods. Scrolling back to the top first
        // lets scrollToEnd collect the whole feed from its start.
        host.tapId("tv_shop_cps");
        host.settle(1000);
        feed.scrollToPosition(0);
        host.settle(300);
        Set<String> seen = scrollToEnd(feed);
        // gift module (SCENE_MODULE, locationType 3) and today's must-buy list of the page data
        assertTrue(seen.toString(), seen.contains("好礼推荐"));
        assertTrue(seen.toString(), seen.contains("手撕面包 食品生鲜精选"));
        Map<String, Object> page = last(StubServer.requests("GOODS_LIST_CAT"));
        // The category list is asked for channel 3 with coupon 1, and the detail opened below
        // carries the same channel as its channelid string extra.
        assertEquals("3", String.valueOf(param(page, "channelId")));
        assertEquals("1", String.valueOf(param(page, "coupon")));
        host.tapText("每日坚果混合装");
        assertEquals(HWDetailActivity.class, host.current().getClass());
        assertEquals("3", host.current().getIntent().getStringExtra("channelid"));
    }

    @Test
    public void channelSwitchRestartsTheCategoryListAtPageOne() {
        RecyclerView feed = openShopTab();
        host.tapId("tv_shop_cps");
        host.settle(1000);
        scrollToEnd(feed);
        // Counted before the switch, so the first request the switch sends is at index sent.
        int sent = StubServer.requests("GOODS_LIST_CAT").size();
        host.tapId("rb_jingdong");
        host.settle(500);
        Map<String, Object> page = StubServer.requests("GOODS_LIST_CAT").get(sent);
        assertEquals("1", String.valueOf(param(page, "channelId")));
        // After pages were loaded while scrolling, a channel switch asks for pageIndex 1 again.
        assertEquals("1", String.valueOf(param(page, "pageIndex")));
        assertTrue(host.screen(), host.texts().contains("纯牛奶整箱 食品生鲜精选"));

        // billion-subsidy tab: the self-operated list (channel 7)
        host.tapId("rb_self");
        host.settle(500);
        // The billion-subsidy tab sends SELF_BUY_LIST with channel 7 instead of GOODS_LIST_CAT.
        assertEquals("7", String.valueOf(param(last(StubServer.requests("SELF_BUY_LIST")), "channelId")));
        assertTrue(host.screen(), host.texts().contains("有机燕麦片"));
        // the channel row stays: back to Taobao's category list
        sent = StubServer.requests("GOODS_LIST_CAT").size();
        host.tapId("rb_taobao");
        host.settle(500);
        assertEquals("3", String.valueOf(param(StubServer.requests("GOODS_LIST_CAT").get(sent), "channelId")));
        assertTrue(host.screen(), host.texts().contains("每日坚果混合装 食品生鲜精选"));
    }

    /** The first of these titles that shows below the list's filter bar (ending with the word bar), top to bottom. */
    private String firstListed(String bar, String... titles) {
        // Scans texts from the first occurrence of bar onward, so titles above the filter bar are
        // ignored. If bar is absent, indexOf gives −1 and subList throws. The method returns null
        // when none of the titles appears.
        List<String> texts = host.texts();
        for (String t : texts.subList(texts.indexOf(bar), texts.size())) {
            if (java.util.Arrays.asList(titles).contains(t)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void sortsPutTheBestRebateOrTheBestSellerFirst() {
        openShopTab();
        host.tapId("tv_shop_cps");
        host.settle(1000);
        host.tapId("rb_jingdong");
        host.tapText("数码家电");
        host.settle(1000);
        String[] titles = {"充电宝 数码家电精选", "空气炸锅 数码家电精选"};
        host.tapId("tvSelectReturn");
        host.settle(1000);
        // The same two titles swap places between the rebate and sales sorts, which shows that
        // each sort reorders the list.
        assertEquals("空气炸锅 数码家电精选", firstListed("有券", titles));
        host.tapId("tvSelectSales");
        host.settle(1000);
        assertEquals("充电宝 数码家电精选", firstListed("有券", titles));

        // billion subsidy: 返利 puts the highest share earning first
        host.tapId("rb_self");
        host.settle(1000);
        host.tapId("tvFanLi");
        host.settle(1000);
        // 返利 sends type 1 with the self-operated list request.
        assertEquals("1", String.valueOf(param(last(StubServer.requests("SELF_BUY_LIST")), "type")));
        assertEquals("叶黄素酯", firstListed("补贴", "叶黄素酯", "有机燕麦片", "钙片"));
    }

    /** Taps the row or card showing this member price: the detail has a member pay the same now (本单你先支付). */
    private void detailAsksToPay(View row, String price) {
        // For a price of 49, some text on the detail must begin with 本单你先支付 ¥49，. back() returns
        // to the feed so the next check starts there.
        host.tap(row);
        assertEquals(YYYHealthBuyDetailActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().stream().anyMatch(t -> t.startsWith("本单你先支付 ¥" + price + "，")));
        host.back();
    }

    @Test
    public void aMembersListPricesAreWhatTheDetailHasThemPay() {
        // Member status is set before the tab is opened, so the feed is built for a member.
        Paid.setVip("13800000812", true);
        openShopTab("13800000812");
        // the golden goods' cards, 有机燕麦片 and 深海鱼油软胶囊: the price alone, no "+" (they have no bean amount)
        View featured = host.find("layoutGoldenFeatured");
        assertEquals("¥49", text(featured, R.id.tvProductPrice));
        // The hidden plus part means no bean amount follows the price.
        assertFalse(featured.findViewById(R.id.tvProductPriceAdd).isShown());
        detailAsksToPay(featured, "49");
        View next = ((ViewGroup) host.find("recyclerSelfMark")).getChildAt(0);
        assertEquals("深海鱼油软胶囊", text(next, R.id.tvTitle));
        assertEquals("¥69", text(next, R.id.tvProductPrice));
        assertFalse(next.findViewById(R.id.tvProductPriceAdd).isShown());
        detailAsksToPay(next, "69");
        // the 专属福利 zone's row of 有机燕麦片
        View row = ((ViewGroup) host.find("recyclerChannel")).getChildAt(0);
        // This row writes the price with a space (¥ 49), unlike the cards, yet its detail asks for
        // the same 49.
        assertEquals("¥ 49", text(row, R.id.tvPrice));
        detailAsksToPay(row.findViewById(R.id.llClick), "49");
    }

    private static String text(View in, int id) {
        // Looks the id up inside the given view only, so rows and cards with the same ids stay
        // apart.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeIconIsForMembersOnly() {
        openShopTab("13800001010");
        assertTrue(host.screen(), host.texts().contains("护嗓养肺"));
        // A logged-in non-member sees the feed's other icons, such as 护嗓养肺, but not 话费充值.
        assertFalse(host.screen(), host.texts().contains("话费充值"));

        Paid.setVip("13800001011", true);
        host.tapId("navigation_health");
        // The member logs in from the health tab, and the shop tab reopened afterwards now offers
        // 话费充值, which opens the recharge screen.
        MemberLogin.login("13800001011");
        ShopSteps.shopTab(host);
        host.tapText("话费充值");
        assertEquals(YPhoneChargeActivity.class, host.current().getClass());
    }

    @Test
    public void loggedInUserSeesBeanButtonInsteadOfLoginButton() {
        openShopTab("13800001008");
        List<String> texts = host.texts();
        assertTrue(host.screen(), texts.contains("继续攒金豆"));
        assertTrue(host.screen(), !texts.contains("登录领金豆"));
    }

    @Test
    public void keepSavingOpensTheGoldenBeanActivityPage() {
        openShopTab("13800001012");
        host.tapText("继续攒金豆");
        assertEquals(HWShowWebViewActivity.class, host.current().getClass());
        // The web view is started with the bean activity page's address in its webUrl extra.
        assertEquals("https://m.memberapp.example/gb", host.current().getIntent().getStringExtra("webUrl"));
    }

    /** The flash-sale row with these goods, measured and laid out on a 360dp wide screen. */
    private static void showFlashSale(HWFlashSaleViewHolder row, String... titles) {
        // Each title becomes one good priced 9.90. The row is measured at exactly the display
        // width in pixels with unbounded height, then laid out at its measured size, so the
        // indicator gets a real width.
        List<HWHomeGood> goods = new ArrayList<>();
        for (String title : titles) {
            HWHomeGood good = new HWHomeGood();
            good.setTitle(title);
            good.setFinalPrice("9.90");
            goods.add(good);
        }
        row.setFlashSaleItems(goods);
        View root = row.itemView;
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Where the indicator's red segment starts. */
    private static float segmentStart(RoundLinesIndicator indicator) {
        List<Float> starts = new ArrayList<>();
        // Draws onto a 200×20 bitmap whose drawRoundRect override draws nothing and records only
        // the left edge of rects painted in the red segment's colour. Exactly one such rect must
        // be drawn.
        indicator.onDraw(new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                if (paint.getColor() == Color.parseColor("#CF4244")) {
                    starts.add(rect.left);
                }
            }
        });
        assertEquals(1, starts.size());
        return starts.get(0);
    }

    @Test
    public void flashSaleIndicatorHasASlotPerGoodAndFollowsTheSlideShown() {
        View view = LayoutInflater.from(host.app()).inflate(R.layout.hw_home_flashsale, null);
        HWFlashSaleViewHolder row = new HWFlashSaleViewHolder(host.app(), view, null);
        SliderLayout slider = view.findViewById(R.id.sl_home_flashsale);
        RoundLinesIndicator indicator = slider.getPagerIndicator();
        // One indicator slot is dp_10 in pixels.
        int slot = host.app().getResources().getDimensionPixelSize(R.dimen.dp_10);

        // one good: no indicator; the row bound again with three: a track of three slots
        showFlashSale(row, "坚果礼盒");
        // With a single good the indicator takes no width. Binding the same row again with three
        // goods gives it three slots.
        assertEquals(0, indicator.getMeasuredWidth());
        showFlashSale(row, "坚果礼盒", "鲜榨橙汁", "全麦面包");
        assertEquals(3 * slot, indicator.getMeasuredWidth());

        // each next slide moves the red segment one slot on, round the track
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        float first = segmentStart(indicator);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        // Worked example: with a slot of 30 px and the segment first at 30, the next start is (30
        // + 30) % 90 = 60. From the last slot, at 60, it wraps to (60 + 30) % 90 = 0.
        assertEquals((first + slot) % (3 * slot), segmentStart(indicator), 0.01f);
    }

    @Test
    public void slideAnimationSelectsThePageArrivingAndDeselectsThePageLeaving() {
        List<String> calls = new ArrayList<>();
        // An empty onTransform leaves only the base class's own work, so only the animation
        // callbacks it makes are observed.
        BaseTransformer transformer = new BaseTransformer() {
            @Override
            public void onTransform(View view, float position) {
            }
        };
        // Each callback records the view's tag and the event, in call order.
        transformer.setAnimation(new BaseAnimationInterface() {
            @Override
            public void animateIn(View view) {
                calls.add(view.getTag() + " in");
            }

            @Override
            public void animateOut(View view) {
                calls.add(view.getTag() + " out");
            }

            @Override
            public void animateSelected(View view) {
                calls.add(view.getTag() + " selected");
            }

            @Override
            public void animateDeselected(View view) {
                calls.add(view.getTag() + " deselected");
            }
        });
        View leaving = new View(host.app());
        leaving.setTag("leaving");
        View arriving = new View(host.app());
        arriving.setTag("arriving");
        // a swipe to the next slide: the shown page goes off to the left, the next one comes to the centre
        float[] leavingAt = {-0.1f, -0.5f, -1f};
        float[] arrivingAt = {0.9f, 0.5f, 0f};
        for (int i = 0; i < 3; i++) {
            transformer.transformPage(leaving, leavingAt[i]);
            transformer.transformPage(arriving, arrivingAt[i]);
        }
        // Each callback is recorded exactly once, in this order: leaving out, arriving in, leaving
        // deselected, arriving selected.
        assertEquals("[leaving out, arriving in, leaving deselected, arriving selected]", calls.toString());
    }
}
