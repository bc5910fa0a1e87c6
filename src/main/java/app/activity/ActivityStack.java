/*
 * Keeps one process-wide list of open activities, with every list operation synchronized on the
 * instance so pushes and removals don't interleave. Activities can be removed one at a time, all
 * except HWMainActivity, or all at once. The bulk methods iterate over a copy of the list, so
 * removing entries inside the loop is allowed.
 */
package app.activity;

import android.app.Activity;

import com.jy.hotwheel.main.activity.HWMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面栈，页面 onCreate 时入栈、onDestroy 时出栈
 */
public class ActivityStack {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void push(Activity activity) {
        // The contains check keeps duplicates out, so pushing the same activity a second time does
        // nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 移出栈，尚未关闭的页面一并关闭（已销毁的页面只移出）
     */
    public synchronized void finishActivity(Activity activity) {
        activities.remove(activity);
        // Skips finish on an activity that is already finishing or destroyed, so this can be
        // called from onDestroy without finishing the activity again.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭首页以外的所有页面
     */
    public synchronized void clearToMainActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof HWMainActivity)) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭所有页面，退出应用
     */
    public synchronized void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared only after the loop, because the loop walks a copy and finishes each entry
        // first.
        activities.clear();
    }
}
