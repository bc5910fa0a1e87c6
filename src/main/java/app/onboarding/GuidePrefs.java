/*
 * Static helpers that read and write onboarding guide values in the "guide" preference group
 * through the PrefsStore singleton. Each write queues an asynchronous flush of that group right
 * after the put.
 */
package app.onboarding;

import app.prefs2.PrefsStore;

public class GuidePrefs {
    private static final String guidePrefName = "guide";
    private static final String oldVersionKey = "guide_old_version";
    private static final String gbXiaofucengKey = "guide_gb_xiaofuceng";
    public static int getOldVersion(){
        // Returns 0 when no version has been stored yet.
        return PrefsStore.getInstance().getInt3(guidePrefName, oldVersionKey, 0);
    }
    public static boolean isGbXiaofucengShown(){
        return PrefsStore.getInstance().getBoolean3(guidePrefName, gbXiaofucengKey, false);
    }
    public static void markGbXiaofucengShown(){
        PrefsStore.getInstance().putBoolean3(guidePrefName, gbXiaofucengKey, true);
        PrefsStore.getInstance().flushAsync(guidePrefName);
    }
    public static void setOldVersion(int version){
        PrefsStore.getInstance().putInt3(guidePrefName, oldVersionKey, version);
        PrefsStore.getInstance().flushAsync(guidePrefName);
    }
}
