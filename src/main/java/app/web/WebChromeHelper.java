/*
 * Singleton that handles a web page's file-upload requests. handleFileChooser and
 * handleOpenFileChooser decide whether this class answers the request or leaves it to the page's
 * own picker; for non-image types it stores the page's callback and starts a system content
 * picker. The hosting activity must pass its onActivityResult data to handleActivityResult, which
 * delivers the chosen Uri, or null, to that stored callback and clears it.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.jy.hotwheel.webview.widget.HWWebView;

/**
 * 网页文件选择辅助：图片选择交给页面自己的拍照/相册弹窗；非图片类型由这里打开系统文件选择器，
 * 结果在 handleActivityResult 中回传给网页。页面已结束时直接回传空结果。
 */
public class WebChromeHelper {
    /**
     * Request code that marks results as belonging to this helper's picker.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10601;
    private static final WebChromeHelper instance = new WebChromeHelper();

    /**
     * Holds one pending upload callback at a time, set when the picker opens and cleared once a
     * result is delivered.
     */
    private ValueCallback<Uri> uploadCallback;

    public static WebChromeHelper getInstance() {
        return instance;
    }

    /**
     * 绑定网页：允许网页读取用户选中的本地文件
     */
    public void bindWebView(HWWebView webView, Context context) {
        webView.getSettings().setAllowContentAccess(true);
    }

    /**
     * 页面已结束时回传空结果并返回 true；否则返回 false，由页面弹出拍照/相册选择
     */
    public boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            // Answering with null ends the page's pending request so it is not left waiting.
            filePathCallback.onReceiveValue(null);
            return true;
        }
        return false;
    }

    /**
     * 非图片类型用系统文件选择器打开并返回 true；图片类型返回 false
     */
    public boolean handleOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            uploadFile.onReceiveValue(null);
            return true;
        }
        // A missing or image type returns false so the caller handles it; the stored callback is
        // untouched.
        if (acceptType == null || acceptType.isEmpty() || acceptType.startsWith("image/")) {
            return false;
        }
        uploadCallback = uploadFile;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        // Intent.createChooser shows a chooser dialog instead of jumping straight to one picker
        // app.
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    /**
     * 处理本类发起的文件选择结果，返回 true 表示已处理
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return false;
        }
        if (uploadCallback != null) {
            // A cancelled pick or an empty result intent delivers null to the page.
            uploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
        return true;
    }
}
