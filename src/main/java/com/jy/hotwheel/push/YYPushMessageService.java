/*
 * Receives JPush notification-open callbacks, keeps the notification's extras in static fields,
 * and passes them to the shared Navigator to route the user. If routing throws, the home screen
 * opens instead.
 */
package com.jy.hotwheel.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jy.okhttp.Utils.LogUtil;

import app.common.Navigator;

public class YYPushMessageService extends JPushMessageReceiver {

    /**
     * Set true while an opened notification is being routed, and cleared only after the redirect
     * returns normally.
     */
    public static boolean notificationOpening;
    public static String lastExtras="";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        notificationOpening = true;
        try {
            lastExtras = notificationMessage.notificationExtras;
            LogUtil.d("HWJPushManager", "onNotifyMessageOpened:" + lastExtras);
            Navigator.getInstance().handlePushRedirect(context, notificationMessage.notificationExtras);
            notificationOpening = false;
        } catch (Exception e) {
            Navigator.getInstance().openNewbHome(context);
        }
    }

}
