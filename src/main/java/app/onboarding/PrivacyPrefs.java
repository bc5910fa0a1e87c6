/*
 * Static helpers for two privacy booleans kept in the "privacy" group of PrefsStore. Reads default
 * to false when nothing is stored, and each setter stores the value, then queues an asynchronous
 * flush of that group.
 */
package app.onboarding;

import app.prefs2.PrefsStore;

public class PrivacyPrefs {
    private static final String privacyPrefName = "privacy";
    private static final String showStatusKey = "privacy_show_status";
    private static final String secondShowStatusKey = "privacy_second_show_status";

    public static boolean isSecondShowStatus(){
        return PrefsStore.getInstance().getBoolean3(privacyPrefName, secondShowStatusKey, false);
    }
    public static boolean isShowStatus(){
        return PrefsStore.getInstance().getBoolean3(privacyPrefName, showStatusKey, false);
    }
    /**
     * The two keys are independent; setting one leaves the other as stored.
     */
    public static void setSecondShowStatus(boolean status){
        PrefsStore.getInstance().putBoolean3(privacyPrefName, secondShowStatusKey, status);
        PrefsStore.getInstance().flushAsync(privacyPrefName);
    }
    public static void setShowStatus(boolean status){
        PrefsStore.getInstance().putBoolean3(privacyPrefName, showStatusKey, status);
        PrefsStore.getInstance().flushAsync(privacyPrefName);
    }
}
