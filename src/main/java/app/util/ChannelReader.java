/*
 * Finds the app's channel label. It checks a static field first, then a private preferences file,
 * and only then scans the installed APK's zip entries for the first one whose name begins with
 * "META-INF/jy". The text after the first underscore in that entry name becomes the channel. If no
 * such entry exists, or its name has no underscore, the fixed default is used instead. The result
 * is written back to preferences, so later launches skip the APK scan.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String PREFS_NAME = "channel";
    private static final String KEY_CHANNEL = "channelKey";
    /**
     * Process-wide copy of the result. Once it is non-empty, getChannel returns it without
     * touching preferences or the APK.
     */
    private static String cachedChannel;
    private static SharedPreferences prefs;
    private final static String DEFAULT_CHANNEL = "unknow";

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        cachedChannel = prefs.getString(KEY_CHANNEL, null);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        String apkPath = context.getApplicationContext().getApplicationInfo().sourceDir;
        ZipFile apkFile = null;
        // Stays empty when no entry matches or the zip fails to open. "".split("_") yields a
        // single element, which leads to the default below.
        String channelFileName = "";
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/jy")) {
                    channelFileName = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: entry "META-INF/jy_abc_1" splits into three parts. The substring starts one
        // character past "META-INF/jy", giving "abc_1", so underscores after the first one are
        // kept.
        String[] channelFileNameArr = channelFileName.split("_");
        if (channelFileNameArr == null || channelFileNameArr.length < 2) {
            cachedChannel = DEFAULT_CHANNEL;
        } else {
            cachedChannel = channelFileName.substring(channelFileNameArr[0].length() + 1);
        }
        // commit writes synchronously, so the value is on disk before this returns.
        prefs.edit().putString(KEY_CHANNEL, cachedChannel).commit();
        return cachedChannel;
    }
}
