/*
 * Singleton whose init does nothing and whose getOaid always returns an empty string, so callers
 * must accept an empty OAID.
 */
package app.telvolix.base.device;

import android.content.Context;

/**
 * OAID 由厂商的移动安全联盟服务提供；应用未集成该服务，取不到时为空串。
 */
public class OaidManager {

    private static final OaidManager instance = new OaidManager();

    public static OaidManager getInstance() {
        return instance;
    }

    /** 没有可绑定的 OAID 服务，无需初始化。 */
    public void init(Context context) {
    }

    public String getOaid() {
        return "";
    }
}
