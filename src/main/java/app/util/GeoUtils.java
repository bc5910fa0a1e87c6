/*
 * Converts a GCJ-02 coordinate to BD-09 by slightly shifting its polar form and adding fixed
 * offsets.
 */
package app.util;

/**
 * 坐标换算
 */
public class GeoUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 高德（GCJ-02）坐标转百度（BD-09）坐标
     *
     * @return {纬度, 经度}
     */
    public static double[] convertCoordinates(double latitude, double longitude) {
        // The radius and angle receive small sine and cosine perturbations before the constant
        // 0.0065 and 0.006 offsets are added.
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        double bdLongitude = z * Math.cos(theta) + 0.0065;
        double bdLatitude = z * Math.sin(theta) + 0.006;
        return new double[]{bdLatitude, bdLongitude};
    }
}
