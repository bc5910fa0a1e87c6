/*
 * Routes a navigation request by its numeric type: type 2 with a URL opens a web view, and
 * everything else opens the main home screen.
 */
package app.route;

import android.content.Context;

import com.jy.okhttp.Utils.LogUtil;

import app.common.Navigator;
import app.util.FormatUtils;

public class JumpHelper {

    public static void jump(Context mContext, int type, String jumpUrl) {
        LogUtil.d("yangyy", "type=" + type + ";jumpUrl=" + jumpUrl);
        switch (type) {
            case 2:
                // H5页面
                if (!FormatUtils.isEmptyOrNull(jumpUrl)) {
                    Navigator.getInstance().openShowWebView(mContext, jumpUrl);
                    // This break is inside the if, so a type 2 call with an empty URL falls
                    // through to default.
                    break;
                }
                // 链接为空时回落到首页
            default:
                Navigator.getInstance().openMainHome(mContext);
                break;
        }
    }
}
