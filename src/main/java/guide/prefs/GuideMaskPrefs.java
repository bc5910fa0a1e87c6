/*
 * Reads and writes one boolean "shown" flag in its own PrefsStore group; a read returns true until
 * some value has been stored.
 */
package guide.prefs;

import app.prefs2.PrefsStore;

public class GuideMaskPrefs {

    private static final String PREF_NAME = "GUIDE_MASK";
    private static final String PREF_KEY = "GUIDE_MASK_KEY_389";

    public static boolean isShown() {
        return PrefsStore.getInstance().getBoolean3(
                PREF_NAME,
                PREF_KEY,
                true);
    }

    /**
     * Each write puts the value and then flushes the same group named by PREF_NAME, so both calls
     * act on the group that isShown reads.
     */
    public static void setShown(boolean b) {
        PrefsStore.getInstance().putBoolean3(PREF_NAME, PREF_KEY, b);
        PrefsStore.getInstance().flushAsync(PREF_NAME);
    }
}
