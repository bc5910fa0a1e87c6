// Stand-in for JPush SDK's cn.jpush.android.api.NotificationMessage (the real SDK is not served by any registry).
package cn.jpush.android.api;

public class NotificationMessage {
    /** The JSON extras the server attached to the notification. */
    public String notificationExtras;
}
