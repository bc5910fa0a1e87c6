/*
 * Holds four service base URLs in memory, backed by the "host_info" preference store, and gives
 * out a lazily created shared instance. The constructor loads all four from the store, passing the
 * built-in constants as defaults. The save methods update the fields first, then write the store
 * and schedule an asynchronous flush. The API, H5 and AI-file getters reload every field from the
 * store whenever their own cached value is null or empty.
 */
package app.common;

import android.text.TextUtils;

import app.prefs2.PrefsStore;

/**
 * 主机配置数据类，存储并管理主机相关的本地信息
 */
public class HostConfig {

    /**
     * Volatile, so a thread that sees a non-null instance in getInstance's first check also sees
     * it fully constructed.
     */
    private static volatile HostConfig instance;
    private String apiUrl, aiStudioUrl, h5Url, aiFileUrl;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one. The constructor is public,
     * so callers can still make separate instances.
     */
    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                if (instance == null) {
                    instance = new HostConfig();
                }
            }
        }
        return instance;
    }


    /**
     * Reads PrefsStore right away, so PrefsStore must be usable before the first HostConfig is
     * created.
     */
    public HostConfig() {
        loadHosts();
    }

    public void saveHosts(String apiUrl, String aiStudioUrl, String h5Url) {
        this.apiUrl = apiUrl;
        this.aiStudioUrl = aiStudioUrl;
        this.h5Url = h5Url;

        // aiStudioUrl is stored under KEY_NEW_URL, and loadHosts reads it back from that key.
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_API_URL, apiUrl);
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_NEW_URL, aiStudioUrl);
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_H5_URL, h5Url);

        // The flush is asynchronous, but the fields were set above, so the getters return the new
        // values at once.
        PrefsStore.getInstance().flushAsync(PREFS_NAME);
    }

    /**
     * The AI file service (report upload); saved and read back like the hosts above.
     */
    public void saveAiFileUrl(String aiFileUrl) {
        this.aiFileUrl = aiFileUrl;
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_AI_FILE_URL, aiFileUrl);
        PrefsStore.getInstance().flushAsync(PREFS_NAME);
    }

    public String getAiFileUrl() {
        // A reload replaces all four fields with stored values, not only this one.
        if (TextUtils.isEmpty(aiFileUrl)) {
            loadHosts();
        }
        return aiFileUrl;
    }

    public String getH5Url() {
        if (TextUtils.isEmpty(h5Url)) {
            loadHosts();
        }
        return h5Url;
    }

    public String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("API-URL:").append(getApiUrl()).append("\n");
        sb.append("H5-API:").append(getH5Url());
        return sb.toString();
    }
    /**
     * Unlike the other getters, this returns the field as it is and never reloads on empty.
     */
    public String getAiStudioUrl() {
        return aiStudioUrl;
    }
    public String getApiUrl() {
        if (TextUtils.isEmpty(apiUrl)) {
            loadHosts();
        }
        return apiUrl;
    }

    /**
     * 从本地存储加载持久化配置
     */
    public void loadHosts() {
        // Overwrites every field, including any value set only through setAiStudioUrl.
        apiUrl = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_API_URL, API_URL);
        aiStudioUrl = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_NEW_URL, AISTUDIO_URL);
        h5Url = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_H5_URL, M_URL);
        aiFileUrl = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_AI_FILE_URL, AI_FILE_URL);
    }

    /**
     * Preference file and key names; renaming one makes loadHosts stop finding values saved under
     * the old name.
     */
    private static final String PREFS_NAME = "host_info";
    private static final String KEY_API_URL = "host_url";
    private static final String KEY_NEW_URL = "host_new_url";
    private static final String KEY_H5_URL = "host_h5_url";
    private static final String KEY_AI_FILE_URL = "host_ai_file_url";

    public static final String API_URL = "https://api.memberapp.example/hot-wheel";
    public static final String AISTUDIO_URL = "https://aistudio.memberapp.example";
    public static final String M_URL = "https://m.memberapp.example";
    public static final String AI_FILE_URL = "https://dashscope.aliyuncs.com";

    public static final String API_TEST2_URL = "https://api-test2.memberapp.example";
    public static final String AISTUDIO_TEST_URL = "https://aistudio-test.memberapp.example";
    public static final String M_TEST2_URL = "https://m-test2.memberapp.example";

    public static final String API_TEST_URL = "https://api-test.memberapp.example";
    public static final String AISTUDIO_TEST_URL_COPY = "https://aistudio-test.memberapp.example";
    public static final String M_TEST_URL = "https://m-test.memberapp.example";

    public static final String LOCAL_URL = "http://203.0.113.10:3000";

    public static final String AISTUDIO_TEST_URL_BACKUP = "https://aistudio-test.memberapp.example";
    public static final String M_TEST2_URL_BACKUP = "https://m-test2.memberapp.example";

    /**
     * Changes only the in-memory value; nothing is written to the store, and the next loadHosts
     * replaces it.
     */
    public void setAiStudioUrl(String aiStudioUrl) {
        this.aiStudioUrl = aiStudioUrl;
    }

}
