/*
 * Stores and returns one long time value in a PrefsStore group of its own, using the same
 * put-then-flush pattern as the other preference holders.
 */
package guide.prefs;

import app.prefs2.PrefsStore;

public class SubsidyDialogPrefs {

    private static final String PREF_NAME = "subsidy_dialog";
    private static final String PREF_KEY = "subsidy_dialog_key";

    /**
     * Gives 0 when no value has been written yet, which callers can't tell apart from an explicit
     * 0.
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
