/*
 * Launches the app's screens from one shared object: most public methods build an explicit Intent
 * for one activity, attach the extras that screen reads, and start it from the given Context.
 * getInstance hands back the object held by InstanceHolder, so methods that call getInstance() or
 * each other all act on one instance. Many openers first ask HWLoginManager whether a user is
 * logged in. A logged-out user goes either to the login activity, with an "entry" extra naming
 * where to land afterwards, or to the main activity with a fallback jump value.
 * applyClearTaskFlags is the shared step for screens that start in a new task and clear whatever
 * sits above an existing copy. handlePushRedirect turns a push payload's redirect type into a call
 * to one of these openers.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.jy.hotwheel.aanew.model.login.XmHarmonyOsLoginActivity;
import com.jy.hotwheel.aanew.model.login.XmHarmonyOsLoginSmsCodeActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepBindingActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepBindingBeforeActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepBindingSuccessActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepChatActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepTestActivity;
import com.jy.hotwheel.aanew.model.sleep.SleepTestResultActivity;
import com.jy.hotwheel.aanew.mywebview.XmSimpleWebViewActivity;
import com.jy.hotwheel.account.activity.HWAboutActivity;
import com.jy.hotwheel.account.activity.HWConnectServicetActivity;
import com.jy.hotwheel.account.activity.HWSettingAccountActivity;
import com.jy.hotwheel.account.activity.HWSettingActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterReasonActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterSuccessActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterVerifyActivity;
import com.jy.hotwheel.account.activity.YSettingMoreActivity;
import com.jy.hotwheel.ai.YAiShowBuyDetailActivity;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.buy.activity.YBuyVipEquityActivity;
import com.jy.hotwheel.buy.activity.YDetailGiftActivity;
import com.jy.hotwheel.charge.actvity.YElectricAccountActivity;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.charge.actvity.YElectricChargeShareActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeShareActivity;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.detail.activity.HWGiftDetailActivity;
import com.jy.hotwheel.lorlevel.account.YGBDetailGetActivity;
import com.jy.hotwheel.lorlevel.account.YGbActivity;
import com.jy.hotwheel.lorlevel.account.YGbDetailListActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendHistoryActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendHistoryMyGetActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendShareActivity;
import com.jy.hotwheel.lorlevel.paysuccess.YGbPaySuccessActivity;
import com.jy.hotwheel.home.activity.HWShareProductActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.activity.HWLoginFailedActivity;
import com.jy.hotwheel.login.activity.HWLoginPhoneActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorDetailActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorListActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorShareActivity;
import com.jy.hotwheel.mainhealth.activity.YTravelActivity;
import com.jy.hotwheel.mainhealth.activity.YYYConsumptionTipActivity;
import com.jy.hotwheel.mainhealth.activity.YYYHealthGetMoneyTipActivity;
import com.jy.hotwheel.mainhealth.activity.YYYHealthMedicalServiceActivity;
import com.jy.hotwheel.mainhealth.fragment.YYYHealthFragment;
import com.jy.hotwheel.mainvip.activity.YRenewActivity;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;
import com.jy.hotwheel.mainvip.activity.YYYVipOpenHigherActivity;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.talvirex.fragement.YPreferredShopFragment;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.pay.YBaoFuCardsActivity;
import com.jy.hotwheel.pay.YBaoFuCardsAddActivity;
import com.jy.hotwheel.pay.YBaoFuJieBangSuccessActivity;
import com.jy.hotwheel.push.model.PushReceiverModel;
import com.jy.hotwheel.push.model.RedirectContent;
import com.jy.hotwheel.search.activity.YSearchActivity;
import com.jy.hotwheel.search.activity.YSearchResultActivity;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthFreeDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthOnlyShowDetailActivity;
import com.jy.hotwheel.belvivan.model.HWBelviVanOrderCreate;
import com.jy.hotwheel.shop.YShopActivity;
import com.jy.hotwheel.shop.YShopShareActivity;
import com.jy.hotwheel.transferlink.activity.HWTransferLinkActivity;
import com.jy.hotwheel.vip.activity.HWInviteFriendActivity;
import com.jy.hotwheel.vip.activity.HWReNewVipActivity;
import com.jy.hotwheel.webview.activity.HWShowWebView2Activity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;
import com.jy.hotwheel.webview.activity.WebViewSimpleActivity;

import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.io.Serializable;

public class Navigator {
    private static Navigator instance;

    private Navigator() {
    }

    public static Navigator getInstance() {
        // Delegates to InstanceHolder. The JVM creates the holder's instance when that class is
        // first initialized, which happens on the first call here. Every later call returns that
        // same object.
        return InstanceHolder.getInstance();
    }

    /**
     *  支付成功活动页面
     */
    public void openGbPaySuccess(Context mContext, HWBelviVanOrderCreate hwBelviVanOrderCreate) {
        Intent intent = new Intent(mContext, YGbPaySuccessActivity.class);
        // The order object goes under the generic "data" key. The success screen must read it back
        // with the matching Serializable or Parcelable getter.
        intent.putExtra("data", hwBelviVanOrderCreate);
        mContext.startActivity(intent);
    }

    /**
     * 赠送历史(我发起的  无链接状态)
     */
    public void openGbSendHistory(Context mContext, long id) {
        Intent intent = new Intent(mContext, YGbSendHistoryActivity.class);
        // The id is stored as a long under "data". The receiver has to read it with getLongExtra,
        // because a typed getter of another type falls back to its default value.
        intent.putExtra("data", id);
        mContext.startActivity(intent);
    }

    /**
     * 赠送历史(我发起的  有链接状态)
     */
    public void openGbSendHistoryMyGet(Context mContext, long id) {
        // Same "data" long extra as openGbSendHistory, but a different activity receives it,
        // depending on whether a link already exists.
        Intent intent = new Intent(mContext, YGbSendHistoryMyGetActivity.class);
        intent.putExtra("data", id);
        mContext.startActivity(intent);
    }

    /**
     * 金豆详情跟赠送记录
     */
    public void openGbDetailList(Context mContext) {
        mContext.startActivity(new Intent(mContext, YGbDetailListActivity.class));
    }

    /**
     * 赠送金豆
     */
    public void openGbSend(Context mContext) {
        mContext.startActivity(new Intent(mContext, YGbSendActivity.class));
    }

    /**
     * 分享金豆赠送
     */
    public void openGbSendShare(Context mContext, long id) {
        Intent intent = new Intent(mContext, YGbSendShareActivity.class);
        // The share screen gets the id under "data" as a long, like the other gold-bean screens.
        intent.putExtra("data", id);
        mContext.startActivity(intent);
    }

    /**
     * 提取金豆详情页(已有链接)
     */
    public void openGbDetailGet(Context mContext, long id) {
        Intent intent = new Intent(mContext, YGBDetailGetActivity.class);
        // The id is stored as a long under "data" again. Every gold-bean screen in this class that
        // takes an id reads it from this one key.
        intent.putExtra("data", id);
        mContext.startActivity(intent);
    }

    public void openGb(Context mContext) {
        mContext.startActivity(new Intent(mContext, YGbActivity.class));
    }

    public void openSchemeUrl(Context context, String schemeUrl) {
        // The string becomes an implicit ACTION_VIEW intent, so the system picks whichever
        // installed app handles the URI's scheme. No class is named here.
        Uri uri = Uri.parse(schemeUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no app can take the URI, startActivity throws. The catch turns that into a toast
            // instead of a crash.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("\u8bf7\u4e0b\u8f7d\u5b89\u88c5\u552f\u54c1\u4f1aAPP");
        }
    }

    public void openBaoFuWebView(Context context, String url) {
        // When FormatUtils.isEmptyOrNull reports the url as empty, the method returns and nothing
        // opens.
        if (FormatUtils.isEmptyOrNull(url)) return;
        Intent intent = new Intent(context, WebViewBaoFuActivity.class);
        // The page starts in a new task and clears any activities stacked above an existing copy
        // of it.
        applyClearTaskFlags(intent);
        // The url travels under the key the activity itself declares as DATA_KEY, not under the
        // "webUrl" key the other web views use.
        intent.putExtra(WebViewBaoFuActivity.DATA_KEY, url);
        context.startActivity(intent);
    }

    public void openNewbHome(Context context) {
        Intent intent = new Intent(context, HWNewbHomeActivity.class);
        // Same intent as openNewbHomePage: the new-user home with the clear-task flags and no
        // extras.
        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public void openNewbHomePage(Context context) {
        Intent intent = new Intent(context, HWNewbHomeActivity.class);
        // Builds exactly what openNewbHome builds, so callers may use either one.
        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public void openNewbHomeOrLogin(Context context) {
        // A logged-in user reaches the new-user home with the login-success action set on the
        // intent, and without clear-task flags.
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, HWNewbHomeActivity.class);
            intent.setAction(HWLoginManager.actionLoginSuccess);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, HWLoginActivity.class);
            // The login intent is built inline here, but it matches openLoginWithEntry with a
            // non-null entry: the home class rides along as a Serializable Class object.
            intent.putExtra("entry", HWNewbHomeActivity.class);
            context.startActivity(intent);
        }
    }

    public void openMain(Context mContext) {
        // Plain start of the main activity, with no jump extra and no flags. The activity opens on
        // whatever tab it chooses by default.
        Intent intent = new Intent(mContext, HWMainActivity.class);
        mContext.startActivity(intent);
    }


    public void openMainHome(Context context) {
        Intent intent = new Intent(context, HWMainActivity.class);
        applyClearTaskFlags(intent);
        // Each main-screen opener passes its own value under EXTRA_DATA_JUMP: one of
        // HWMainActivity's tab indices, or 6 for the logged-out fallbacks. Keep any new value
        // distinct from these.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, HWMainActivity.HEALTH_INDEX);
        context.startActivity(intent);
    }

    public void openMainShop(Context context) {
        Intent intent = new Intent(context, HWMainActivity.class);
        // Here the jump extra is added before the flags. The order of these two steps does not
        // change the intent.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, HWMainActivity.SHOP_INDEX);
        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public void openMainVip(Context context) {
        Intent intent = new Intent(context, HWMainActivity.class);
        applyClearTaskFlags(intent);
        // Push type "2" and openMainVipOrLogin both arrive here.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, HWMainActivity.VIP_INDEX);
        context.startActivity(intent);
    }

    public void openVipTabOrLogin(Context context) {
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, HWMainActivity.class);
            intent.setAction(HWLoginManager.actionLoginSuccess);
            // This path uses the separate "tag_vip_fragment" key with VIP_INDEX instead of
            // EXTRA_DATA_JUMP, and it adds no clear-task flags.
            intent.putExtra("tag_vip_fragment",HWMainActivity.VIP_INDEX);
            context.startActivity(intent);
        }else{
            // A logged-out user logs in with the VIP fragment class as the entry.
            openLoginWithEntry(context, YYYVipFragment.class);
        }
    }

    public void openHarmonyLogin(Context mContext) {
        mContext.startActivity(new Intent(mContext, XmHarmonyOsLoginActivity.class));
    }

    public void openMainAccount(Context context) {
        Intent intent = new Intent(context, HWMainActivity.class);
        applyClearTaskFlags(intent);
        // Push type "3" reaches the account tab through this path.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, HWMainActivity.ACCOUNT_INDEX);
        context.startActivity(intent);
    }


    public void openMainShopTab(Context context) {
        Intent intent = new Intent(context, HWMainActivity.class);
        // The jump extra alone selects the shop tab. The two static flags below also ask for the
        // scroll.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, HWMainActivity.SHOP_INDEX);
        //设置滚动参数
        YYYMainShopFragment.needScrollToCps = true;
        YPreferredShopFragment.needScrollToCps = true;

        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }


    public void openHarmonySmsCode(Context mContext) {
        mContext.startActivity(new Intent(mContext, XmHarmonyOsLoginSmsCodeActivity.class));
    }

    public void openHarmonySmsCodeWithPhone(Context mContext, String phone) {
        Intent intent = new Intent(mContext, XmHarmonyOsLoginSmsCodeActivity.class);
        // The number goes under "phone" so the SMS-code screen can show it. openHarmonySmsCode
        // opens the same screen without it.
        intent.putExtra("phone", phone);
        mContext.startActivity(intent);
    }

    public void openHealthService(Context mContext) {
        // A logged-out user is sent to the main activity with jump value 6 and clear-task flags. A
        // logged-in user opens the medical service screen directly, with no flags.
        if (!HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, HWMainActivity.class);
            intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, 6);
            applyClearTaskFlags(intent);
            mContext.startActivity(intent);
        }else {
            mContext.startActivity(new Intent(mContext, YYYHealthMedicalServiceActivity.class));
        }
    }

    public void openMainVipOrLogin(Context context) {
        if (HWLoginManager.getInstance().isLogin()) {
            // A logged-in user gets the VIP tab through openMainVip, which passes jump value 2;
            // a logged-out one logs in with the health tab as the entry.
            getInstance().openMainVip(context);
        }else {
            // getInstance() returns this same object, so this call acts exactly like a direct call
            // to openLoginWithEntry.
            getInstance().openLoginWithEntry(context, YYYHealthFragment.class);
        }
    }

    public void openRenew(Context mContext) {
        mContext.startActivity(new Intent(mContext, YRenewActivity.class));
    }

    public void openRenewVip(Context context) {
        context.startActivity(new Intent(context, HWReNewVipActivity.class));
    }

    public void openVipOpen(Context context) {
        // The VIP open screen starts in a new task with CLEAR_TOP, unlike the higher-tier screen
        // below.
        Intent intent = new Intent(context, YVipOpenActivity.class);
        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public void openVipOpenHigher(Context context, int showType) {
        Intent intent = new Intent(context, YYYVipOpenHigherActivity.class);
        // The caller's showType goes under "show_type" unchanged. This class sets no limits on its
        // range.
        intent.putExtra("show_type", showType);
        context.startActivity(intent);
    }

    public void openInviteFriend(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWInviteFriendActivity.class));
    }

    public void openLoginPhone(Context mContext) {
        Intent intent = new Intent(mContext, HWLoginPhoneActivity.class);
        // The login screen's entry and its extras go on, so a phone login lands where login was asked for.
        if (mContext instanceof Activity) {
            // When the context is not an Activity, no extras are carried, and the phone login
            // starts with no entry.
            intent.putExtras(((Activity) mContext).getIntent());
        }
        mContext.startActivity(intent);
    }

    public void openDoctorDetail(Context mContext, int doctorId) {
        // Only a logged-in user sees the doctor. A logged-out user logs in with the health
        // fragment as the entry, and the doctorId is dropped.
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, YDoctorDetailActivity.class);
            intent.putExtra("doctorId", doctorId);
            mContext.startActivity(intent);
        } else {
            getInstance().openLoginWithEntry(mContext, YYYHealthFragment.class);
        }
    }

    public void openTravelDetail(Context context, int productId) {
        Intent intent = new Intent(context, YDetailTravelActivity.class);
        // The int productId goes under "productId". openTravelDetailEncoded fills this same key,
        // converting a string to an int first.
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    public void openBuyVipEquity(Context context, YYGiftGoodsBean yyGiftGoodsBean) {
        Intent intent = new Intent(context, YBuyVipEquityActivity.class);
        intent.putExtra("yyGiftGoodsBean", yyGiftGoodsBean);
        context.startActivity(intent);
    }

    public void openGiftDetail(Context mContext, String productId) {
        Intent intent = new Intent(mContext, HWGiftDetailActivity.class);
        // The gift detail screen here gets productId as a String. The YDetailGiftActivity openers
        // below put an int under the same key name.
        intent.putExtra("productId", productId);
        mContext.startActivity(intent);
    }

    public void openGiftDetailById(Context context, int productId) {
        Intent intent = new Intent(context, YDetailGiftActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
    public void openGiftDetailRenew(Context context, int productId, boolean isRenewLocal, int openTypeLocal) {
        // Same screen and int productId as openGiftDetailById, plus two renew-related extras
        // passed through unchanged.
        Intent intent = new Intent(context, YDetailGiftActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("isRenewLocal", isRenewLocal);
        intent.putExtra("openTypeLocal", openTypeLocal);
        context.startActivity(intent);
    }

    public void openShopShare(Context mContext, int shopId) {
        Intent intent = new Intent(mContext, YShopShareActivity.class);
        intent.putExtra("shopId", shopId);
        mContext.startActivity(intent);
    }

    public void openLoginWithEntry(Context mContext, Serializable value) {
        Intent intent = new Intent(mContext, HWLoginActivity.class);
        // A null value leaves the entry extra out, so login opens with no landing target.
        if (value != null) {
            intent.putExtra("entry", value);
        }
        mContext.startActivity(intent);
    }

    public void openLoginWithWebView(Context mContext, String url) {
        Intent intent = new Intent(mContext, HWLoginActivity.class);
        // The entry is the web view class, and the url goes under "title", not "webUrl".
        intent.putExtra("entry", HWShowWebViewActivity.class);
        intent.putExtra("title", url);
        mContext.startActivity(intent);
    }


    public void openLoginFailed(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWLoginFailedActivity.class));
    }

    public void openTransferLink(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWTransferLinkActivity.class));
    }

    public void openTransferLinkWithContent(Context context, String content) {
        Intent intent = new Intent(context, HWTransferLinkActivity.class);
        intent.putExtra("DATA", content);
        context.startActivity(intent);
    }

    public void openShop(Context mContext, int id) {
        Intent intent = new Intent(mContext, YShopActivity.class);
        // The shop id goes under the bare key "id" as an int.
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    public void openPhoneCharge(Context mContext) {
        mContext.startActivity(new Intent(mContext, YPhoneChargeActivity.class));
    }

    public void openPhoneChargeShare(Context mContext) {
        mContext.startActivity(new Intent(mContext, YPhoneChargeShareActivity.class));
    }

    public void openBaoFuCards(Context mContext) {
        mContext.startActivity(new Intent(mContext, YBaoFuCardsActivity.class));
    }

    public void openBaoFuCardsAdd(Context mContext) {
        mContext.startActivity(new Intent(mContext, YBaoFuCardsAddActivity.class));
    }

    public void openBaoFuJieBangSuccess(Context mContext) {
        mContext.startActivity(new Intent(mContext, YBaoFuJieBangSuccessActivity.class));
    }

    public void openElectricAccountForResult(Activity mContext, YElectricAccountBean currentShowAcc) {
        Intent intent = new Intent(mContext, YElectricAccountActivity.class);
        // The account being shown travels to the picker, which returns its choice through the
        // activity result.
        intent.putExtra("currentShowAcc", currentShowAcc);

        // Request code 10510. The calling Activity's onActivityResult must check for this same
        // number. That is why the parameter has to be an Activity and not a plain Context.
        mContext.startActivityForResult(intent, 10510);
    }

    public void openElectricCharge(Context mContext) {
        mContext.startActivity(new Intent(mContext, YElectricChargeActivity.class));
    }

    public void openElectricChargeWithAccount(Context mContext, YElectricAccountBean currentShowAcc) {
        Intent intent = new Intent(mContext, YElectricChargeActivity.class);
        // Same extra key as openElectricAccountForResult, so the charge screen opens on the
        // account passed in.
        intent.putExtra("currentShowAcc", currentShowAcc);
        mContext.startActivity(intent);
    }

    public void openElectricChargeShare(Context mContext) {
        mContext.startActivity(new Intent(mContext, YElectricChargeShareActivity.class));
    }

    public void openAiShowBuyDetail(Context mContext, String productId) {
        // The logged-in path opens the detail directly with the product id under "goodid".
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, YAiShowBuyDetailActivity.class);
            intent.putExtra("goodid", productId);
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, HWLoginActivity.class);
            intent.putExtra("entry", YAiShowBuyDetailActivity.class);
            // Unlike openLoginWithEntry, this login intent carries the product id next to the
            // entry class, so both reach the login screen.
            intent.putExtra("goodid", productId);
            mContext.startActivity(intent);
        }
    }

    public void openAiShowSleep(Context mContext, String productId) {
        // This path keeps the id only when logged in. The logged-out branch drops it and sends the
        // health fragment as the entry.
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, YAiShowSleepActivity.class);
            intent.putExtra("goodid", productId);
            mContext.startActivity(intent);
        }else {
            openLoginWithEntry(mContext, YYYHealthFragment.class);
        }
    }

    public void openMyOrders(Context mContext) {
        // The tracking event is sent first, before any login check, so every call is counted.
        BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_MyOrder", null);
        // The open id is concatenated into the query without encoding. Java string concatenation
        // turns a null id into the text "null".
        String url = "https://m.app.example/app/orders?openId=" + HWLoginManager.getInstance().getOpenId();

        Intent intent = new Intent(mContext, HWShowWebViewActivity.class);
        intent.putExtra("webUrl", url);
        mContext.startActivity(intent);
    }

    public void openSubsidyGoods(Context mContext) {
        Intent intent = new Intent(mContext, HWShowWebViewActivity.class);
        // A logged-out user gets a literal vip=false, so getUserInfo is never called when nobody
        // is logged in.
        if (!HWLoginManager.getInstance().isLogin()) {
            intent.putExtra("webUrl", "https://m.app.example/app/subsidy-goods?vip=false");
        } else {
            // A boolean in string concatenation becomes "true" or "false", so the query always
            // carries one of those two values.
            intent.putExtra("webUrl", "https://m.app.example/app/subsidy-goods?vip=" + HWLoginManager.getInstance().getUserInfo().isVip());
        }
        mContext.startActivity(intent);
    }

    public void openAccountWebView(Context context) {
        Intent intent = new Intent(context, HWShowWebViewActivity.class);
        intent.putExtra("webUrl", "https://m.app.example/app/nb-account");
        context.startActivity(intent);
    }

    public void openOrderStatus(Context mContext, String oid) {
        Intent intent = new Intent(mContext, HWOrderStatusActivity.class);
        intent.putExtra("oid", oid);
        mContext.startActivity(intent);
    }

    /**
     * 打开新的网页
     */
    public void openShowWebView(Context context, String url) {
        // Empty input, as judged by FormatUtils.isEmptyOrNull, opens nothing. Otherwise the url
        // goes under "webUrl" and the page opens with clear-task flags.
        if (FormatUtils.isEmptyOrNull(url)) return;
        Intent intent = new Intent(context, HWShowWebViewActivity.class);
        applyClearTaskFlags(intent);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }
    /**
     * 打开新的网页_带参数
     */
    public void openShowWebViewWithParams(Context context, String urlData) {
        // Same empty check as openShowWebView, but this opens the second web view activity with no
        // flags.
        if (FormatUtils.isEmptyOrNull(urlData)) return;
        Intent intent = new Intent(context, HWShowWebView2Activity.class);
        intent.putExtra("webUrl", urlData);
        context.startActivity(intent);
    }
    /**
     * 打开分享的网页_带参数
     */
    public void openShareWebViewWithParams(Context context, String urlData) {
        Intent intent = new Intent(context, HWShowWebViewActivity.class);
        // urlData becomes the query string after '?'. For example, "a=1&b=2" yields the share page
        // with "?a=1&b=2". There is no empty check, so a null becomes the text "null".
        intent.putExtra("webUrl", "https://m.app.example/app/share-v2?" + urlData);
        context.startActivity(intent);
    }
    /**
     * 打开分享的网页
     */
    public void openShareWebView(Context context) {
        Intent intent = new Intent(context, HWShowWebViewActivity.class);
        intent.putExtra("webUrl", "https://m.app.example/app/share");
        context.startActivity(intent);
    }
    public void openShareWebViewPlain(Context context) {
        // Builds the same intent as openShareWebView.
        Intent intent = new Intent(context, HWShowWebViewActivity.class);
        intent.putExtra("webUrl", "https://m.app.example/app/share");
        context.startActivity(intent);
    }

    public void openSearchResultWithKeywords(Context mContext, String keyWord, String defaultKeyWord) {
        Intent intent = new Intent(mContext, YSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("defaultKeyWord", defaultKeyWord);
        mContext.startActivity(intent);
    }

    public void openSearchResultForResult(FragmentActivity mContext, String keyWord, String defaultKeyWord) {
        Intent intent = new Intent(mContext, YSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("defaultKeyWord", defaultKeyWord);
        // FragmentActivity's startActivityForResult with request code 111. The caller must match
        // 111 in onActivityResult to get the result.
        mContext.startActivityForResult(intent, 111);
    }

    public void openSearch(Context context, String s) {
        // Searches for s with an empty default keyword.
        openSearchResultWithKeywords(context, s, "");
    }

    public void openSearchActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, YSearchActivity.class));
    }

    public void applyClearTaskFlags(Intent intent) {
        // NEW_TASK lets the start work from a non-Activity context. CLEAR_TOP finishes any
        // activities above an existing instance of the target in its task and brings that instance
        // forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openSetting(Context context) {
        Intent intent = new Intent(context, HWSettingActivity.class);
        // Settings is the only settings screen here opened with clear-task flags. The account,
        // about, more and unregister screens below start plainly.
        applyClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public void openSettingAccount(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWSettingAccountActivity.class));
    }

    public void openAbout(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWAboutActivity.class));
    }

    public void openSettingMore(Context mContext) {
        mContext.startActivity(new Intent(mContext, YSettingMoreActivity.class));
    }

    public void openUnregister(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWSettingUnregisterActivity.class));
    }

    public void openUnregisterVerify(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWSettingUnregisterVerifyActivity.class));
    }

    public void openUnregisterReason(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWSettingUnregisterReasonActivity.class));
    }

    public void openUnregisterSuccess(Context context) {
        context.startActivity(new Intent(context, HWSettingUnregisterSuccessActivity.class));
    }

    public void openConnectService(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWConnectServicetActivity.class));
    }

    public void openBelviVanDetail(Context context, String productId) {
        Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
        // Product detail screens in this group read the id as a String under "goodid", not
        // "productId".
        intent.putExtra("goodid", productId);
        context.startActivity(intent);
    }

    public void openHealthBuyDetail(Context context, String productId) {
        Intent intent = new Intent(context, YYYHealthBuyDetailActivity.class);
        intent.putExtra("goodid", productId);
        context.startActivity(intent);
    }

    public void openHealthOnlyShowDetail(Context context, String productId) {
        Intent intent = new Intent(context, YYYHealthOnlyShowDetailActivity.class);
        intent.putExtra("goodid", productId);
        context.startActivity(intent);
    }

    public void openHealthFreeDetailWater(Context context, String productId, boolean isWater) {
        Intent intent = new Intent(context, YYYHealthFreeDetailActivity.class);
        // The free-detail screen has three openers. This one adds isWater, openHealthFreeMonthGet
        // adds isMonthGet=true, and openHealthFreeDetail adds neither.
        intent.putExtra("isWater", isWater);
        intent.putExtra("goodid", productId);
        context.startActivity(intent);
    }
    public void openHealthFreeDetail(Context context, String productId) {
        Intent intent = new Intent(context, YYYHealthFreeDetailActivity.class);
        intent.putExtra("goodid", productId);
        context.startActivity(intent);
    }
    public void openHealthFreeMonthGet(Context context, String productId) {
        Intent intent = new Intent(context, YYYHealthFreeDetailActivity.class);
        intent.putExtra("goodid", productId);
        intent.putExtra("isMonthGet", true);
        context.startActivity(intent);
    }

    public void openDetail(Context context, String productId, String channelid, String title) {
        Intent intent = new Intent(context, HWDetailActivity.class);
        // channelid and title go in as Strings. openByChannel passes the number as text and an
        // empty title.
        intent.putExtra("goodid", productId);
        intent.putExtra("channelid", channelid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public void handlePushRedirect(Context context, String notificationExtras) {
        // The payload is parsed with fastjson into PushReceiverModel. The redirect type must come
        // back non-null, because a Java switch on a null String throws NullPointerException.
        PushReceiverModel model = JSON.parseObject(notificationExtras, PushReceiverModel.class);
        String redirect_type = model.getRedirect_type();
        switch (redirect_type) {
            case "0":
                Navigator.getInstance().openNewbHome(context);
                break;
            case "1":
                Navigator.getInstance().openMainShop(context);
                break;
            case "2"://vip页面
                Navigator.getInstance().openMainVip(context);
                break;
            case "3":
                Navigator.getInstance().openMainAccount(context);
                break;
            case "4": {
                // Type "4" carries a second JSON document in redirect_content. It is parsed into
                // RedirectContent to get the url and whether login is required.
                RedirectContent content = JSON.parseObject(model.getRedirect_content(), RedirectContent.class);
                boolean login = content.isLogin();
                Navigator.getInstance().openWebViewOrLogin(context, content.getUrl(), login);
                break;
            }
            case "5":
                Navigator.getInstance().openMainHome(context);
                break;
            case "6":
                // Type "6" opens renew only for a logged-in user. Otherwise it does nothing, as do
                // unknown types that reach default.
                if (HWLoginManager.getInstance().isLogin()) {
                    Navigator.getInstance().openRenew(context);
                }
                break;
            default:
                break;
        }
    }

    public void openWebViewOrLogin(Context context, String url, boolean isLogin) {
        // Only a page that needs login, opened while logged out, falls back to the main activity
        // with jump value 6. For example, isLogin=false opens the web view even when nobody is
        // logged in.
        if (isLogin && !HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, HWMainActivity.class);
            intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, 6);
            applyClearTaskFlags(intent);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HWShowWebViewActivity.class);
            // The web view intent also carries jump value 5 next to the url, and there is no empty
            // check on the url.
            intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, 5);
            intent.putExtra("webUrl", url);
            applyClearTaskFlags(intent);
            context.startActivity(intent);
        }
    }

    public void openTravel(Context mContext) {
        mContext.startActivity(new Intent(mContext, YTravelActivity.class));
    }

    public void openTravelDetailEncoded(Context context, String productId) {
        Intent intent = new Intent(context, YDetailTravelActivity.class);
        // FormatUtils.parseIntSafe turns the string id into the int that YDetailTravelActivity
        // reads under "productId", as openTravelDetail supplies it.
        intent.putExtra("productId", FormatUtils.parseIntSafe(productId));
        context.startActivity(intent);
    }

    public void openShareProduct(Context mContext) {
        mContext.startActivity(new Intent(mContext, HWShareProductActivity.class));
    }

    public void openConsumptionTip(Context mContext) {
        mContext.startActivity(new Intent(mContext, YYYConsumptionTipActivity.class));
    }

    public void openGetMoneyTip(Context mContext) {
        mContext.startActivity(new Intent(mContext, YYYHealthGetMoneyTipActivity.class));
    }

    public void openDoctorList(Context mContext) {
        mContext.startActivity(new Intent(mContext, YDoctorListActivity.class));
    }

    public void openSleepBinding(Context mContext) {
        mContext.startActivity(new Intent(mContext, SleepBindingActivity.class));
    }

    public void openDoctorShare(Context mContext, int doctorId) {
        Intent intent = new Intent(mContext, YDoctorShareActivity.class);
        intent.putExtra("doctorId", doctorId);
        mContext.startActivity(intent);
    }

    public void openSleepBindingBefore(Context mContext, String productId) {
        // A logged-out user logs in with the health fragment as the entry, and the product id is
        // not carried. A logged-in user gets the pre-binding screen with "goodid".
        if (!HWLoginManager.getInstance().isLogin()) {
            openLoginWithEntry(mContext, YYYHealthFragment.class);
        }else{
            Intent intent = new Intent(mContext, SleepBindingBeforeActivity.class);
            intent.putExtra("goodid", productId);
            mContext.startActivity(intent);
        }
    }

    public void openSleepBindingSuccess(Context mContext) {
        mContext.startActivity(new Intent(mContext, SleepBindingSuccessActivity.class));
    }

    public void openSleepChat(Context mContext) {
        mContext.startActivity(new Intent(mContext, SleepChatActivity.class));
    }

    public void openSleepTest(Context mContext) {
        mContext.startActivity(new Intent(mContext, SleepTestActivity.class));
    }

    public void openSleepTestResult(Context mContext) {
        mContext.startActivity(new Intent(mContext, SleepTestResultActivity.class));
    }


    public void openSimpleWebView(Context context, String url) {
        if (FormatUtils.isEmptyOrNull(url)) return;
        Intent intent = new Intent(context, WebViewSimpleActivity.class);
        // Only NEW_TASK is added, without CLEAR_TOP, so an existing copy is not cleared down to.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("myUrl", url);
        context.startActivity(intent);
    }

    public void openXmSimpleWebView(Context context, String url) {
        if (FormatUtils.isEmptyOrNull(url)) return;
        Intent intent = new Intent(context, XmSimpleWebViewActivity.class);
        // The key is "MYURL", and extra keys are case-sensitive, so this screen and
        // WebViewSimpleActivity's "myUrl" are not interchangeable.
        intent.putExtra("MYURL", url);
        context.startActivity(intent);
    }

    public void openByChannel(Context context, int channelid, String productId) {
        // Channels 7, 11 and 21 open the health buy detail, and channel 14 opens the travel detail
        // with the id parsed to an int. Any other channel uses the generic detail. For example,
        // channel 3 passes channelid "3" and an empty title.
        if (channelid == 7 || channelid == 11 || channelid == 21) {
            getInstance().openHealthBuyDetail(context, productId);
        } else if (channelid == 14) {
            getInstance().openTravelDetailEncoded(context, productId);
        } else {
            openDetail(context, productId, channelid + "", "");
        }
    }

    /**
     * Holder-class singleton: the JVM initializes InstanceHolder, and so its instance, the first
     * time getInstance reaches it, and class initialization runs only once even across threads.
     */
    public static class InstanceHolder {
        /**
         * Created once during the holder's class initialization and never reassigned, so every
         * caller shares this one Navigator.
         */
        private static Navigator instance = new Navigator();

        private InstanceHolder() {
        }

        public static Navigator getInstance() {
            return instance;
        }
    }
}
