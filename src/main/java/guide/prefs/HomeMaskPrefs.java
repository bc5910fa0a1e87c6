/*
 * Reads and writes one boolean "shown" flag in its own PrefsStore group; unlike the guide mask
 * flag, a read returns false until a value is stored.
 */
package guide.prefs;

import app.prefs2.PrefsStore;

public class HomeMaskPrefs {

    private static final String PREF_NAME = "home_mask";
    private static final String PREF_KEY = "home_mask_key";

    public static boolean isShown() {
        return PrefsStore.getInstance().getBoolean3(
                PREF_NAME,
                PREF_KEY,
                false);
    }

    /**
     * The put is followed by a flush of the same PREF_NAME group that isShown reads from.
     */
    public static void setShown(boolean b) {
        PrefsStore.getInstance().putBoolean3(PREF_NAME, PREF_KEY, b);
        PrefsStore.getInstance().flushAsync(PREF_NAME);
    }
}
