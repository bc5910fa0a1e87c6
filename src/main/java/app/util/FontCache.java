/*
 * Loads a Typeface from the application's assets by file name and keeps it in a static map, so
 * later calls reuse it; on any exception it returns null and stores nothing.
 */
package app.util;

import android.graphics.Typeface;

import com.jy.hotwheel.app.HotWheelApplication;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String fontname) {
        try {
            Typeface tf = typefaceCache.get(fontname);
            if (tf == null) {
                tf = Typeface.createFromAsset(HotWheelApplication.getInstance().getApplicationContext().getAssets(), fontname);
                typefaceCache.put(fontname, tf);
            }
            return tf;
        } catch (Exception ex) {
            return null;
        }
    }
}
