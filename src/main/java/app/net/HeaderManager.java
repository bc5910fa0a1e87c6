/*
 * Builds the shared request headers from login, push and app info, plus a device string set from
 * outside. A single lazily created instance holds that device string across calls.
 */
package app.net;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Utils.LogUtil;

import app.push.PushManager;
import app.util.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP请求头管理器
 * 负责构建和管理HTTP请求的公共header信息
 * 线程安全的单例模式实现
 */
public class HeaderManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HeaderManager instance;
    private String deviceInfo = "";

    private static final String DEVICE_INFO_KEY = "deviceInfo";

    private HeaderManager() {}

    /**
     * 获取HeaderManager单例实例
     * @return HeaderManager实例
     */
    public static HeaderManager getInstance() {
        if (instance == null) {
            synchronized (HeaderManager.class) {
                if (instance == null) {
                    instance = new HeaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构建包含公共header的Map
     * 包含登录token、设备编号、注册来源、版本号和设备信息
     * @return 包含所有公共header的Map
     */
    public synchronized Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = HWLoginManager.getInstance().getAccessToken();

        // The token is sent only when non-empty; getAccessToken must not return null, or isEmpty
        // throws.
        if (!token.isEmpty()) {
            headers.put("token", token);
        }

        String registerId = PushManager.getInstance().getRegistrationId(HotWheelApplication.getInstance().getApplicationContext());
        if (!registerId.isEmpty()) {
            headers.put("devNum", registerId);
        }

        // The registration source is a fixed value on every request.
        String registerSource = "4";
        headers.put("registerSource", registerSource);

        String version = "android::"
                + AppInfo.getVersionCode(HotWheelApplication.getInstance().getApplicationContext());
        headers.put("NBVersion", version);

        // Always added, even when parts are empty. For example, deviceInfo "" and registerId "abc"
        // give "|abc", and deviceInfo "x" with no id gives "x|".
        headers.put(DEVICE_INFO_KEY, deviceInfo + "|" + registerId);


        LogUtil.d("YHttpHeaders", "Generated headers: " + headers.keySet());
        return headers;
    }

    /**
     * The value is read by the next buildHeaders call; maps built earlier keep the old value.
     */
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }

}
