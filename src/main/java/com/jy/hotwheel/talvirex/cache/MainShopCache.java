/*
 * Keeps one JSON string for the main shop endpoint in PrefsStore, together with the time it was
 * written. On read, it reports whether that string is missing or older than 30 minutes, so the
 * caller can decide whether to fetch again. readCache and writeCache both run on one daemon
 * single-thread executor, so their store work runs one task at a time in submission order.
 * readCache posts its result back to the main looper. hasCache reads synchronously on the caller's
 * thread.
 */
package com.jy.hotwheel.talvirex.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.prefs2.PrefsStore;
import app.net.ApiUrls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 商城接口数据缓存。
 *
 * 核心策略：
 *  - 读：异步读取本地缓存，并返回「是否过期」，由调用方决定是否需要拉网络刷新。
 *  - 写：仅在后台线程写入。
 *  - 异步的 SP 操作统一在单线程 Executor 上执行。
 */
public class MainShopCache {

    /** 缓存有效期 30 分钟；超过则视为过期。 */
    public static final long CACHE_DURATION_MS = 30 * 60 * 1000L;

    private static final String PREF_KEY = ApiUrls.MAIN_SHOP_KEY;
    /**
     * The timestamp key is the endpoint key with "_ts" appended, so the data and its write time
     * sit under separate keys.
     */
    private static final String TIMESTAMP_KEY = PREF_KEY + "_ts";
    /**
     * Passed as the first argument to every PrefsStore call here, including flushAsync.
     */
    private static final String DATA_KEY = "CACHE_DATA_JSON";

    /**
     * With only one worker thread, a read queued after a write runs after that write has finished
     * its store calls. The daemon flag keeps this thread from holding the JVM open.
     */
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MainShopCache-IO");
        t.setDaemon(true);
        return t;
    });

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread called
     * readCache.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainShopCache() {
    }

    /**
     * 同步判断本地是否有缓存数据。
     */
    public static boolean hasCache() {
        String raw = PrefsStore.getInstance().getStringWithDefault(DATA_KEY, PREF_KEY, "");
        return !TextUtils.isEmpty(raw);
    }

    /**
     * 异步读取缓存（SP 读在 IO 线程，结果回到主线程）。
     *
     * @param callback data 为空表示没有缓存；stale 表示缓存已过期或无缓存。
     */
    public static void readCache(final ReadCallback callback) {
        IO_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String data = PrefsStore.getInstance().getStringWithDefault(DATA_KEY, PREF_KEY, "");
                // A timestamp that was never written reads as 0.
                long ts = PrefsStore.getInstance().getLong3(DATA_KEY, TIMESTAMP_KEY, 0L);
                boolean hasData = !TextUtils.isEmpty(data);
                // The data counts as stale when it is missing or its age is strictly over
                // 1,800,000 ms. An age of 1,860,000 ms (31 minutes) is stale, while exactly
                // 1,800,000 ms is not.
                boolean stale = !hasData || (System.currentTimeMillis() - ts) > CACHE_DURATION_MS;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale data is still passed through, so the caller can show the old
                        // content while it refreshes.
                        callback.onResult(hasData ? data : "", stale);
                    }
                });
            }
        });
    }

    /**
     * 异步写入缓存。不阻塞调用方。
     */
    public static void writeCache(final String data) {
        // Null or empty input returns at once, so this method never clears the cache, and the old
        // data and timestamp stay in place.
        if (TextUtils.isEmpty(data)) return;
        IO_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                PrefsStore store = PrefsStore.getInstance();
                store.putString3(DATA_KEY, PREF_KEY, data);
                // The timestamp is written on each store, which restarts the 30-minute expiry from
                // this write.
                store.putLong3(DATA_KEY, TIMESTAMP_KEY, System.currentTimeMillis());
                store.flushAsync(DATA_KEY);
            }
        });
    }

    public interface ReadCallback {
        /**
         * @param data   缓存数据 JSON 串；无缓存时为空串
         * @param stale  是否过期 / 无缓存
         */
        void onResult(String data, boolean stale);
    }
}
