/*
 * Stores and returns one long time value in its own PrefsStore group through the shared singleton,
 * flushing that group after each write.
 */
package guide.prefs;

import app.prefs2.PrefsStore;

public class PreRewardPrefs {

    private static final String PREF_NAME = "pre_reward";
    private static final String PREF_KEY = "pre_reward_key";

    /**
     * Returns 0 when nothing has been stored, so a stored 0 looks the same as no value.
     */
    public static long getTime() {
        return PrefsStore.getInstance().getLong3(
                PREF_NAME,
                PREF_KEY,
                0L);
    }

    public static void setTime(long v) {
        PrefsStore.getInstance().putLong3(PREF_NAME, PREF_KEY, v);
        PrefsStore.getInstance().flushAsync(PREF_NAME);
    }
}
