/*
 * Receives WeChat payment results and routes the user by the extData tag the payment was started
 * with. onResp marks the VIP page for refresh, then tries the entry checks in order. Renewal, VIP
 * purchase, charge, health, web-purchase and web-view entries handle the result and return; all of
 * them except the web-view entries finish without navigating on a non-OK errCode. Confirm-order
 * and order-status entries only change the target screen. Those, together with unknown tags, reach
 * a final switch driven by errCode. Static state links this activity to others: appId is read at
 * creation, and vipPaySuccess reports a VIP purchase.
 */
package com.jy.hotwheel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeActivity;
import com.jy.hotwheel.home.model.HWBaseReq;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.webview.activity.HWShowWebView2Activity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.core.util.helper.ActivityHelper;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.Navigator;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String RESULT_KEY = "WXPayResult";
    /**
     * Read only in onCreate, so a value assigned later does not reach an activity that already
     * exists.
     */
    public static String appId = "";
    public static final String ENTRY_CONFIRM_ORDER = "ENTRY_CONFIRM_ORDER";
    public static final String ENTRY_BUY_VIP = "ENTRY_BUY_VIP";
    public static final String ENTRY_ORDER_STATUS = "ENTRY_ORDER_STATUS";
    public static final String ENTRY_WEB_VIEW = "ENTRY_WEB_VIEW";
    public static final String ENTRY_WEB_VIEW2 = "ENTRY_WEB_VIEW2";
    public static final String ENTRY_BUY_VIP_XU_FEI = "ENTRY_BUY_VIP_XU_FEI";
    public static final String ENTRY_BUY_VIP_GIFT_DETAIL = "ENTRY_BUY_VIP_GIFT_DETAIL";
    public static final String ENTRY_BUY_VIP_FROM_WEB = "ENTRY_BUY_VIP_FROM_WEB";
    public static final String ENTRY_HEALTH_MEDICAL_PAY = "ENTRY_HEALTH_MEDICAL_PAY";
    // 用于是否是充话费
    public static final String ENTRY_PHONE_CHARGE_PAY = "ENTRY_PHONE_CHARGE_PAY";
    public static final String ENTRY_ELECTRIC_CHARGE_PAY = "ENTRY_ELECTRIC_CHARGE_PAY";

    private static final String LOG_TAG = "WXPayEntryActivity11";

    private IWXAPI wxApi;

    /**
     * Reset at the start of every response. It is set true only for a successful VIP purchase
     * while YVipOpenActivity.isShowing is true.
     */
    public static boolean vipPaySuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged.
        Logger.error(LOG_TAG, "onReq " + ((PayReq) baseReq).extData);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cleared first so a success from an earlier payment is not reported for this one.
        vipPaySuccess = false;
        int type = baseResp.getType();
        // extData holds the entry tag. A null or unknown tag fails every entry check below and
        // reaches the final switch.
        PayResp payResp = (PayResp) baseResp;
        Logger.error(LOG_TAG, "onResp " + type + "   " + baseResp.errCode + "  " + payResp.extData);
        String entry = payResp.extData; // 从openSdk支付返回的数据
        // The default target is the main screen; later branches replace it.
        Intent intent = new Intent(this, HWMainActivity.class);

        // Set on every response, whether or not the payment succeeded.
        YYYVipFragment.needRefreshVip = true;

        // On renewal success, opens the main VIP page through Navigator and shows a toast; on
        // failure, just finishes.
        if (!TextUtils.isEmpty(entry)
                && ENTRY_BUY_VIP_XU_FEI.equals(entry)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            intent.putExtra(ENTRY_BUY_VIP_XU_FEI, 0);
            Navigator.getInstance().openMainVip(this);
            ToastUtils.showToast("续费成功");
            finish();
            return; // 处理完直接返回
        }

        // A purchase from the VIP open screen reports success only through vipPaySuccess, and only
        // while that screen is showing. Otherwise these tags continue down. Example: ENTRY_BUY_VIP
        // with isShowing false and ERR_OK reaches the switch and opens the main screen with
        // RESULT_KEY set to ERR_OK.
        if (!TextUtils.isEmpty(entry) && (ENTRY_BUY_VIP.equals(entry) || ENTRY_BUY_VIP_GIFT_DETAIL.equals(entry))
                && YVipOpenActivity.isShowing) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            vipPaySuccess = true;
            finish();
            return; // 处理完直接返回
        }

        if (!TextUtils.isEmpty(entry) && ENTRY_BUY_VIP_XU_FEI.equals(entry)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            startActivity(intent);
            finish();
        }

        // 用于是否是充话费
        if (!TextUtils.isEmpty(entry) && ENTRY_PHONE_CHARGE_PAY.equals(entry)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            // The phone and electric charge screens are started only on success, marked with the
            // "wxPay" extra.
            intent = new Intent(this, YPhoneChargeActivity.class);
            intent.putExtra("wxPay", true);
            startActivity(intent);
            finish();
            return; // 处理完直接返回
        }

        // 用于是否是充电费
        if (!TextUtils.isEmpty(entry) && ENTRY_ELECTRIC_CHARGE_PAY.equals(entry)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            intent = new Intent(this, YElectricChargeActivity.class);
            intent.putExtra("wxPay", true);
            startActivity(intent);
            finish();
            return; // 处理完直接返回
        }

        if (!TextUtils.isEmpty(entry) && ENTRY_HEALTH_MEDICAL_PAY.equals(entry)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            // Health payments reuse the main-screen intent with an ENTRY_HEALTH_MEDICAL_PAY extra.
            intent.putExtra(ENTRY_HEALTH_MEDICAL_PAY, 0);
            startActivity(intent);
            finish();
            return;
        }


        // Confirm-order and order-status tags only swap the target screen and continue to the
        // switch, which decides from errCode whether to start it.
        if (ENTRY_CONFIRM_ORDER.equals(payResp.extData)) {
            intent = new Intent(this, HWConfirmOrderActivity.class);
        } else if (ENTRY_ORDER_STATUS.equals(payResp.extData)) {
            intent = new Intent(this, HWOrderStatusActivity.class);
        } else if (ENTRY_WEB_VIEW.equals(payResp.extData)) {
            // Web-view entries are started for every errCode. NEW_TASK with CLEAR_TOP brings an
            // existing instance forward and removes activities above it. errCode and errStr travel
            // in an HWBaseReq under "baseResp", next to a fixed RESULT_CODE.
            intent = new Intent(this, HWShowWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("RESULT_CODE", 198908001);
            HWBaseReq respCallBack = new HWBaseReq();
            respCallBack.setErrCode(baseResp.errCode);
            respCallBack.setErrStr(baseResp.errStr);
            intent.putExtra("baseResp", respCallBack);
            startActivity(intent);
            finish();
            return;
        } else if (ENTRY_WEB_VIEW2.equals(payResp.extData)) {
            intent = new Intent(this, HWShowWebView2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("RESULT_CODE", 198908001);
            HWBaseReq respCallBack = new HWBaseReq();
            respCallBack.setErrCode(baseResp.errCode);
            respCallBack.setErrStr(baseResp.errStr);
            intent.putExtra("baseResp", respCallBack);
            startActivity(intent);
            finish();
            return;
        } else if (ENTRY_BUY_VIP_FROM_WEB.equals(payResp.extData)) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }

            Navigator.getInstance().openMainVip(this);
            finish();
            return;
        }
        // For COMMAND_PAY_BY_WX responses, success and user cancel start the current intent with
        // RESULT_KEY. ERR_COMM and any other code only finish. Every case ends the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Logger.error(LOG_TAG, "onResp Pay OK " + payResp.extData);
                    intent.putExtra(RESULT_KEY, BaseResp.ErrCode.ERR_OK);
                    startActivity(intent);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Logger.error(LOG_TAG, "onResp Pay DENIED " + payResp.errCode + " " + payResp.errStr);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Logger.error(LOG_TAG, "onResp Pay CANCEL " + payResp.errCode + " " + payResp.errStr);
                    intent.putExtra(RESULT_KEY, BaseResp.ErrCode.ERR_USER_CANCEL);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
