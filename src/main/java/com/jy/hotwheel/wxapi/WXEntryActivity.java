/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI, which calls back onReq or onResp on this object. A show-message request opens a detail
 * screen for the carried value, or with no value starts the splash screen when the app has no
 * other running task. A successful, cancelled or denied auth response is reported to the login
 * screen. Every response finishes the activity. wxApi is created in onCreate and released in
 * onDestroy.
 */
package com.jy.hotwheel.wxapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.main.activity.HWSplashActivity;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.core.util.helper.ActivityHelper;
import app.util.Logger;

import java.util.List;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String LOGIN_CODE_KEY = "WXLoginCode";
    public static final String TEMP_CODE_KEY = "WXTempCode";

    public static final String LOG_TAG = "WXEntryActivityTag";

    private IWXAPI wxApi;

    /**
     * Scans up to 100 running tasks for one rooted in this package that either holds more than one
     * activity or is rooted at something other than this entry activity. Example: a task holding
     * only WXEntryActivity counts as not running, while the same task with two activities counts
     * as running.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = null;
        if (manager != null) {
            list = manager.getRunningTasks(100);
        }
        if (list != null && list.size() > 0) {
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.baseActivity.getPackageName().equals(context.getPackageName())
                        && (info.numActivities > 1 || !info.baseActivity.getClassName().equals(WXEntryActivity.class.getName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the package's launcher intent whenever a message is given; the message content is not
     * read.
     */
    public void launchApp(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            startActivity(launchIntent);
        }
    }

    /**
     * Shows the extInfo of an app-extend message as a short toast; other media types are ignored.
     */
    public void showExtInfo(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject mediaObject = wxMediaMessage.mediaObject;
            if (mediaObject != null && mediaObject instanceof WXAppExtendObject) {
                Toast.makeText(this, ((WXAppExtendObject) mediaObject).extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);
        Logger.error(LOG_TAG, "onCreate");
        // Built on the application context rather than this activity, so the API object does not
        // reference the activity.
        wxApi = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Dispatches the launching intent to onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        Logger.error(LOG_TAG, "onDestroy");
        super.onDestroy();
        // Unregisters and detaches the API before clearing the field.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which handleIntent reads next. Any
        // exception from the SDK is only printed.
        setIntent(intent);
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.printValue("onReq", baseReq.getType());
        // Only show-message requests are acted on; other request types are only logged.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && baseReq instanceof ShowMessageFromWX.Req) {
            String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            Logger.error("onReq", "extInfo " + extInfo);
            // A non-empty messageExt is passed unchanged as the "skuid" extra.
            if (!TextUtils.isEmpty(extInfo)) {
                Intent intent = new Intent(this, HWBelviVanDetailActivity.class);
                intent.putExtra("skuid", extInfo);
                startActivity(intent);
            } else {
                Logger.printValue("isAppRunning", isAppRunning(getApplicationContext()));
                if (!isAppRunning(getApplicationContext())) {
                    Intent intent = new Intent(this, HWSplashActivity.class);
                    // NEW_TASK lets the splash screen start in its own task when the app has none
                    // running.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Mini-program launch results are only logged here; they still reach the switch and finish
        // below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.errCode + "  " + launchMiniProgramResp.errStr + "  " + launchMiniProgramResp.extMsg;
            Logger.error("onResp", extraData);
        }
        // One login-screen intent serves all three auth outcomes, and only SendAuth responses
        // start it.
        Intent intent = new Intent(this, HWLoginActivity.class);
        Logger.printValue("onResp", baseResp.getType());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    Logger.error(LOG_TAG, "onResp Login OK");
                    // Success sends LOGIN_CODE_KEY 53 together with the auth code under
                    // TEMP_CODE_KEY. Cancel and denial both send 54 with no code.
                    intent.putExtra(LOGIN_CODE_KEY, 53);
                    intent.putExtra(TEMP_CODE_KEY, resp.code);
                    startActivity(intent);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Logger.error(LOG_TAG, "onResp Login CANCEL " + baseResp.getType());
                    intent.putExtra(LOGIN_CODE_KEY, 54);
                    startActivity(intent);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Logger.error(LOG_TAG, "onResp Login DENIED " + baseResp.getType());
                    intent.putExtra(LOGIN_CODE_KEY, 54);
                    startActivity(intent);
                }
                break;
        }
        // Runs after every response, including types and error codes that match no case.
        finish();
    }
}
