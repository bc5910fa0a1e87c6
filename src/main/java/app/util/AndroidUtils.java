/*
 * Collects app-wide helpers built on the application context. They cover clipboard read, write and
 * clear, channel id to icon and display name, and MD5-based file names. They also render a view to
 * a PNG under the external pictures folder and announce it to the media scanner, and they fire
 * market and dialer intents. savedTag and savedPath form a one-shot tracking slot that
 * saveImageWithToast reports and then clears.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;

import app.stats.BuriedTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 剪贴板、渠道、图片保存、拨号等通用工具
 */
public class AndroidUtils {

    /** 渠道：京东 */
    public static final int CHANNEL_JD = 1;
    /** 渠道：拼多多 */
    public static final int CHANNEL_PDD = 2;
    /** 渠道：淘宝 */
    public static final int CHANNEL_TAOBAO = 3;

    /**
     * 保存图片成功后上报的埋点（页面名、事件名），上报一次后清空
     */
    public static String savedTag;
    /**
     * The second argument passed with savedTag to BuriedTracker.trackEvent; it is cleared together
     * with savedTag after one report.
     */
    public static String savedPath;

    private AndroidUtils() {
    }

    private static Context appContext() {
        return HotWheelApplication.getInstance().getApplicationContext();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) appContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 剪贴板中的文字，没有时返回空串
     */
    public static String getClipboardText() {
        ClipboardManager cm = clipboard();
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first clip item is read. coerceToText turns URI or intent items into text, and
        // a null result becomes an empty string.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(appContext());
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard() {
        ClipboardManager cm = clipboard();
        if (cm != null) {
            // Clearing sets an empty plain-text clip, so getClipboardText afterwards returns an
            // empty string.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = clipboard();
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static int getChannelIcon(int channelId) {
        switch (channelId) {
            case CHANNEL_TAOBAO:
                return R.mipmap.taobao_ic;
            case CHANNEL_JD:
                return R.mipmap.jingdong_ic;
            case CHANNEL_PDD:
                return R.mipmap.pinduoduo_ic;
            default:
                // Unknown ids return 0, which is not a valid resource id.
                return 0;
        }
    }

    public static String getChannelName(int channelId) {
        switch (channelId) {
            case CHANNEL_TAOBAO:
                return "淘宝";
            case CHANNEL_JD:
                return "京东";
            case CHANNEL_PDD:
                return "拼多多";
            default:
                return "";
        }
    }

    /**
     * 由地址生成文件名（MD5），同一地址得到同一文件名
     */
    public static String getPathName(String url) {
        try {
            // String.valueOf turns a null url into the text "null", so null always maps to the
            // same name. getBytes uses the platform default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes());
            // %032x left-pads the positive BigInteger, so a digest with leading zero bytes still
            // gives 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // The fallback is a decimal hashCode string, which may start with a minus sign.
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }

    public static int dpToPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /**
     * 通知相册扫描文件
     *
     * @param showToast 是否提示保存成功
     */
    public static void notifyMediaStore(File file, boolean showToast) {
        scanMediaFile(file);
        if (showToast) {
            ToastUtils.show("已保存到相册");
        }
    }

    public static void scanMediaFile(File file) {
        // The scan passes no MIME type and no completion callback, and the method does not wait
        // for it.
        MediaScannerConnection.scanFile(appContext(), new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * 把控件画成图片
     */
    public static Bitmap getViewDrawingCache(View view, String fileName) {
        // Each side is raised to at least 1 pixel because createBitmap throws for zero width or
        // height, for example before layout. fileName is not used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把控件保存为图片并提示结果
     *
     * @return 图片路径，失败时为 null
     */
    public static String saveImageWithToast(View view, String fileName) {
        // Files go into a HW subfolder of the app-specific external pictures folder; an existing
        // file with the same name is overwritten.
        File dir = new File(appContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "HW");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        Bitmap bitmap = getViewDrawingCache(view, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.show("保存失败");
            return null;
        }
        // The toast and tracking run only after try-with-resources has written and closed the
        // file.
        notifyMediaStore(file, true);
        // The pending tag is reported once, and both fields are cleared so later saves do not
        // repeat the event.
        if (!TextUtils.isEmpty(savedTag)) {
            BuriedTracker.getInstance().trackEvent(savedTag, savedPath, "");
            savedTag = null;
            savedPath = null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 打开应用市场给本应用评分
     */
    public static void rateApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到应用市场");
        }
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // required.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("无法拨打电话");
        }
    }
}
