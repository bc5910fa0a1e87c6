/*
 * Eagerly created singleton whose only callback, onExtraInfoDone, logs a debug message when
 * extra-info reporting finishes.
 */
package app.telvolix.base.core;

import com.xunmeng.pinduoduo.secure.common.Logger;

/**
 * SDK 任务：老版本附加信息的上报结束时通知。
 */
public class SdkTaskManager {

    private static final SdkTaskManager instance = new SdkTaskManager();

    public static SdkTaskManager getInstance() {
        return instance;
    }

    public void onExtraInfoDone() {
        Logger.debug("", "extra info done");
    }
}
