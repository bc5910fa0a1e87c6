/*
 * Holds at most one subscriber in a static field. register replaces any previous subscriber, and
 * unregister clears it no matter who calls it.
 */
package app.event.bus;

/**
 * 页面事件订阅登记：详情页 onCreate 时登记自己，onDestroy 时注销（同一时刻只记一个订阅者）
 */
public class EventBusHelper {
    private static Object subscriber;

    public static void register(Object subscriber) {
        EventBusHelper.subscriber = subscriber;
    }

    public static void unregister() {
        subscriber = null;
    }
}
