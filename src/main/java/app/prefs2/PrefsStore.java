/*
 * Caches one SharedPreferences and one long-lived Editor per preference-file name, and routes
 * typed reads and writes through them. Each put method only stages a value in the cached Editor.
 * Nothing reaches storage, or becomes visible to the get methods, until flushAsync (apply) or
 * flushSync (commit) is called for the same name; clearAll stages its removals the same way. Every
 * public method treats a null or empty file name as a no-op or a fallback return, and the get and
 * put methods do the same for a null or empty key.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jy.hotwheel.app.HotWheelApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 偏好设置存取
 */

public class PrefsStore {

    private static volatile PrefsStore instance;
    /**
     * Maps a file name to its holder; obtainPrefs fills it lazily and nothing empties it, so each
     * name keeps the same Editor for the life of the process.
     */
    private Map<String, PrefsHolder> prefsCache;

    /**
     * Application context, so the cached preferences are not tied to any one screen's lifetime.
     */
    private Context context;

    private PrefsStore() {
        context = HotWheelApplication.getInstance().getApplicationContext();
        prefsCache = new HashMap<>();
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized because the HashMap is not thread-safe. The first call for a name opens the
     * file in private mode and creates its holder, and later calls return that same holder, so
     * staged edits from different callers land in one Editor.
     */
    private synchronized PrefsHolder obtainPrefs(String prefsName) {
        PrefsHolder holder;
        if (!prefsCache.containsKey(prefsName)) {
            holder = new PrefsHolder(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE));
            prefsCache.put(prefsName, holder);
        } else {
            holder = prefsCache.get(prefsName);
        }
        return holder;
    }

    /**
     * 异步写出
     */
    public void flushAsync(String prefsName) {
        if (TextUtils.isEmpty(prefsName)) {
            return;
        }

        // apply returns before the disk write finishes.
        obtainPrefs(prefsName).getEditor().apply();
    }

    /**
     * 同步写出
     */
    public void flushSync(String prefsName) {
        if (TextUtils.isEmpty(prefsName)) {
            return;
        }

        // commit blocks until the write completes; its boolean success result is discarded.
        obtainPrefs(prefsName).getEditor().commit();
    }

    /**
     * 获取boolean
     */
    public boolean getBoolean3(String prefsName, String key, boolean def) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return def;
        }

        return obtainPrefs(prefsName).getPrefs().getBoolean(key, def);
    }

    /**
     * 获取int
     */
    public int getInt3(String prefsName, String key, int def) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return def;
        }

        return obtainPrefs(prefsName).getPrefs().getInt(key, def);
    }

    /**
     * 获取long
     */
    public long getLong3(String prefsName, String key, long def) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return def;
        }

        return obtainPrefs(prefsName).getPrefs().getLong(key, def);
    }

    /**
     * 获取String
     */
    public String getString3(String prefsName, String key) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return null;
        }

        // A missing key yields an empty string, while an empty name or key yields null, so callers
        // must handle both.
        return obtainPrefs(prefsName).getPrefs().getString(key, "");
    }
    /**
     * Even with a default supplied, an empty name or key returns null rather than defaultValue.
     */
    public String getStringWithDefault(String prefsName, String key,String defaultValue) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return null;
        }

        return obtainPrefs(prefsName).getPrefs().getString(key,defaultValue);
    }

    /**
     * 清空特定的preference
     */
    public void clearAll(String prefsName) {
        if (TextUtils.isEmpty(prefsName)) {
            return;
        }

        PrefsHolder holder = obtainPrefs(prefsName);
        // Removes only keys present in getAll(), that is, keys already saved. A value staged for a
        // key not yet saved survives, and the removals take effect only after a flush.
        Map<String, ?> keysHaveKept = holder.getPrefs().getAll();
        SharedPreferences.Editor editor = holder.getEditor();
        for (String key : keysHaveKept.keySet()) {
            editor.remove(key);
        }
    }

    /**
     * 存储boolean
     */
    public void putBoolean3(String prefsName, String key, boolean value) {
        if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key)) {
            obtainPrefs(prefsName).getEditor().putBoolean(key, value);
        }
    }

    /**
     * 存储int
     */
    public void putInt3(String prefsName, String key, int value) {
        if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key)) {
            obtainPrefs(prefsName).getEditor().putInt(key, value);
        }
    }

    /**
     * 存储long
     */
    public void putLong3(String prefsName, String key, long value) {
        if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key)) {
            obtainPrefs(prefsName).getEditor().putLong(key, value);
        }
    }

    /**
     * 存储String
     */
    public void putString3(String prefsName, String key, String value) {
        if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key)) {
            obtainPrefs(prefsName).getEditor().putString(key, value);
        }
    }

    /**
     * Pairs the file with the one Editor created at construction; every staged change for that
     * file goes through this same instance.
     */
    public static class PrefsHolder {
        private SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        public PrefsHolder(SharedPreferences mSharedPref) {
            prefs = mSharedPref;
            editor = mSharedPref.edit();
        }

        public SharedPreferences.Editor getEditor() {
            return editor;
        }

        public SharedPreferences getPrefs() {
            return prefs;
        }
    }
}
