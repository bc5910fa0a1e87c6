/*
 * Holds a mutable debug flag on an eagerly created singleton and resolves the cache directory
 * paths once, when the class loads.
 */
package app.util;

import com.jy.hotwheel.app.HotWheelApplication;

import java.io.File;

/**
 * 应用配置：调试开关（单例）和缓存目录
 */
public class AppConfig {
    // 应用内部缓存目录
    public static final String CACHE_DIR = cacheDir(false);
    // 外部缓存目录，无外部存储时同内部缓存目录
    public static final String EXTRA_CACHE_DIR = cacheDir(true);

    private static final AppConfig instance = new AppConfig();

    private boolean debugMode;

    public static AppConfig getInstance() {
        return instance;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    private static String cacheDir(boolean external) {
        HotWheelApplication app = HotWheelApplication.getInstance();
        // If the class loads before HotWheelApplication exists, both constants remain empty
        // strings for the life of the process.
        if (app == null) {
            return "";
        }
        // The external directory is queried only when requested, and a null result falls back to
        // the internal cache directory.
        File dir = external ? app.getExternalCacheDir() : null;
        return (dir != null ? dir : app.getCacheDir()).getAbsolutePath();
    }
}
