/*
 * Turns numeric jump types into navigation: screens via Navigator, web views, mini programs,
 * dialogs, or a server round-trip that resolves a link. Three entry points use different
 * numberings: dispatchJump, jumpByType and jumpWithListener. Link-resolving types either go to a
 * YYYMainShopListener host through changeLink, or call requestActivityUrl. That method posts the
 * link with a channel id, opens the parsed result through ActivityUrlOpener, and on certain error
 * codes shows the authorize dialog or the login screen. Static state is shared: loadSugarInfo
 * fills sugarInfo for jumpWithSugarInfo, and transferDialog and privacyDialog keep the last dialog
 * so a visible one is dismissed before a new one is shown.
 */
package app.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyYhykjDialog;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.model.YYSugarBean;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ActivityUrlOpener;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import ui.dialog.AgreementDialog;

import org.json.JSONException;

public class JumpDispatcher {

    /**
     * Set only in loadSugarInfo's success callback, and null until then, so jumpWithSugarInfo does
     * nothing before that request completes.
     */
    public static YYSugarBean sugarInfo;

    //短链唤起授权
    private static HWTransferAuthorizeDialog transferDialog;
    /**
     * Replaced on every showPrivacyDialog call.
     */
    public static YPrivacyYhykjDialog privacyDialog;

    /**
     * 短链唤起授权弹窗。
     */
    private static void showTransferDialog(final FragmentActivity mActivity, HWShortUrlModelBatch shortUrlModelBatch) {

        // Dismisses only a dialog that is actually on screen, so at most one authorize dialog
        // shows at a time.
        if (transferDialog != null && transferDialog.getDialog() != null && transferDialog.getDialog().isShowing()) {
            transferDialog.dismiss();
        }
        transferDialog = new HWTransferAuthorizeDialog();
        Bundle argument = new Bundle();
        argument.putParcelable(HWBaseDialogFragment.DATA, shortUrlModelBatch);
        transferDialog.setArguments(argument);
        transferDialog.show(mActivity.getSupportFragmentManager(), "taobao");
    }

    /**
     * 打开授权显示
     *
     * @param shortUrlModelBatch 链接对象
     */
    public static void openShortUrl(FragmentActivity activity, HWShortUrlModelBatch shortUrlModelBatch) {
        showTransferDialog(activity, shortUrlModelBatch);
    }

    /**
     * 根据 url 与跳转类型进行路由
     *
     * @param coesLink  url 链接
     * @param routeType 路由类型，不同类型跳转至各自频道
     */
    private static void routeToChannel(Context context, YYYMainShopListener host, String coesLink, int routeType) {
        // A null or empty link returns here, with no callback and no request.
        if (FormatUtils.isEmptyOrNull(coesLink)) return;

        // A host takes priority: the link goes to changeLink and no request is sent.
        if (null != host) {
            host.changeLink(coesLink, routeType);
            return;
        }

        Context base = context;
        // Walks the ContextWrapper chain, because the context may wrap the activity. It stops when
        // getBaseContext returns the same object. If no FragmentActivity is found, for example
        // with an application context, the method does nothing.
        while (base instanceof ContextWrapper) {
            if (base instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) base;
                requestActivityUrl(fragmentActivity, coesLink, routeType);
                break;
            } else {
                Context newBase = ((ContextWrapper) base).getBaseContext();
                if (newBase == base) {
                    break;
                }
                base = newBase;
            }
        }
    }

    /**
     * 根据 url 字段中的类型值（"0" 到 "4"）跳转对应页面
     *
     * @param type 跳转类型
     */
    private static void jumpByUrlType(Context context, String type) {
        // "0" and "1" both open the shop tab; any other value, null included, does nothing.
        if ("0".equals(type) || "1".equals(type)) {
            //首页
            Navigator.getInstance().openMainShop(context);
        } else if ("2".equals(type)) {
            //VIP 开通页面
            Navigator.getInstance().openMainVip(context);
        } else if ("3".equals(type)) {
            Navigator.getInstance().openShareWebViewPlain(context);
        } else if ("4".equals(type)) {
            Navigator.getInstance().openSleepChat(context);
        }
    }


    /**
     * @param jumpType 类型。1：CSP、2：SP、3.优惠券、4. 液管 h5 5：小程序 6.按渠道跳转 7.第三方 8.话费充值 9.电费充值 10.隐私弹窗
     * @param jumpUrl  液管 URL
     */
    public static void dispatchJump(Context context, YYYMainShopListener host, int jumpType, String jumpUrl, int channelId, String goodId) {

        // With a host, types 1, 2, 3 and 7 call changeLink with route types 1, 3, 6 and 2. Without
        // a host, those types do nothing. Unlisted types are ignored.
        switch (jumpType) {
            case 1:
                //CSP
                if (null != host) {
                    host.changeLink(jumpUrl, 1);
                }
                break;
            case 2:
                //SP
                if (null != host) {
                    host.changeLink(jumpUrl, 3);
                }
                break;
            case 3:
                //优惠券
                if (null != host) {
                    host.changeLink(jumpUrl, 6);
                }
                break;
            case 4:
                //液管 h5
                Navigator.getInstance().openShowWebView(context, jumpUrl);
                break;
            case 5:
                //小程序
                AgreementDialog.show(context,"此操作将调用【示例微信小程序】同步您的数据，是否继续？", new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.launchMiniProgramWithPath(jumpUrl);
                    }
                });
                break;
            case 6:
                // Needs both a positive channel and a non-empty goodId. For example, channelId 0
                // falls back to treating jumpUrl as a "0"–"4" page type.
                if (channelId > 0 && !FormatUtils.isEmptyOrNull(goodId)) {
                    //按渠道与商品跳转
                    Navigator.getInstance().openByChannel(context, channelId, goodId);
                } else {
                    //使用默认跳转方式
                    jumpByUrlType(context, jumpUrl);
                }
                break;
            case 7:
                //第三方
                if (null != host) {
                    host.changeLink(jumpUrl, 2);
                }
                break;
            case 8:
                Navigator.getInstance().openPhoneCharge(context);
                break;
            case 9:
                Navigator.getInstance().openElectricCharge(context);
                break;
            case 10:
                // showPrivacyDialog casts the context to HWBaseLifeCycleActivity, so type 10 needs
                // that kind of activity.
                showPrivacyDialog(context, jumpUrl);
                break;
            default:
                break;
        }
    }
    /**
     * 按已加载的 sugarInfo 跳转
     */
    public static void jumpWithSugarInfo(FragmentActivity mContext) {
        if (null != sugarInfo) {
            // channelId is 0 and goodId is empty, so a stored type 6 always falls back to
            // jumpByUrlType.
            jumpByType(mContext, sugarInfo.getJumpType(), sugarInfo.getJumpUrl(), 0, "");
        }
    }

    /**
     * @param jumpType 类型。1：CSP、2：SP、3.优惠券、4. 液管 h5 5：小程序 6.按渠道跳转 7.第三方 8.话费充值
     *                 9.电费充值
     *                 <p>
     *                 212：我的-暖心服务
     *                 213：我的-在线问诊
     *                 214：我的-旅游
     * @param jumpUrl  跳转对应的 url
     * @return 类型是否被处理
     */
    public static boolean jumpByType(FragmentActivity mContext, int jumpType, String jumpUrl, int channelId, String goodId) {
        Log.d("jumpdebug", "jumpType==" + jumpType + ";" + jumpUrl);
        // Same numbering as dispatchJump for 1–9, but with no host: types 1, 2, 3 and 7 request a
        // link directly with channel ids 1, 3, 6 and 2. Types 212–214 open profile pages.
        switch (jumpType) {
            case 1:
                //CSP
                requestActivityUrl(mContext, jumpUrl, 1);
                break;
            case 2:
                //SP
                requestActivityUrl(mContext, jumpUrl, 3);
                break;
            case 3:
                //优惠券
                requestActivityUrl(mContext, jumpUrl, 6);
                break;
            case 4:
                //液管 h5
                Navigator.getInstance().openShowWebView(mContext, jumpUrl);
                break;
            case 5:
                AgreementDialog.show(mContext,"此操作将调用【示例微信小程序】同步您的数据，是否继续？", new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.launchMiniProgramWithPath(jumpUrl);
                    }
                });
                break;
            case 6:
                if (channelId > 0 && !FormatUtils.isEmptyOrNull(goodId)) {
                    //按渠道与商品跳转
                    Navigator.getInstance().openByChannel(mContext, channelId, goodId);
                } else {
                    //使用默认跳转方式
                    jumpByUrlType(mContext, jumpUrl);
                }
                break;
            case 7:
                //第三方
                requestActivityUrl(mContext, jumpUrl, 2);
                break;
            case 8:
                Navigator.getInstance().openPhoneCharge(mContext);
                break;
            case 9:
                Navigator.getInstance().openElectricCharge(mContext);
                break;
            case 212:
                Navigator.getInstance().openHealthService(mContext);
                break;
            case 213:
                Navigator.getInstance().openDoctorList(mContext);
                break;
            case 214:
                Navigator.getInstance().openTravel(mContext);
                break;
            default:
                // Returns false for any type not listed, including 10, so the caller can handle
                // it. true only means a branch ran, since the network requests finish later.
                return false;
        }

        return true;
    }

    /**
     * 打开活动页
     */
    public static boolean openActivityUrl(FragmentActivity mContext, String activityUrl) {
        // true means the request was sent, not that a page opened.
        if (FormatUtils.isEmptyOrNull(activityUrl)) return false;

        requestActivityUrl(mContext, activityUrl, 1);
        return true;
    }


    /**
     * 按跳转类型跳转，不带商城监听
     */
    public static void jump(Context context, int jumpType, String jumpUrl, int channelID, String goodId) {
        jumpWithListener(context, null, jumpType, jumpUrl, channelID, goodId);
    }

    /**
     * 按跳转类型跳转；类型 5、6、7 在有监听时交给监听切换链接
     */
    public static void jumpWithListener(Context context, YYYMainShopListener host, int jumpType, String jumpUrl, int channelID, String goodId) {
        // Its own numbering: 1 is channel and goods, 2 is a web view, 3 is a page type, and 4
        // launches the mini program with no confirmation dialog. Types 5–7 go through
        // routeToChannel with route types 1, 3 and 2. Unknown types are ignored.
        switch (jumpType) {
            case 1:
                Navigator.getInstance().openByChannel(context, channelID, goodId);
                break;

            case 2:
                Navigator.getInstance().openShowWebView(context, jumpUrl);
                break;

            case 3:
                //首页 ，服务频道
                JumpDispatcher.jumpByUrlType(context, jumpUrl);
                break;

            case 4:
                ShareUtils.launchMiniProgramWithPath(jumpUrl);
                break;

            case 5:
                //CSP
                routeToChannel(context, host, jumpUrl, 1);
                break;
            case 6:
                //SP
                routeToChannel(context, host, jumpUrl, 3);
                break;
            case 7:
                //第三方
                routeToChannel(context, host, jumpUrl, 2);
                break;
            case 8:
                // Opens the doctor page only when the user detail, its medical directory and
                // isJumpApp are all present and true. Otherwise it launches a fixed mini program
                // path.
                UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
                if (userDetail != null && userDetail.getMedicalDirectoryVo() != null && userDetail.getMedicalDirectoryVo().isJumpApp()) {
                    Navigator.getInstance().openDoctorDetail(context, userDetail.getMedicalDirectoryVo().getId());
                } else {
                    ShareUtils.launchMiniProgramWithPath("packages/tcm/apply/apply");
                }
                break;
        }
    }

    public static void loadSugarInfo() {
        String url = ApiUrls.SUGAR_INFO;
        // Both onBegin and onError are empty, so a failed request leaves sugarInfo unchanged.
        JYOkHttp.get(url, null, new TagParam.Builder(url).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                sugarInfo = ApiResponse.parse(s, YYSugarBean.class).mData;
            }
        });
    }

    /**
     * channelId receives the route type values used by callers (1, 2, 3 or 6), sent as the
     * request's "channelId".
     */
    public static void requestActivityUrl(FragmentActivity activity,
                                          String activityUrl, int channelId) {

        String json = RequestParams.newInstance()
                .put("activityUrl", activityUrl)
                .put("channelId", channelId)
                .toJsonString();
        String url = ApiUrls.ACTIVITY_URL_CHANGE;
        JYOkHttp.post(url, json, new TagParam.Builder(url).intervalLimit(0).build(), new ICallback() {


            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                // The tag was built from the same URL, so this matches errors from this request.
                if (tagParam.getTag().equals(ApiUrls.ACTIVITY_URL_CHANGE)) {
                    HWShortUrlModelBatch linkModel = new HWShortUrlModelBatch();
                    // 9011 and 9010 both show the authorize dialog with reqType 2, with authType 4
                    // and 1 respectively. 11052 opens login with the current activity's class as
                    // "entry". Any other code shows msg as a toast.
                    switch (code) {
                        default:
                            ToastUtils.show(msg);
                            break;
                        case 9011:
                            linkModel.setReqType(2);
                            linkModel.setAuthType(4);
                            JumpDispatcher.openShortUrl(activity, linkModel);
                            break;
                        case 9010:
                            linkModel.setReqType(2);
                            linkModel.setAuthType(1);
                            JumpDispatcher.openShortUrl(activity, linkModel);
                            break;
                        case 11052:
                            Intent intent = new Intent(
                                    activity,
                                    HWLoginActivity.class);
                            intent.putExtra("entry", activity.getClass());
                            activity.startActivity(intent);
                            break;

                    }
                }
            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                // The parsed mData goes straight to ActivityUrlOpener, which decides what to open.
                YYYUrlChangeModel model = ApiResponse.parse(s, YYYUrlChangeModel.class).mData;
                ActivityUrlOpener.open(activity, model);
            }
        });

    }


    /**
     * The context must be an HWBaseLifeCycleActivity, or the cast below throws. The url is passed
     * to the dialog as its DATA string.
     */
    private static void showPrivacyDialog(final Context mActivity, String url) {
        if (privacyDialog != null && privacyDialog.getDialog() != null && privacyDialog.getDialog().isShowing()) {
            privacyDialog.dismiss();
        }
        privacyDialog = new YPrivacyYhykjDialog();
        Bundle argument = new Bundle();
        argument.putString(HWBaseDialogFragment.DATA, url);
        privacyDialog.setArguments(argument);
        privacyDialog.show(((HWBaseLifeCycleActivity) mActivity).getSupportFragmentManager(), "yhykj");
    }

}
