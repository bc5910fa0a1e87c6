/*
 * Reports connectivity through the application's ConnectivityManager, so callers need no Context.
 */
package core.lib.app.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jy.hotwheel.app.HotWheelApplication;

/**
 * 网络状态检查
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) HotWheelApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network gives null, and a network not yet connected gives false; both count as
        // offline, as does a missing manager.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
