package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jy.hotwheel.app.HotWheelApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences辅助管理类
 *
 * 基于单例模式提供SharedPreferences的统一管理和访问接口，支持：
 * 1. 多个SharedPreferences文件的缓存和管理
 * 2. 各种数据类型的存储和读取（Boolean、Int、Long、String）
 * 3. 异步和同步的数据提交方式
 * 4. 线程安全的单例实现
 * 5. 应用级别的Context管理
 */
public class SpHelper {

    /** 单例实例 */
    private static volatile SpHelper instance = null;
    /** 应用级别的Context */
    private Context context;
    /** SharedPreferences缓存映射表 */
    private Map<String, PrefsPair> prefsCache;

    /**
     * 私有构造函数
     *
     * 初始化SpHelper实例，获取应用级别的Context和创建缓存映射表。
     */
    private SpHelper() {
        // Uses the application context, so HotWheelApplication must be initialised before the
        // first getInstance call.
        context = HotWheelApplication.getInstance().getApplicationContext();
        prefsCache = new HashMap<>();
    }

    /**
     * 获取SpHelper单例实例
     *
     * 使用双重检查锁定确保线程安全的单例模式。
     *
     * @return SpHelper实例
     */
    public static SpHelper getInstance() {
        // The double-checked locking relies on instance being volatile, so other threads never see
        // a half-built helper.
        if (null == instance) {
            synchronized (SpHelper.class) {
                if (null == instance) {
                    instance = new SpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取或创建指定名称的PrefsPair对象
     *
     * 如果缓存中不存在指定名称的SharedPreferences，则创建新的PrefsPair对象并缓存。
     *
     * @param name SharedPreferences文件名
     * @return PrefsPair对象，包含SharedPreferences实例和编辑器
     */
    private synchronized PrefsPair getPrefs(String name) {
        // Each file name gets one PrefsPair for the life of the singleton, so all callers share
        // one Editor per file.
        if (prefsCache.containsKey(name)) return prefsCache.get(name);
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        PrefsPair pair = new PrefsPair(sp);
        prefsCache.put(name, pair);
        return pair;
    }

    /**
     * PrefsPair包装类
     *
     * 封装SharedPreferences实例和对应的编辑器，提供统一的访问接口。
     */
    public static class PrefsPair {

        /** SharedPreferences实例 */
        private SharedPreferences sharedPrefs;
        /** SharedPreferences编辑器 */
        private SharedPreferences.Editor editor;

        /**
         * 构造函数
         *
         * @param mSharedPref SharedPreferences实例
         */
        public PrefsPair(SharedPreferences mSharedPref){
            this.sharedPrefs = mSharedPref;
            // A single Editor is made here and reused. Every put on this file accumulates on it
            // until applyPrefs or commitPrefs runs.
            editor = mSharedPref.edit();
        }

        /**
         * 获取编辑器实例
         *
         * @return SharedPreferences编辑器
         */
        public SharedPreferences.Editor getEditor() {
            return editor;
        }

        /**
         * 获取SharedPreferences实例
         *
         * @return SharedPreferences实例
         */
        public SharedPreferences getSharedPrefs() {
            return sharedPrefs;
        }
    }

    /**
     * 异步应用指定名称的SharedPreferences修改
     *
     * @param name SharedPreferences文件名
     */
    public void applyPrefs(String name) {
        if (TextUtils.isEmpty(name)) return;
        PrefsPair pair = getPrefs(name);
        // apply updates memory at once and writes to disk in the background. It flushes every
        // pending change on this file, not only the caller's.
        pair.getEditor().apply();
    }

    /**
     * 同步提交指定名称的SharedPreferences修改
     *
     * @param name SharedPreferences文件名
     */
    public void commitPrefs(String name) {
        if (TextUtils.isEmpty(name)) return;
        PrefsPair pair = getPrefs(name);
        // commit writes on the calling thread and blocks until the disk write finishes.
        pair.getEditor().commit();
    }

    /**
     * 获取布尔值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param defValue 默认值
     * @return 布尔值
     */
    public boolean getBoolean2(String nsp, String key, boolean defValue) {
        // An empty or null file name or key returns defValue without opening any file. The other
        // numeric getters follow the same rule.
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return defValue;
        PrefsPair pair = getPrefs(nsp);
        return pair.getSharedPrefs().getBoolean(key, defValue);
    }

    /**
     * 获取整数值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param defValue 默认值
     * @return 整数值
     */
    public int getInt2(String nsp, String key, int defValue) {
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return defValue;
        PrefsPair pair = getPrefs(nsp);
        return pair.getSharedPrefs().getInt(key, defValue);
    }

    /**
     * 获取长整型值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param defValue 默认值
     * @return 长整型值
     */
    public long getLong2(String nsp, String key, long defValue) {
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return defValue;
        PrefsPair pair = getPrefs(nsp);
        return pair.getSharedPrefs().getLong(key, defValue);
    }

    /**
     * 获取字符串值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @return 字符串值，键不存在时返回空字符串
     */
    public String getString2(String nsp, String key) {
        // An empty file name or key returns null, but a missing key returns "". Callers must
        // handle both.
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return null;
        PrefsPair pair = getPrefs(nsp);
        return pair.getSharedPrefs().getString(key, "");
    }

    /**
     * 获取字符串值（含默认值）
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param defVal 默认值
     * @return 字符串值，键不存在时返回默认值
     */
    public String getStringOrDefault(String nsp, String key, String defVal) {
        // An empty file name or key returns null here, not defVal.
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return null;
        PrefsPair pair = getPrefs(nsp);
        return pair.getSharedPrefs().getString(key, defVal);
    }

    /**
     * 清除指定名称的SharedPreferences所有数据
     *
     * @param name SharedPreferences文件名
     */
    public void clearPrefs(String name) {
        if (TextUtils.isEmpty(name))
            return;
        PrefsPair pair = getPrefs(name);
        // Removals are only staged on the shared editor. Nothing is cleared until applyPrefs or
        // commitPrefs runs for the same name.
        Map<String, ?> map = pair.getSharedPrefs().getAll();
        SharedPreferences.Editor editor = pair.getEditor();
        for (String key : map.keySet()) {
            editor.remove(key);
        }
    }

    /**
     * 存储布尔值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param val 布尔值
     */
    public void putBoolean2(String nsp, String key, boolean val) {
        // An empty or null file name or key drops the value silently. The other put methods do the
        // same.
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return;
        PrefsPair pair = getPrefs(nsp);
        pair.getEditor().putBoolean(key, val);
    }

    /**
     * 存储整数值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param val 整数值
     */
    public void putInt2(String nsp, String key, int val) {
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return;
        PrefsPair pair = getPrefs(nsp);
        pair.getEditor().putInt(key, val);
    }

    /**
     * 存储长整型值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param val 长整型值
     */
    public void putLong2(String nsp, String key, long val) {
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return;
        PrefsPair pair = getPrefs(nsp);
        pair.getEditor().putLong(key, val);
    }

    /**
     * 存储字符串值
     *
     * @param nsp SharedPreferences文件名
     * @param key 键名
     * @param val 字符串值
     */
    public void putString2(String nsp, String key, String val) {
        if (TextUtils.isEmpty(nsp) || TextUtils.isEmpty(key))
            return;
        PrefsPair pair = getPrefs(nsp);
        pair.getEditor().putString(key, val);
    }

}
