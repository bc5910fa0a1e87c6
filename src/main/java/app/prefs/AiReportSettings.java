package app.prefs;

/**
 * AI报告设置管理类
 *
 * 提供AI报告功能的偏好设置管理，包括：
 * 1. AI报告开关状态的存储和读取
 * 2. 基于SharedPreferences的持久化存储
 * 3. 统一的设置访问接口
 */
public class AiReportSettings {

    /** 偏好设置文件名 */
    private static final String SP_NAME = "AI_REPORT";
    /** AI报告开关配置键名 */
    private static final String KEY_NAME = "AI_REPORT_KEY";

    /**
     * 获取AI报告开关状态
     *
     * 读取当前AI报告功能是否已启用。
     *
     * @return AI报告是否已启用，默认为false
     */
    public static boolean isAiReportEnabled() {
        return SpHelper.getInstance().getBoolean2(SP_NAME, KEY_NAME, false);
    }

    /**
     * 设置AI报告开关状态
     *
     * 保存AI报告功能开关状态，并异步提交。
     *
     * @param enabled 是否启用AI报告
     */
    public static void setAiReportEnabled(boolean enabled) {
        // This only stages the value on the shared cached editor. The applyPrefs call below is
        // what writes it.
        SpHelper.getInstance().putBoolean2(SP_NAME,KEY_NAME, enabled);
        SpHelper.getInstance().applyPrefs(SP_NAME);
    }
}
