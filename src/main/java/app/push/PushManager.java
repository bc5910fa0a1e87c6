/*
 * Wraps the JPush SDK behind one shared PushManager. initPush grants collection permission, starts
 * the SDK and stores the registration id in a static field that setAlias, both getRegistrationId
 * overloads and reportRegistrationId read. initPush fetches the id unconditionally, while the
 * getters fetch it lazily and only once PrivacyPrefs.isShowStatus() is true. Call initPush first,
 * because setAlias does nothing until the field holds an id.
 */
package app.push;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.common.DialogUtils;
import app.core.AppManager;
import app.net.ApiUrls;
import app.onboarding.PrivacyPrefs;
import app.util.FormatUtils;
import app.util.Logger;

import org.json.JSONException;

/**
 *  推送SDK管理
 */

public class PushManager {

    /**
     * The holder's static field is built when this nested class is first initialized, which the
     * JVM does once, on the first getInstance call.
     */
    public static class InstanceHolder{
        private static PushManager instance = new PushManager();

        private InstanceHolder(){

        }

        public static PushManager getInstance() {
            return instance;
        }
    }

    public static PushManager getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * 推送设置别名
     */
    public static void setAlias(Context context, int sequence, String alias){
        // An alias is only sent once a registration id has been stored by initPush or a getter.
        // Before that, the call is dropped without any error.
        if(registrationId==null)return;
        JPushInterface.setAlias(context, sequence, alias);
    }

    private static PushManager instance;
    private static String registrationId;

    private PushManager() {

    }
    public String getRegistrationId() {
        // A null or empty id has not been fetched yet. While PrivacyPrefs.isShowStatus() is false,
        // this returns "" without caching or calling the push SDK, so a later call can still fetch
        // the id.
        if(FormatUtils.isEmptyOrNull(registrationId)){
            if(!PrivacyPrefs.isShowStatus()){
                return "";
            }
            registrationId = JPushInterface.getRegistrationID(HotWheelApplication.getInstance().getApp());
        }
        return registrationId;
    }

    /**
     * Does the same lazy fetch as the no-argument overload, but asks the SDK with the caller's
     * context instead of the application's.
     */
    public String getRegistrationId(Context context) {
        if(FormatUtils.isEmptyOrNull(registrationId)){
            if(!PrivacyPrefs.isShowStatus()){
                return "";
            }
            registrationId = JPushInterface.getRegistrationID(context);
        }
        return registrationId;
    }

    public void initPush(Context context) {
        JCollectionAuth.setAuth(context,true);
         JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        registrationId= JPushInterface.getRegistrationID(context);
        // The dialog appears only when AppManager.lastInitTime is positive and the SDK returned an
        // id. Resetting lastInitTime to 0 keeps a later initPush from showing it again for the
        // same recorded time.
        if(AppManager.lastInitTime>0&&!FormatUtils.isEmptyOrNull(registrationId)) {
            DialogUtils.showDialog(2,AppManager.lastInitTime,"强制协议弹框");
            AppManager.lastInitTime=0;
        }
        Logger.error("HWJPushManager","registrationId="+registrationId);
    }
    public void reportRegistrationId() {
        // 将 RegistrationId 上传到自己服务器
        TagParam param = new TagParam.Builder(ApiUrls.baseUrl+registrationId).build();
        JYOkHttp.post(ApiUrls.baseUrl+registrationId, null, param, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onSuccess(TagParam tag, String response) throws JSONException {

            }

            @Override
            public void onError(int statusCode, String error, TagParam tag) {

            }
        });
    }

}
