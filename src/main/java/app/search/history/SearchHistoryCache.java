/*
 * Stores the whole search history as one string under a single key in its own preference table;
 * each write or clear is followed by flushAsync on that table.
 */
package app.search.history;

import app.prefs2.PrefsStore;

public class SearchHistoryCache {

    private static final String HISTORY_TABLE = "search_history";

    private static final String HISTORY_ID_KEY = "search_history_id";


    public static void clearHistory() {

        PrefsStore.getInstance().clearAll(HISTORY_TABLE);

        PrefsStore.getInstance().flushAsync(HISTORY_TABLE);
    }


    public static String getHistory() {

        return PrefsStore.getInstance().getString3(HISTORY_TABLE,
                HISTORY_ID_KEY );
    }


    public static void addHistory(String history) {

        // Replaces the stored string outright, so callers pass the full history, not one new
        // entry.
        PrefsStore.getInstance().putString3(HISTORY_TABLE,
                HISTORY_ID_KEY,
                history);


        PrefsStore.getInstance().flushAsync(HISTORY_TABLE);
    }
}
