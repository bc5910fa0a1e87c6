/*
 * Gives a web page a JavaScript-callable navigation entry point and passes the route to an
 * installed map app, or to a web map page when neither known app is installed. startNavigate
 * checks its four coordinate strings, then tests installed packages in a fixed order of
 * preference. It launches the chosen intent from the application context with a new-task flag.
 * Both install checks share one static list of package names, which is rebuilt on every check.
 */
package app.webview.helper;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.webview.widget.HWCustomWebClient;

import app.util.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationBridge extends BaseJsBridge {
    /**
     * Resolved once when the class is initialized, from the application object, and shared by all
     * bridge instances.
     */
    private static PackageManager packageManager = HotWheelApplication.getInstance().getApp().getPackageManager();
    //已安装的应用包名
    private static List<String> installedPackageNames = new ArrayList<>();

    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public NavigationBridge(HWCustomWebClient.WebClientCallback callback) {
        super(callback);
    }

    public static boolean isBaiduMapInstalled() {
        loadInstalledPackages();
        return installedPackageNames.contains(BAIDU_PACKAGE);
    }

    public static boolean isAmapInstalled() {
        loadInstalledPackages();
        return installedPackageNames.contains(AMAP_PACKAGE);
    }

    /**
     * Refills the shared list with every installed package name. Both install checks call this
     * before testing.
     */
    private static void loadInstalledPackages() {
        // Clearing first stops names of apps that have since been uninstalled from staying in the
        // list between checks.
        installedPackageNames.clear();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                installedPackageNames.add(packageInfoList.get(i).packageName);
            }
        }
    }

    private void startBaiduNavigation(String dstLatitude, String dstLongitude) {
        Intent intent = new Intent();
        // Only the destination is used here, and it goes through GeoUtils.convertCoordinates
        // before the URI is built. The other two routes put the incoming strings into their URIs
        // unchanged.
        double[] infos = GeoUtils.convertCoordinates(Double.valueOf(dstLatitude), Double.valueOf(dstLongitude));
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + "|latlng:" + infos[0] + "," + infos[1] + "&mode=car" + "&sy=3&index=0&target=1"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HotWheelApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    private void startAmapWebNavigation(String dstLatitude, String dstLongitude) {
        // The web URL puts longitude before latitude. For example, destination latitude 30.5 and
        // longitude 114.3 give to=114.3,30.5,.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + dstLongitude + "," + dstLatitude + "," + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HotWheelApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    private void startAmapRouteNavigation(String srcLatitude, String srcLongitude, String dstLatitude, String dstLongitude) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat=" + srcLatitude + "&slon=" + srcLongitude + "&dlat=" + dstLatitude + "&dlon=" + dstLongitude + "&dname=&dev=0&t=1&mode=car"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HotWheelApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    @JavascriptInterface
    public void startNavigate(String srcLatitude, String srcLongitude, String dstLatitude, String dstLongitude) {
        // If any coordinate is empty, a long toast is shown and the method returns. Nonempty
        // values that are not numeric are not rejected here.
        if (TextUtils.isEmpty(srcLatitude) || TextUtils.isEmpty(srcLongitude) || TextUtils.isEmpty(dstLatitude) || TextUtils.isEmpty(dstLongitude)) {
            Toast.makeText(HotWheelApplication.getInstance().getApplicationContext(), "有不正确的数据", Toast.LENGTH_LONG).show();
            return;
        }
        // Each install check rescans every installed package, so reaching the web fallback queries
        // the package manager twice.
        if (isAmapInstalled()) {
            // 首选高德地图
            startAmapRouteNavigation(srcLatitude, srcLongitude, dstLatitude, dstLongitude);
        } else if (isBaiduMapInstalled()) {
            // 使用百度地图
            startBaiduNavigation(dstLatitude, dstLongitude);
        } else {
            // 打开网页高德地图
            startAmapWebNavigation(dstLatitude, dstLongitude);
        }
    }

}
